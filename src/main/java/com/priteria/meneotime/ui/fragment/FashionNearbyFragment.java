/*
 * Shows a two-column grid of nearby posts fetched page by page through DynamicNearPresenter, which
 * calls back into getNearbyDynamic. initData sets up the grid and the pull gestures, then
 * schedules the first request for six seconds later; that request is sent only when the logged-in
 * user has a non-empty id. Paging is cursor-based: each reply appends its items to listAllBean and
 * stores the next cursor and a has-next flag, which load-more reads. Pull-to-refresh empties the
 * list and starts again from cursor "0", and onDestroyView cancels the delayed first request.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicNearPresenter;
import com.priteria.meneotime.ui.activity.FashionCenterOtherActivity;
import com.priteria.meneotime.ui.activity.FashionDetailActivity;
import com.priteria.meneotime.ui.activity.PriteriaMainActivity;
import com.priteria.meneotime.ui.adapter.FashionFindAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FashionNearbyFragment extends BaseFragment implements DynamicContract.INearbyDynamicView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Next-page cursor from the latest reply; it is copied into cursor only on load-more, and only
     * when hasNext is set.
     */
    private String cursorNext;
    /**
     * Starts false, so load-more sends nothing until a reply has said more pages exist.
     */
    private boolean hasNext;
    private PriteriaMainActivity priteriaMainActivity;
    @BindView(R.id.fashion_commen_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    FashionFindAdapter mAdapter;
    DynamicNearPresenter dynamicNearPresenter;
    UserInfo userInfo;
    /**
     * Every page is appended here, and the click handlers index this list with the adapter
     * position, so it has to stay the list handed to mAdapter.
     */
    List<DynamicContentResultBean.DataBean> listAllBean = new ArrayList<>();
    /**
     * Cursor sent with the next request; "0" asks for the first page.
     */
    String cursor = "0";
    /**
     * Page size, sent as the string "10".
     */
    int size = 10;
    /**
     * Both coordinates are read once in initData and sent as strings with every request, refreshes
     * included.
     */
    double longitude = 0d;
    double latitude = 0d;
    /**
     * Holds the delayed first fetch so onDestroyView can cancel it.
     */
    private final Handler firstFetchHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_commen;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        dynamicNearPresenter = new DynamicNearPresenter(getActivity(), this);
        priteriaMainActivity = new PriteriaMainActivity();
        longitude = priteriaMainActivity.getLongitude();
        latitude = priteriaMainActivity.getLatitude();
        // The first fetch waits 6000 ms and then re-reads the user info; if the id is empty, no
        // request is made and the grid stays empty until a refresh.
        firstFetchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                if (!StringUtils.isEmpty(userInfo.getId())) {
                    getDynamic();
                }
            }
        }, 6000);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new FashionFindAdapter(listAllBean);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        initListener();
    }

    private void getDynamic() {
        // Every number travels as a string: with cursor "0", size 10 and both coordinates 0, the
        // call receives "0", "10", "0.0" and "0.0".
        dynamicNearPresenter.getNearbyDynamic(userInfo.getToken(), cursor, "" + size, "" + longitude, "" + latitude);
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request keeps the refreshed first page from being appended
                // after stale items.
                listAllBean.clear();
                mAdapter.notifyDataSetChanged();
                cursorNext = "0";
                cursor = "0";
                getDynamic();
                // The spinner closes after 1000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When hasNext is false nothing is requested, but the load-more indicator is still
                // closed below.
                if (hasNext) {
                    cursor = cursorNext;
                    getDynamic();
                }
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending first fetch so it cannot run after the view is gone.
        firstFetchHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getNearbyDynamic(DynamicContentResultBean dynamicContentResultBean) {
        // Items are appended, not replaced: a refresh relies on the clear in onRefresh, and
        // load-more relies on the cursor having moved forward.
        List<DynamicContentResultBean.DataBean> list = dynamicContentResultBean.getData();
        listAllBean.addAll(list);
        mAdapter.setNewData(listAllBean);
        // These two values decide what the next load-more does.
        cursorNext = dynamicContentResultBean.getNextCursor();
        hasNext = dynamicContentResultBean.isHasnext();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the post detail, passing both the item id and its thirdId.
        startActivity(new Intent(getActivity(), FashionDetailActivity.class).putExtra("id", listAllBean.get(position).getId()).putExtra("thirdId",listAllBean.get(position).getThirdId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only this child view reacts to taps; it opens the author's page with thirdId as
            // "uid" and the numeric type turned into a string.
            case R.id.find_ll_1:
                startActivity(new Intent(getActivity(), FashionCenterOtherActivity.class)
                        .putExtra("uid", listAllBean.get(position).getThirdId()).putExtra("typeDetail", "" + listAllBean.get(position).getType()));
                break;
            default:
                break;
        }
    }
}
