/*
 * Lists the user's live-stream reminders in a paged grid with an empty-state view; each entry's
 * reminder can be toggled or its live room opened. onInitData creates the add and delete
 * presenters and requests page iPage of ten items. onNext replaces the list on page 1, appends on
 * later pages, and switches between the list and the empty view. Refresh and load-more set iPage
 * and isLoadMore before reloading. Taps arrive through itemRemindListener, which stores the tapped
 * item in itemData so the later add or delete result can flip its focus flag.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.mvp.moudle.live.LiveAddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveDelRemindPresenter;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.LiveRoomActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.RemindLiveAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.AllliveforUserResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播提醒
 */
@BindLayout(layoutId = R.layout.y_fragment_remind_listview)
public class RemindLiveFragment extends BaseFragment implements RetrofitOnNextListener, OnRefreshLoadmoreListener, LiveContract.IDelRemindView, LiveContract.IAddRemindView, RemindLiveAdapter.ItemRemindListener {

    @BindView(R.id.y_remind_listview)
    RecyclerView liveListView;
    RemindLiveAdapter remindLiveAdapter;
    @BindView(R.id.y_remind_refreshview)
    SmartRefreshLayout smartRefreshLayout;
    List<AllliveforUserResponse.Data> remindLiveList;
    /**
     * True while the current load is a load-more. An empty later page then leaves the list and the
     * views as they are instead of showing the empty view.
     */
    private boolean isLoadMore;
    private LiveDelRemindPresenter liveDelRemindPresenter;
    private LiveAddRemindPresenter liveAddRemindPresenter;
    /**
     * Index of the last tapped item.
     */
    private int itemPosition;
    /**
     * The last tapped item. The add and delete results update this item when they arrive.
     */
    private AllliveforUserResponse.Data itemData;
    /**
     * Empty-state view, shown in place of the refresh layout when a first load or refresh returns
     * no items.
     */
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;

    @Override
    protected void onInitView() {
        remindLiveList = new ArrayList<>();
        remindLiveAdapter = new RemindLiveAdapter(remindLiveList, this);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) liveListView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Items take one span and a null entry takes two.
                AllliveforUserResponse.Data allliveforUser = remindLiveList.get(i);
                if (allliveforUser != null) {
                    return 1;
                } else
                    return 2;
            }
        });
        liveListView.setAdapter(remindLiveAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Page that onInitData requests; page 1 replaces the list, and higher pages append to it.
     */
    int iPage = 1;

    @Override
    protected void onInitData() {
        // The presenters are created again on every load, before the request is sent.
        liveAddRemindPresenter = new LiveAddRemindPresenter(getActivity(), this);
        liveDelRemindPresenter = new LiveDelRemindPresenter(getActivity(), this);
        // Page size is fixed at 10. ProgressSubscriber hands the response to onNext on the main
        // thread.
        RetrofitNet.getRetrofitApi().getAllliveforUser(WebPageModule.getUserInfo().token, iPage, 10L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), this));
    }

    @Override
    public void onNext(Object o) {
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        AllliveforUserResponse allliveforUserResponse = (AllliveforUserResponse) o;
        // A null or empty data list counts as no results.
        if (allliveforUserResponse.getData().getData() != null && allliveforUserResponse.getData().getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (iPage != 1) {
                // remove(null) takes out only the first null entry, if there is one, before the
                // new page is appended. Page 1 instead clears everything.
                remindLiveList.remove(null);
            } else {
                remindLiveList.clear();
            }

            remindLiveList.addAll(allliveforUserResponse.getData().getData());
            remindLiveAdapter.notifyDataSetChanged();
        } else if (!isLoadMore) {
            ll_null.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Increments first so onInitData asks for the next page. isLoadMore makes an empty reply
        // leave the screen unchanged.
        iPage++;
        isLoadMore = true;
        onInitData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 and not a load-more, so an empty reply shows the empty view.
        iPage = 1;
        isLoadMore = false;
        onInitData();
    }

    @Override
    public void itemRemindListener(int position, View view) {
        itemPosition = position;
        // Recorded before any request so the add or delete result updates this item.
        itemData = remindLiveList.get(position);
        switch (view.getId()) {
            case R.id.y_item_live_remind:
                // getFocus true means a reminder exists, so the tap removes it; otherwise the tap
                // adds one.
                if (remindLiveList.get(position).getFocus()) {
                    liveDelRemindPresenter.delRemind(WebPageModule.getUserInfo().getToken(), WebPageModule.getUserInfo().getId(), "3", "" + remindLiveList.get(position).getId());
                } else {
                    liveAddRemindPresenter.addRemind(WebPageModule.getUserInfo().getToken(), WebPageModule.getUserInfo().getId(), "3", "" + remindLiveList.get(position).getId());
                    //提醒
                }
                break;
            case R.id.y_item_live_image:
                // Opens the live room with the current user info, the item's play URL and its live
                // id.
                startActivity(new Intent(getActivity(), LiveRoomActivity.class)
                        .putExtra("userInfo", WebPageModule.getUserInfo())
                        .putExtra("playUrl", remindLiveList.get(position).getPlayUrl())
                        .putExtra("liveId", remindLiveList.get(position).getId()));
                //图片
                break;
        }
    }


    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void addRemind(LiveNoticeAddRemind liveNoticeAddRemind) {
        // Only a successful reply sets the stored item's focus; a failed reply leaves it
        // unchanged.
        if (liveNoticeAddRemind.isSuccess()) {
            itemData.setFocus(true);
            remindLiveAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void delRemind(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            // On success the stored item loses its focus flag, so its next tap adds a reminder.
            itemData.setFocus(false);
            remindLiveAdapter.notifyDataSetChanged();
        }
    }
}
