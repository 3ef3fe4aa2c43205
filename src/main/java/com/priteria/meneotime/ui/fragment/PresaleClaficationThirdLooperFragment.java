/*
 * Shows one paged list of presale goods in a two-column grid, filtered by the id, category and
 * pager position passed in the fragment's arguments. initData reads the arguments, builds the
 * presenter and an adapter over the shared listBean, requests the first page and then attaches the
 * pull-to-refresh and load-more listeners. Both listeners only change page and call getContnet.
 * The presenter answers through getClaficationThird or showFailedError, which close the spinners
 * and keep page in step with what actually loaded. Tapping a cell opens a web page module screen
 * for that row's goods id.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleClaficationThirdBean;
import com.priteria.meneotime.mvp.moudle.presale.PresaleClaficationThirdPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.ui.adapter.PresaleClaficationThirdAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预售三级分类
 */
public class PresaleClaficationThirdLooperFragment extends BaseFragment implements PresaleContract.IClaficationThirdView, BaseQuickAdapter.OnItemClickListener {
    /**
     * These three views are filled in by the matching _ViewBinding class, so they are null until
     * binding has run.
     */
    @BindView(R.id.calendar_loop_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendar_looper_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;

    private int category;
    private UserInfo userInfo;
    private PresaleClaficationThirdPresenter presaleClaficationThirdPresenter;
    private PresaleClaficationThirdAdapter presaleClaficationThirdAdapter;
    /**
     * The adapter is built over this list and given it again by setNewData after each load, and
     * click positions index into it.
     */
    List<PresaleClaficationThirdBean.RowsBean> listBean = new ArrayList<>();
    /**
     * 1-based number of the page last requested: refresh resets it to 1, load-more raises it
     * before asking, and a failure steps it back.
     */
    int page = 1;

    private int minor;
    private int sex;
    private int vpPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_calendar_loop;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // initData needs the views already bound and arguments carrying userInfo, because
        // getContnet reads its token on every request.
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
        minor = getArguments().getInt("id");
        category = getArguments().getInt("category");
        vpPosition = getArguments().getInt("position");
        // Position 0 gives sex 2 and any other position gives 1, so the tab that holds this
        // fragment picks the value sent with each request.
        sex = vpPosition == 0 ? 2 : 1;
        presaleClaficationThirdPresenter = new PresaleClaficationThirdPresenter(getActivity(), this);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        presaleClaficationThirdAdapter = new PresaleClaficationThirdAdapter(listBean);
        recyclerView.setAdapter(presaleClaficationThirdAdapter);
        presaleClaficationThirdAdapter.setOnItemClickListener(this);
        // The first request goes out with page still 1, before the refresh listeners are attached.
        getContnet();
        initListener();
    }

    private void getContnet() {
        // Every request reads the current page, so callers must set page before calling this;
        // category is sent as a string.
        presaleClaficationThirdPresenter.getClaficationThird(userInfo.getToken(), minor, category + "", sex, page);
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getContnet();
            }

        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, for example from 2 to 3; if it fails, showFailedError
                // returns it to 2 so the next load-more asks for page 3 again.
                page++;
                getContnet();
            }
        });
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Both spinners are stopped whichever action started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // Page 1 is never decremented, so a failed refresh leaves page at 1 and the rows on screen
        // untouched.
        if (page > 1) page--;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                .putExtra("id", listBean.get(position).getGoods().getId()));
    }

    /**
     * 获取数据
     *
     * @param presaleClaficationThirdBean
     */
    @Override
    public void getClaficationThird(PresaleClaficationThirdBean presaleClaficationThirdBean) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // Only a first-page answer replaces the list; later pages are appended.
        if (page == 1) listBean.clear();
        List<PresaleClaficationThirdBean.RowsBean> listData = presaleClaficationThirdBean.getRows();
        listBean.addAll(listData);

        // The empty view appears only when the first page has no rows; an empty later page keeps
        // the grid with the rows already loaded.
        if (page == 1 && listBean.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            presaleClaficationThirdAdapter.setNewData(listBean);
        }
    }

}
