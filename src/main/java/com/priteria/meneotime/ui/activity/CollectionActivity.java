/*
 * Lists items of request type "1" from DynamicCollectPresenter, ten per page, starting at page 1.
 * Refresh clears the list and asks for page 1 again, and load-more asks for the next page. Each
 * response is appended to listAllBean and handed to CollectionAdapter. An empty first page swaps
 * the list for a placeholder view, while an empty later page only shows a toast. On error a
 * pending load-more is closed and its page number is rolled back.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.SupportAndCollectionResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicCollectPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.ui.adapter.CollectionAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements View.OnClickListener, DynamicContract.DynamicCollectView {

    @BindView(R.id.collectRecyclerView)
    RecyclerView recyclerView;
    private DynamicCollectPresenter dynamicCollectPresenter;
    private UserInfo userInfo;
    private String size = "10";
    /**
     * One-based page number sent with each request; the error path steps it back after a failed
     * load-more.
     */
    private int page = 1;
    CollectionAdapter collectionAdapter;
    /**
     * Category code sent to dynamicCollect; this screen always uses "1".
     */
    private String type = "1";
    @BindView(R.id.fashion_collect_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    List<SupportAndCollectionResultBean.DataBean> listAllBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("获赞与收藏");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        dynamicCollectPresenter = new DynamicCollectPresenter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Same adapter class as CommentActivity, built here with 1 instead of 3.
        collectionAdapter = new CollectionAdapter(listAllBean, 1);
        recyclerView.setAdapter(collectionAdapter);
        getData();
        initListener();

    }

    private void getData() {
        dynamicCollectPresenter.dynamicCollect(userInfo.getToken(), type, page + "", size);
    }

    @Override
    public void showFailedError(String errorInfo) {
        // For example, load-more moves page from 2 to 3; if that request fails, page returns to 2,
        // so the next load-more asks for 3 again.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            page = page - 1;
        }
        // A refresh failure leaves page at 1, so only the spinner needs closing.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtils.shortToast(this, errorInfo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
        }
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and shown empty before page 1 is requested again.
                listAllBean.clear();
                collectionAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                getData();
            }
        });

    }

    @Override
    public void dynamicCollect(SupportAndCollectionResultBean dynamicCollectResultBean) {
        // Both spinners are closed first so that they stop even when the response is empty.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        List<SupportAndCollectionResultBean.DataBean> list = dynamicCollectResultBean.getData();

        if (list == null || list.size() == 0) {
            // Page 1 here means nothing has loaded since the last refresh, so an empty answer
            // means there are no items at all. The refresh layout stays hidden until a later
            // response brings items.
            if (page == 1) {
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.shortToast(this, "没有更多页了!");
            }

            return;
        } else {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);

        }
        // Appended, not replaced: listAllBean gathers every page loaded since the last refresh.
        listAllBean.addAll(list);
        collectionAdapter.setNewData(listAllBean);


    }
}
