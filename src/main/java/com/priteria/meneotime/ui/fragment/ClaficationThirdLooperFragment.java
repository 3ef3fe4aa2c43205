/*
 * Shows a two-column, paged grid of goods for one category and minor id, loaded through
 * ClaficationDetailPresenter. initData reads the user, pager index, id and category from the
 * arguments, then sends the first request; every request is built by getContnet from these fields.
 * The position field is the page index: pull-to-refresh resets it to 0, load-more raises it by
 * one, and a failure lowers it again. getGetDetail replaces the rows for page 0 and appends them
 * otherwise, and it swaps in an empty-data view when the first page has no rows. Tapping an item
 * opens the web page module with that item's id.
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
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationContract;
import com.priteria.meneotime.mvp.moudle.clafication.ClaficationDetailPresenter;
import com.priteria.meneotime.ui.adapter.ClaficationThirdAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClaficationThirdLooperFragment extends BaseFragment implements ClaficationContract.IGetDetailView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.calendar_loop_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendar_looper_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;

    private ClaficationDetailPresenter claficationDetailPresenter;
    /**
     * The pager index from the arguments, used only to choose the sex value.
     */
    private int vpPosition;
    private UserInfo userInfo;
    /**
     * The page index that is sent with each request, starting at 0. The size field fixes 10 items
     * per page.
     */
    private int position = 0;
    private int size = 10;
    private int sex;
    private int minor;
    private int category;
    private ClaficationThirdAdapter claficationThirdAdapter;

    List<GetGoodsResultBean.DataBean> listBean = new ArrayList<>();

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
        vpPosition = getArguments().getInt("position");
        // Page 0 sends 2 and every other page index sends 1.
        sex = vpPosition == 0 ? 2 : 1;
        minor = getArguments().getInt("id");
        category = getArguments().getInt("category");
        claficationDetailPresenter = new ClaficationDetailPresenter(getActivity(), this, false);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        claficationThirdAdapter = new ClaficationThirdAdapter(listBean);
        recyclerView.setAdapter(claficationThirdAdapter);

        claficationThirdAdapter.setOnItemClickListener(this);

        getContnet();
        initListener();
    }

    private void getContnet() {
        // All numeric parameters go out as decimal strings. For example, the second load-more with
        // size 10, category 5 and minor 8 sends "2", "10", "5", "8".
        claficationDetailPresenter.getClaficationThird(userInfo.getToken(), "" + position, "" + size, "" + category, "" + minor, sex);

    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                position = 0;
                getContnet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The index is raised before the request so that the request asks for the next
                // page. showFailedError lowers it again if the request fails.
                position++;
                getContnet();
            }
        });
    }

    @Override
    public void showFailedError(String errorInfo) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // The guard keeps the index at or above 0. A failed first page stays at 0, while a failed
        // load of page 3 drops back to 2 so the next load-more asks for page 3 again.
        if (position > 0) {
            position--;
        }
    }

    @Override
    public void getGetDetail(GetGoodsResultBean getGoodsResultBean) {
        // Both spinners are stopped because either gesture could have started this request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (position == 0) {
            listBean.clear();
        }
        listBean.addAll(getGoodsResultBean.getData());
        // Empty data is checked only on the first page. An empty later page adds nothing and
        // leaves the grid showing.
        if (position == 0 && listBean.size() == 0) {
            ll_null.setVisibility(View.VISIBLE);
            // Hiding the whole refresh layout also removes pull-to-refresh while the empty view is
            // shown.
            smartRefreshLayout.setVisibility(View.GONE);

        } else {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            claficationThirdAdapter.setNewData(listBean);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The target activity is named by class name within the app package, with the goods page
        // as the start URL.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                .putExtra("id", listBean.get(position).getId()));
    }
}
