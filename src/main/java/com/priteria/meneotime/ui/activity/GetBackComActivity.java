/*
 * Shows a two-column grid of rows that GetBackComPresenter loads page by page and reports back
 * through getBackcom or showFailedError. initData asks for page 1 only when the current user has a
 * non-empty id, then sets up the adapter and the pull listeners. Pull-to-refresh empties listData
 * and restarts at page 1. Load-more asks for the next page only when the last result reported more
 * pages. Each result is appended to listData, the list the adapter shows, and an empty result
 * swaps in the empty-state layout.
 */
package com.priteria.meneotime.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.HomeNewUpResultBean;
import com.priteria.meneotime.mvp.moudle.home.GetBackComPresenter;
import com.priteria.meneotime.mvp.moudle.home.HomeContract;
import com.priteria.meneotime.ui.adapter.GetBackcomAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:新款上架
 */
public class GetBackComActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, HomeContract.IBackcomView {

    private GetBackComPresenter getBackComPresenter;
    @BindView(R.id.getbackcom_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    private UserInfo userInfo;
    /**
     * 1-based page number that getData sends; load-more raises it and showFailedError lowers it
     * again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The same list object is given to the adapter and to setNewData, so clearing or appending
     * here changes what the grid shows.
     */
    List<HomeNewUpResultBean.RowsBean> listData = new ArrayList<>();
    private GetBackcomAdapter getBackcomAdapter;
    /**
     * Set only by getBackcom. It starts false, so a load-more gesture before any result has
     * arrived just shows the toast.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayout() {
        return R.layout.activity_getbackcom;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("新款上架");
        setLeftIMGbitmap(R.drawable.bitmap_icon_back);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        getBackComPresenter = new GetBackComPresenter(this, this, true);
        // userInfo is dereferenced here, so WebPageModule.getUserInfo must return non-null; with
        // an empty id no request is made and the grid stays empty.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            getData();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        getBackcomAdapter = new GetBackcomAdapter(listData);
        recyclerView.setAdapter(getBackcomAdapter);
        getBackcomAdapter.setOnItemClickListener(this);
        initListener();
    }

    private void getData() {
        getBackComPresenter.getAllRecommendNew(userInfo.getToken(), page, null);
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isLoadMore = false;
                // Clearing and notifying before the new request removes the old cells at once
                // instead of leaving them until page 1 returns.
                listData.clear();
                getBackcomAdapter.notifyDataSetChanged();
                page = 1;
                getData();
                // The header is closed after a fixed delay whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: a result with pageNumber 2 and totalNum 5 left isLoadMore true, so page
                // becomes 3 and is requested.
                if (isLoadMore) {
                    page++;
                    getData();
                } else {
                    ToastUtils.shortToast(GetBackComActivity.this, "没有更多页了！");
                }
                // Called on both branches so the footer never stays in its loading state.
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Rolls back the page a failed load-more raised, so the next gesture retries it; for
        // example, a failure on page 3 sets page to 2 and the next load-more asks for 3 again.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils.shortToast(GetBackComActivity.this, errorInfo);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule")
                .putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html")
                .putExtra("id", listData.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void getBackcom(HomeNewUpResultBean homeNewUpResultBean) {
        if (homeNewUpResultBean.getRows() != null && homeNewUpResultBean.getRows().size() > 0) {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            List<HomeNewUpResultBean.RowsBean> list = homeNewUpResultBean.getRows();
            listData.addAll(list);
            getBackcomAdapter.setNewData(listData);
            // Example: pageNumber 3 and totalNum 3 give false, so further load-more only toasts;
            // pageNumber 2 and totalNum 3 give true.
            if (homeNewUpResultBean.getPageNumber() >= homeNewUpResultBean.getTotalNum()) {
                isLoadMore = false;
            } else {
                isLoadMore = true;
            }
        } else {
            // Any null or empty row list, on any page, hides the refresh layout and its rows and
            // shows ll_null instead.
            ll_null.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }
}
