/*
 * Shows an anchor's rooms as a paged list, loading ten rows per request for the live id held by
 * the hosting activity. onNext appends each page to listBean and hands that growing list to the
 * adapter. A pull-up advances page and requests again, while a failed response steps page back so
 * the next pull-up retries it. Tapping a row opens its room. The reminder button either sends the
 * user to log in, removes the reminder, adds it, or asks for notification permission. Its
 * presenter callbacks then flip the focus flag on the row remembered in itemRemindPosition.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.entity.LiveNoticeAddRemind;
import com.priteria.meneotime.entity.LiveNoticeByIdResultBean;
import com.priteria.meneotime.entity.LiveRecommendListBean;
import com.priteria.meneotime.mvp.moudle.live.LiveAddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveDelRemindPresenter;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.LiveOwnCenterActivity;
import com.priteria.meneotime.ui.activity.LiveRoomActivity;
import com.priteria.meneotime.ui.adapter.LiveListAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.CommonUtil;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.pelmelin.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * TA的预告: the anchor's rooms, on air and upcoming, a page at a time (pull up for the next).
 */
public class LiveOwnCenterFragment1 extends BaseFragment implements RetrofitOnNextListener, OnLoadmoreListener, LiveListAdapter.itemGoodsListener,
        BaseQuickAdapter.OnItemChildClickListener, LiveContract.IAddRemindView, LiveContract.IDelRemindView {
    /**
     * Injected by ButterKnife from fr_owncenter before initView runs. initView relies on both
     * views being present.
     */
    @BindView(R.id.recycler_owncenter)
    RecyclerView recyclerView;
    @BindView(R.id.owncenter_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The single list shared with the adapter. Rows from every loaded page accumulate here, and
     * positions reported by the adapter index into it.
     */
    private List<LiveListShowBean> listBean = new ArrayList<>();
    private LiveListAdapter liveListAdapter;
    /**
     * The next page to request, starting at 1. It rises on each pull-up and falls back after a
     * failed response.
     */
    private int page = 1;
    /** The row whose 加入提醒 / 已提醒 was tapped: addRemind and delRemind update it. */
    private int itemRemindPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_owncenter;
    }

    @Override
    public void initView(View view) {
        // The adapter receives this fragment as its goods listener, so goods taps inside a row
        // reach itemGoodsListener.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveListAdapter = new LiveListAdapter(listBean, this);
        recyclerView.setAdapter(liveListAdapter);
        smartRefreshLayout.setOnLoadmoreListener(this);
        liveListAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The pager creates this page once the anchor's information has arrived, after the activity's
     * initData has read its dataBean, so getLiveId is valid here.
     */
    @Override
    public void initData() {
        // Page size is fixed at 10. The live id is read from the activity on every call, so later
        // pages use the same anchor. The result arrives on the main thread in onNext.
        RetrofitNet.getRetrofitApi().getLiveNoticeById(WebPageModule.getToken(), ((LiveOwnCenterActivity) getActivity()).getLiveId() + "", 10, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), this));
    }

    @Override
    public void onNext(Object o) {
        // The load-more spinner is stopped first, so it ends whether or not the response succeeds.
        smartRefreshLayout.finishLoadmore();
        // The cast relies on this subscriber only ever delivering the getLiveNoticeById response.
        LiveNoticeByIdResultBean resultBean = (LiveNoticeByIdResultBean) o;
        if (resultBean.isSuccess()) {
            for (LiveListShowBean bean : resultBean.getData().getRows()) {
                // As in the live list: a room on air (begin 1) is a live row, an upcoming one a notice row.
                bean.setItemType(bean.getBegin());
                listBean.add(bean);
            }
            // The same accumulated list is passed each time. After page 2 arrives, for example,
            // the first ten rows stay and the new rows follow them.
            liveListAdapter.setNewData(listBean);
        } else {
            // Undoes the increment from onLoadmore. For example, if page is 2 and that request
            // fails, page returns to 1, so the next pull-up asks for page 2 again.
            page--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Increments before requesting, so the first pull-up after the initial load asks for page
        // 2.
        page++;
        initData();
    }

    @Override
    public void itemGoodsListener(LiveRecommendListBean goods) {
        Intent intent = new Intent();
        // The goods page opens through the web module by class name, with the product id and this
        // row's live id as extras.
        intent.setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE);
        intent.putExtra("startUrl", Constant.INTENT_GOODS_INDEX);
        intent.putExtra("id", goods.getGoods().getId());
        intent.putExtra("liveId", goods.getLiveId());
        startActivity(intent);
    }

    /** A row opens its room, as the live list does; a row's 加入提醒 / 已提醒 takes or cancels the reminder. */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter and indexes listBean directly, since both hold the
        // same list.
        LiveListShowBean bean = listBean.get(position);
        switch (view.getId()) {
            case R.id.fr_liveitem:
                startActivity(new Intent(getActivity(), LiveRoomActivity.class).putExtra("userInfo", WebPageModule.getUserInfo())
                        .putExtra("playUrl", bean.getPlayUrl()).putExtra("liveId", bean.getLiveId()).putExtra("LiveListShowBean", bean));
                break;
            case R.id.btn_liveitem_focus:
                // Stored before any branch, so the addRemind or delRemind callback knows which row
                // to update.
                itemRemindPosition = position;
                // A user who is not logged in is sent to the login page and no reminder request is
                // made.
                if (!StringUtils.isUserLogin()) {
                    startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
                } else if (bean.isFocus()) {
                    new LiveDelRemindPresenter(getActivity(), this).delRemind(WebPageModule.getToken(), WebPageModule.getUserInfo().getId(), "3", bean.getLiveId() + "");
                } else if (CommonUtil.isNotificationEnabled(getActivity())) {
                    new LiveAddRemindPresenter(getActivity(), this).addRemind(WebPageModule.getToken(), WebPageModule.getUserInfo().getId(), "3", bean.getLiveId() + "");
                } else {
                    MessageDialog.create(getActivity(), "您未开通通知权限，请手动开启。", "去开启", "取消", new MessageDialog.OnMessageDialogClickListener() {
                        @Override
                        public void onOperatClick(MessageDialog messageDialog) {
                            // Settings.ACTION_SETTINGS opens the general system settings screen,
                            // where the user must find the notification switch.
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                            messageDialog.close();
                        }

                        @Override
                        public void onCancleClick(MessageDialog messageDialog) {
                            messageDialog.close();
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public void addRemind(LiveNoticeAddRemind liveNoticeAddRemind) {
        if (liveNoticeAddRemind.isSuccess()) {
            // The row's flag is set only on success, and notifyDataSetChanged redraws every row so
            // the button shows its new state.
            listBean.get(itemRemindPosition).setFocus(true);
            liveListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delRemind(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            listBean.get(itemRemindPosition).setFocus(false);
            liveListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
    }
}
