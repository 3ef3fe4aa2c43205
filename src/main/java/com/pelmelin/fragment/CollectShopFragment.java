/*
 * Shows the user's collected shops and brands as a paged list with pull-to-refresh and load-more.
 * onInitView attaches a SignalArrayList to the adapter, onInitData requests the current page, and
 * onNext appends each non-empty response. The list is emptied in onRefresh before the request, so
 * onNext only ever appends. Tapping an item opens a shop or brand screen, chosen by the item's
 * type.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.ClaficationDetailListActivity;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.CollectShopAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.CollectShopResponse;
import com.pelmelin.utils.SignalArrayList;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_fragment_collect_shop)
public class CollectShopFragment extends BaseFragment implements RetrofitOnNextListener, OnRefreshLoadmoreListener, CollectShopAdapter.ItemCollectShopListener {

    @BindView(R.id.y_collectshop_listview)
    RecyclerView collectShopListView;
    @BindView(R.id.y_collect_refreshview)
    SmartRefreshLayout smartRefreshLayout;
    CollectShopAdapter collectShopAdapter;
    /**
     * Held by the adapter and changed in place; onNext only appends to it and onRefresh only
     * clears it.
     */
    List<CollectShopResponse.Data> collectShopList;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    /**
     * Starts at 1. onLoadmore raises it, onRefresh resets it, and onNext lowers it again after an
     * empty later page.
     */
    int page = 1;
    int size = 10;

    @Override
    protected void onInitView() {
        collectShopList = new SignalArrayList<>();
        collectShopAdapter = new CollectShopAdapter(collectShopList, this);
        collectShopListView.setAdapter(collectShopAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void onInitData() {
        // The token is read from the user info on each call, and ProgressSubscriber passes the
        // result to onNext on the main thread.
        RetrofitNet.getRetrofitApi().getCollectShop(WebPageModule.getUserInfo().token, page, 10L, 4).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), this));
    }

    @Override
    public void onNext(Object o) {

        // Any running indicator is ended first, so empty responses stop the animation too.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }

        CollectShopResponse collectShop = (CollectShopResponse) o;
        if (collectShop.getData() != null && collectShop.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // Every non-empty page is appended; page 1 lands in the list that onRefresh has
            // already emptied.
            collectShopList.addAll(collectShop.getData());
            collectShopAdapter.notifyDataSetChanged();
        } else {
            // With page 1 empty there is nothing to show, so the empty view replaces the refresh
            // layout.
            if (page == 1) {
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                // The increment from onLoadmore is undone and a toast says there are no more
                // pages: page 4 empty goes back to 3, so the next load-more retries 4.
                --page;
                ToastUtils.shortToast(getActivity(), "没有更多页了!");
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        onInitData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Cleared before the request so that the appending onNext starts from an empty list.
        collectShopList.clear();
        onInitData();
    }

    @Override
    public void itemCollectShopListener(int position) {
        // Type 4 sends typeId as the shop id, and type 10 sends it as the brand id with fromType
        // 2; any other type does nothing.
        if (collectShopList.get(position).getType() == 4) {
            //店铺
            startActivity(new Intent(getActivity(), ShopMainActivity.class).putExtra("sid", collectShopList.get(position).getTypeId()).putExtra("type", "goods"));
        } else if (collectShopList.get(position).getType() == 10) {
            //品牌
            startActivity(new Intent(getActivity(), ClaficationDetailListActivity.class).putExtra("fromType", 2).putExtra("brandId", collectShopList.get(position).getTypeId()));

        }
    }
}
