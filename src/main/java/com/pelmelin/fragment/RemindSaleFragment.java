/*
 * Lists the user's presale reminders in a paged grid with an empty-state view; each entry's
 * reminder can be toggled or its goods page opened. onInitData creates the add and delete
 * presenters and requests page iPage of ten items. onNext clears the list on page 1, appends on
 * later pages, and switches between the list and the empty view. Refresh and load-more set iPage
 * and isLoadMore first. A tap stores its item in itemData, and a successful add or delete result
 * sets that item's butOrNotBuy to 0 or 1.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AddPresaleRemindResultBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.mvp.moudle.presale.AddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.presale.DeleteRemindPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.RemindSaleAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.AllAdvanceRemindResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 预售提醒
 */
@BindLayout(layoutId = R.layout.y_fragment_remind_listview_sale)
public class RemindSaleFragment extends BaseFragment implements RetrofitOnNextListener, OnRefreshLoadmoreListener, RemindSaleAdapter.ItemRemindSaleListener, PresaleContract.IAddRemindView, PresaleContract.IDeleteRemindView {

    @BindView(R.id.y_remindsale_listview)
    RecyclerView liveListView;
    RemindSaleAdapter remindSaleAdapter;
    @BindView(R.id.y_remindsale_refreshview)
    SmartRefreshLayout smartRefreshLayout;
    List<AllAdvanceRemindResponse.Data> remindSaleList;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    /**
     * True during a load-more, so an empty later page keeps the current list instead of showing
     * the empty view.
     */
    boolean isLoadMore;
    /**
     * Index of the last tapped item.
     */
    private int itemPosition;
    /**
     * The last tapped item. The add and delete results update this item when they arrive.
     */
    private AllAdvanceRemindResponse.Data itemData;
    private AddRemindPresenter addRemindPresenter;
    private DeleteRemindPresenter deleteRemindPresenter;

    @Override
    protected void onInitView() {

        remindSaleList = new ArrayList<>();
        remindSaleAdapter = new RemindSaleAdapter(remindSaleList, this);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) liveListView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Items take one span and a null entry takes three.
                AllAdvanceRemindResponse.Data allAdvanceRemind = remindSaleList.get(i);
                if (allAdvanceRemind != null) {
                    return 1;
                } else
                    return 3;
            }
        });
        liveListView.setAdapter(remindSaleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Page that onInitData requests; page 1 replaces the list, and higher pages append to it.
     */
    int iPage = 1;

    @Override
    protected void onInitData() {
        // The presenters are created again on every load, before the request is sent.
        addRemindPresenter = new AddRemindPresenter(getActivity(), this);
        deleteRemindPresenter = new DeleteRemindPresenter(getActivity(), this);

        // Page size is fixed at 10. ProgressSubscriber hands the response to onNext on the main
        // thread.
        RetrofitNet.getRetrofitApi().getAllAdvanceRemind(WebPageModule.getUserInfo().token, iPage, 10L)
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
        AllAdvanceRemindResponse allAdvanceRemindResponse = (AllAdvanceRemindResponse) o;
        // A null or empty data list counts as no results.
        if (allAdvanceRemindResponse.getData().getData() != null && allAdvanceRemindResponse.getData().getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (iPage != 1) {
                // Only the first null entry, if there is one, is removed before the page is
                // appended. Page 1 clears the whole list instead.
                remindSaleList.remove(null);
            } else {
                remindSaleList.clear();
            }
            remindSaleList.addAll(allAdvanceRemindResponse.getData().getData());
            remindSaleAdapter.notifyDataSetChanged();
        } else if (!isLoadMore) {
            ll_null.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Next page, marked as a load-more so an empty reply is not treated as an empty list.
        iPage++;
        isLoadMore = true;
        onInitData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restart from page 1, where an empty reply shows the empty view.
        iPage = 1;
        isLoadMore = false;
        onInitData();
    }

    @Override
    public void itemRemindSaleListener(int position, View view) {
        itemPosition = position;
        // Recorded before any request so the add or delete result updates this item.
        itemData = remindSaleList.get(position);
        switch (view.getId()) {
            case R.id.y_item_remind_sale_remind:
                // 0 means a reminder exists, so the tap deletes it, and 1 adds one. Other values
                // send nothing.
                if (remindSaleList.get(position).getButOrNotBuy() == 0) {
                    deleteRemindPresenter.deleteRemind(WebPageModule.getUserInfo().getToken(), remindSaleList.get(position).getId() + "");
                } else if (remindSaleList.get(position).getButOrNotBuy() == 1) {
                    addRemindPresenter.addRemind(WebPageModule.getUserInfo().getToken(), remindSaleList.get(position).getId() + "");
                }
                break;
            case R.id.y_item_remind_sale_img:
                // Opens the goods advance web page by class name with this item's goods id.
                startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                        .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                        .putExtra("id", remindSaleList.get(position).getGoods().getId()));
                break;

        }
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void addRemindResult(AddPresaleRemindResultBean addPresaleRemindResultBean) {
        // On success the item is marked reminded (0), which the next tap treats as delete.
        if (addPresaleRemindResultBean.isSuccess()) {
            itemData.setButOrNotBuy(0);
            remindSaleAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void deleteRemindResult(CommonBean commonBean) {
        // On success the item is set to 1, which the next tap treats as add.
        if (commonBean.isSuccess()) {
            itemData.setButOrNotBuy(1);
            remindSaleAdapter.notifyDataSetChanged();
        }

    }
}
