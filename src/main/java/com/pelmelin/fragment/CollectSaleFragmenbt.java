/*
 * Shows the user's collected sale items as a paged grid with pull-to-refresh and load-more.
 * onInitView wires a shared list into the adapter and the grid, and onInitData requests page
 * iPage. onNext is called on the main thread with the response; it replaces or extends the list,
 * or steps iPage back. onLoadmore and onRefresh change iPage first and then call onInitData, so
 * iPage is the state that ties a request to how its response is handled. A null entry in the list
 * acts as an end-of-list item that spans the full row.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.CollectSaleAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.CollectSaleResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_fragment_collect_sale)
public class CollectSaleFragmenbt extends BaseFragment implements RetrofitOnNextListener, OnRefreshLoadmoreListener, CollectSaleAdapter.ItemCollectSaleListener {

    @BindView(R.id.y_collectsale_listview)
    RecyclerView recyclerView;
    @BindView(R.id.y_collectsale_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Shared with the adapter, which reads it in place, so each change here must be followed by
     * notifyDataSetChanged; it may hold null entries.
     */
    List<CollectSaleResponse.Data> collectSaleList;
    CollectSaleAdapter collectSaleAdapter;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    int iPage = 1;

    private UserInfo userInfo;

    @Override
    protected void onInitView() {
        collectSaleList = new ArrayList<>();

        collectSaleAdapter = new CollectSaleAdapter(collectSaleList, this);
        // The cast needs the layout file to give the RecyclerView a GridLayoutManager; any other
        // manager throws ClassCastException here.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A null entry, added when the last page arrives, takes 2 spans; a normal item
                // takes 1.
                CollectSaleResponse.Data brand = collectSaleList.get(position);
                return brand == null ? 2 : 1;
            }
        });
        recyclerView.setAdapter(collectSaleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

    }

    /**
     * The user info and its token are read again on every call, and ProgressSubscriber delivers
     * the response to onNext on the main thread.
     */
    @Override
    protected void onInitData() {
        //获取用户信息
        userInfo = WebPageModule.getUserInfo();
        //页码
        RetrofitNet.getRetrofitApi().getCollectSale(userInfo.getToken(), iPage, 10L, 8).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), this));

    }

    @Override
    public void onNext(Object o) {
        // Both indicators are stopped before the data check, so an empty response also ends the
        // animation.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        CollectSaleResponse collectSale = (CollectSaleResponse) o;
        if (collectSale.getData() != null && collectSale.getData().size() > 0) {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (iPage != 1) {
                // With more pages to come, remove(null) drops the first null entry if there is one
                // and does nothing otherwise.
                if (collectSale.getHasnext()) {
                    collectSaleList.addAll(collectSale.getData());
                    collectSaleAdapter.notifyDataSetChanged();
                    collectSaleList.remove(null);
                } else {
                    // On the last page a null is appended after the items, and the span lookup
                    // shows it as a full-width entry.
                    collectSaleList.addAll(collectSale.getData());
                    collectSaleList.add(null);
                    collectSaleAdapter.notifyDataSetChanged();
                }
            } else {
                // Page 1 replaces the whole list, which is how a refresh discards earlier pages
                // and any null entry.
                collectSaleList.clear();
                collectSaleList.addAll(collectSale.getData());
                collectSaleAdapter.notifyDataSetChanged();
            }
        } else if (iPage != 1) {
            // An empty later page undoes the increment from onLoadmore: with iPage 3 empty it
            // drops to 2, so the next load-more asks for page 3 again.
            iPage--;
        } else {
            // An empty first page shows the empty view in place of the list.
            ll_null.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request and is stepped back in onNext when a later
        // page comes back empty.
        iPage++;
        onInitData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is not cleared here; the page-1 branch of onNext clears it once the response
        // arrives.
        iPage = 1;
        onInitData();
    }

    @Override
    public void itemCollectSaleListener(int position) {
        // Opens the web page activity by class name with the goods id of the entry at position, so
        // that entry must not be a null one.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE).putExtra("id", collectSaleList.get(position).getGoods().getId()));
    }
}
