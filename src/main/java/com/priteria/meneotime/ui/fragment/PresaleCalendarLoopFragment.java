/*
 * Shows one month's presale calendar as a list and opens a goods page when a row is tapped.
 * initData reads the user and the month (a CommonBean) from the arguments, builds the year-month
 * string, connects the adapter to listBean and asks PresaleCalendarListPresenter for rows.
 * getPresaleClendarList appends the rows to listBean, marks which rows start a new day group and
 * refreshes the adapter. The adapter and the click handler both use listBean, so row positions
 * stay aligned.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.PresaleClendarListBean;
import com.priteria.meneotime.mvp.moudle.presale.PresaleCalendarListPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.ui.adapter.PresaleCalendarAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
* 功能描述: 预售日历内嵌 Fragment
*/
public class PresaleCalendarLoopFragment extends BaseFragment implements PresaleContract.IPresaleClendarListView, BaseQuickAdapter.OnItemClickListener {

    /**
     * The page number sent with each request; it starts at 1.
     */
    private int position = 1;
    private PresaleCalendarListPresenter presaleCalendarListPresenter;
    //recyclerView
    @BindView(R.id.calendar_loop_recyclerView)
    RecyclerView recyclerView;
    private PresaleCalendarAdapter presaleCalendarAdapter;
    private String dataTime;
    private UserInfo userInfo;
    private CommonBean commonBean;
    //刷新
    @BindView(R.id.calendar_looper_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    //列表
    List<PresaleClendarListBean.DataBean.RowsBean> listBean = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fr_calendar_loop;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
        commonBean = (CommonBean) getArguments().getSerializable("titlesBean");
        // Year and month are joined with a hyphen, and no zero padding is added here.
        dataTime = commonBean.getYear() + "-" + commonBean.getMonth();
        presaleCalendarListPresenter = new PresaleCalendarListPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given listBean itself, so later additions to listBean become the
        // adapter's data too.
        presaleCalendarAdapter = new PresaleCalendarAdapter(listBean);
        presaleCalendarAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(presaleCalendarAdapter);

        // The request is made only after the adapter is in place, because the response handler
        // refreshes it.
        getContnet();
        initListener();

    }

    private void getContnet() {

        // The presenter receives the token, an empty second argument, the month string and the
        // page number.
        presaleCalendarListPresenter.getPresaleClendar(userInfo.getToken(), "", dataTime, position);
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    //监听
    private void initListener() {

        // A classic header serves as the pull-to-refresh header, and each refresh or load-more
        // gesture is closed after 1000 ms.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
            }
        });
    }


    @Override
    public void getPresaleClendarList(PresaleClendarListBean presaleClendarListBean) {

        List<PresaleClendarListBean.DataBean.RowsBean> dataBeen = presaleClendarListBean.getData().getRows();
        // New rows are appended, so repeated responses accumulate in the list.
        listBean.addAll(dataBeen);
        // The flags are recomputed over the whole list, not just the new rows. The first row
        // always shows its time, and each later row hides it when its start time gives the same
        // DateUtils.dateFormat text as the row before. For example, formatted texts X, X, Y give
        // true, false, true.
        for (int i = 0; i < listBean.size(); i++) {
            listBean.get(i).setTimeShow(true);
            if (i > 0) {
                if (DateUtils.dateFormat(listBean.get(i).getStartTime())
                        .equals(DateUtils.dateFormat(listBean.get(i - 1).getStartTime()))) {
                    listBean.get(i).setTimeShow(false);
                }
            }
        }
        // setNewData receives the same listBean the adapter already holds, so the adapter shows
        // the updated flags.
        presaleCalendarAdapter.setNewData(listBean);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The page is started by class name in the package "com.priteria.meneotime", with the
        // goods start URL and the tapped row's goods id as extras.
        startActivity(
                new Intent()
                        .setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                        .putExtra("id", listBean.get(position).getGoods().getId())
        );

    }
}
