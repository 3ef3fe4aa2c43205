/*
 * Shows a two-column grid of presale items for the current user and lets each card be tapped to
 * open a detail web page or toggled as a favorite. initData wires three presenters to this
 * fragment as their view. The list presenter reports to getPresalingList, and the add and delete
 * presenters report to getPresaleAddFavorite and addFavoriteDelete. The click handler and those
 * two callbacks share favoriteRequestPending and listPosition, so only one favorite toggle is in
 * flight at a time.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.FavoriteDeletePresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleAddFavoritetPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.mvp.moudle.presale.PresalingListPresenter;
import com.priteria.meneotime.ui.adapter.PresaleAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PresalingFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, PresaleContract.IPresalingListView, PresaleContract.IPresaleAddFavoriteView, CommonContract.IFavoriteDeleteView {
    @BindView(R.id.fr_recyclerView_presale)
    RecyclerView recyclerView;
    @BindView(R.id.presale_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list handed to the adapter; results are appended here, and the favorite callbacks
     * edit entries in place by index.
     */
    List<PresaleBeforeListBean.DataBean> listBean = new ArrayList<>();
    PresaleAdapter presaleAdapter;
    private UserInfo userInfo;
    private PresalingListPresenter presalingListPresenter;
    private PresaleAddFavoritetPresenter addFavoritetPresenter;
    /**
     * Passed as the last argument of the list request; nothing in this class assigns it, so it
     * stays 0.
     */
    private int position;
    /**
     * Row index of the item whose favorite request is in flight, read by the add and delete
     * callbacks to update that same row.
     */
    private int listPosition;
    /**
     * Set when a favorite toggle is sent and cleared by either favorite callback or by
     * showFailedError; while it is true, further favorite taps are ignored.
     */
    private boolean favoriteRequestPending;
    private FavoriteDeletePresenter favoriteDeletePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_presale;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        userInfo = WebPageModule.getUserInfo();
        presalingListPresenter = new PresalingListPresenter(getActivity(), this);
        addFavoritetPresenter = new PresaleAddFavoritetPresenter(getActivity(), this, true);
        favoriteDeletePresenter = new FavoriteDeletePresenter(getActivity(), this);
        // The list is requested only when StringUtils reports the user id as non-empty; the
        // presenters are created first because initList uses the list presenter.
        if (!StringUtils.isEmpty(userInfo.getId()))
            initList();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        presaleAdapter = new PresaleAdapter(listBean);
        presaleAdapter.setOnItemClickListener(this);
        presaleAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(presaleAdapter);
        initListener();
    }

    private void initList() {
        // Sends the user's token, two empty strings and the position field; the response comes
        // back through getPresalingList.
        presalingListPresenter.getPresalingList(userInfo.getToken(), "", "", position);
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh sends no request here; it only closes the header after 1000 ms.
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Load-more likewise sends no request and just ends the footer after 1000 ms.
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the web page activity by class name, passing the advance-goods start URL and the
        // nested goods id rather than the row's own id.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", listBean.get(position).getGoods().getId()));
    }

    @Override
    public void showFailedError(String errorInfo) {
        // Any failure reported by a presenter releases the favorite guard so the user can tap
        // again; the list contents stay as they are.
        favoriteRequestPending = false;
    }

    @Override
    public void getPresalingList(PresaleBeforeListBean presaleBeforeListBean) {
        // Results are appended and never cleared, so each response adds to whatever the list
        // already holds.
        listBean.addAll(presaleBeforeListBean.getData());
        presaleAdapter.setNewData(listBean);
    }

    @Override
    public void getPresaleAddFavorite(CommonBean commonBean) {
        favoriteRequestPending = false;
        if (commonBean.isSuccess()) {
            // Marks the row remembered at click time as favorited; notifyDataSetChanged redraws
            // every card so the icon updates.
            listBean.get(listPosition).setIsFavorite(1);
            presaleAdapter.notifyDataSetChanged();
            ToastUtils.shortToast(getActivity(), "收藏成功");
        } else {
            ToastUtils.shortToast(getActivity(), "收藏失败");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.presale_favorite:
                // Drops the tap while an earlier add or delete has not yet answered.
                if (favoriteRequestPending)
                    break;
                favoriteRequestPending = true;
                listPosition = position;
                // Example: a row with isFavorite 1 goes to the delete presenter and becomes 0 on
                // success; any other value goes to the add presenter and becomes 1. Both calls
                // send the row's own id as a string, with the same fixed "8" argument.
                if (listBean.get(position).getIsFavorite() == 1) {
                    favoriteDeletePresenter.addFavoriteDelete(userInfo.getToken(), "8", listBean.get(position).getId() + "");
                } else
                    addFavoritetPresenter.addFavorite(userInfo.getToken(), "8", listBean.get(position).getId() + "");
                break;
        }
    }

    @Override
    public void addFavoriteDelete(CommonReultBean commonReultBean) {
        favoriteRequestPending = false;
        if (commonReultBean.isSuccess()) {
            // Clears the flag on the remembered row only when the server reports success; on
            // failure the flag is kept and only a toast is shown.
            listBean.get(listPosition).setIsFavorite(0);
            presaleAdapter.notifyDataSetChanged();
            ToastUtils.shortToast(getActivity(), "取消收藏");
        } else {
            ToastUtils.shortToast(getActivity(), "取消收藏失败");
        }
    }
}
