/*
 * Shows the follow feed in a RecyclerView with search, header and data row types, with
 * pull-to-refresh and load-more through SmartRefreshLayout. Every reload goes through request(),
 * which asks FollowFashionRequest for the current page; its callback ends the refresh indicators
 * and hands topics and posts to the adapter. Reloads start when the fragment becomes visible, on
 * login and refresh events from EventBus, and when the adapter asks for one. The EventBus
 * registration made in onInitView is dropped in onDestroy.
 */
package com.pelmelin.fragment;

import com.pelmelin.model.UserLogin;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.action.FollowFashionRequest;
import com.pelmelin.adapter.FashionFollowAdapter;
import com.pelmelin.adapter.FashionFollowDataAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.Event;
import com.pelmelin.model.FashionFollowTopic;
import com.pelmelin.model.FollowFashion;
import com.pelmelin.model.FollowFashionVideoController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayout(layoutId = R.layout.y_fragment_followfashion)
public class FollowFashionFragment extends BaseFragment
        implements FollowFashionRequest.OnFollowFashionCallback, OnRefreshLoadmoreListener, FashionFollowDataAdapter.OnDataRefreshCallback {

    FollowFashionRequest followFashionRequest;
    FashionFollowAdapter fashionFollowAdapter;
    /**
     * Row types handed to the adapter, in this order.
     */
    List<Integer> typeList;
    /**
     * Page to request, starting at 1. Refresh and login reset it to 1, and load-more advances it.
     */
    int page = 1;

    @BindView(R.id.followfashion_listview)
    RecyclerView recyclerView;

    @BindView(R.id.followfashion_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onInitView() {

        typeList = new ArrayList<>(3);
        typeList.add(FashionFollowAdapter.TYPE_SERACH);
        typeList.add(FashionFollowAdapter.TYPE_HEAD);
        typeList.add(FashionFollowAdapter.TYPE_DATA);

        fashionFollowAdapter = new FashionFollowAdapter(typeList, getFragmentManager());
        fashionFollowAdapter.setOnDataRefreshCallback(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Lets the adapter react to every scroll state change.
                fashionFollowAdapter.scroll();
            }
        });

        recyclerView.setAdapter(fashionFollowAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sum of vertical scroll deltas since the listener was attached, so it assumes the
            // list starts at the top.
            int scrollOffset = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;

                // Past 52 dp of scroll a show event is posted, otherwise a hide event; one of the
                // two is posted on every scroll callback.
                if (scrollOffset > dip2px(52)) {
                    Event.FashionSerach.sendShow();
                } else {
                    Event.FashionSerach.sendHide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        followFashionRequest = FollowFashionRequest.create(getActivity(), this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        EventBus.getDefault().register(this);
    }

    public void request() {
        followFashionRequest.requestLoad(page);
    }

    @Override
    public void onFollowFashionCallback(List<FashionFollowTopic> fashionFollowTopics, List<FollowFashion> followFashionList) {
        Event.RefreshFollowFashionDone.send();

        // Both indicators are ended, so whichever gesture started the request stops spinning.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }

        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }

        // A non-null but empty post list is treated as having no further page and shows a toast.
        if (followFashionList != null && followFashionList.size() == 0) {
            showToast("没有更多页了");
        }

        // When both lists are null, paging resets and the adapter gets empty lists. For example,
        // if this happens on page 3, the next load-more asks for page 2.
        if (fashionFollowTopics == null && followFashionList == null) {
            page = 1;
            fashionFollowAdapter.notifyUpdate(page, new ArrayList<FashionFollowTopic>(), new ArrayList<FollowFashion>());
        } else {
            fashionFollowAdapter.notifyUpdate(page, fashionFollowTopics, followFashionList);
        }
    }

    @Override
    public void onLogin() {
        UserLogin.startUserLogin(getActivity());
    }

    /**
     * The page is advanced before the request, so load-more from page 1 asks for page 2.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        request();
    }

    /**
     * Each time the fragment becomes visible, the current page is reloaded without being reset.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            request();
        }
    }

    /**
     * After a login, paging starts again at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(Event.UserLogin userLogin) {
        page = 1;
        request();
    }

    /**
     * Reloads the current page without resetting it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginOutEvent(Event.UserLogin userLogin) {
        request();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(Event.RequestRefreshFollowFashion requestRefreshFollowFashion) {
        request();
    }

    @Override
    public void onDataRefresh() {
        request();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the shared feed video player when the fragment leaves the foreground.
        super.onPause();
        FollowFashionVideoController.pause();
    }
}
