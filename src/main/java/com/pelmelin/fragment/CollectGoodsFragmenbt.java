/*
 * Shows the user's collected goods in a grid with pull-to-refresh and load-more paging, and opens
 * a goods page when an item is tapped. onInitData requests page iPage and passes a successful
 * response to onNext. onNext clears the list on page 1, appends the data, and switches between the
 * grid and the empty view based on the merged list size. onRefresh and onLoadmore only change
 * iPage before they call onInitData again.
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
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.CollectGoodsAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.lighthttp.model.Response;
import com.pelmelin.model.CollectGoodsResponse;
import com.pelmelin.request.LightHttpRequest;
import com.pelmelin.utils.SignalArrayList;

import java.util.List;

@BindLayout(layoutId = R.layout.y_fragment_collect_goods)
public class CollectGoodsFragmenbt extends BaseFragment implements RetrofitOnNextListener, OnRefreshLoadmoreListener, CollectGoodsAdapter.ItemCollectGoodsListener {
    @BindView(R.id.y_collectgoods_listview)
    RecyclerView recyclerView;
    @BindView(R.id.y_collectgoods_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    CollectGoodsAdapter collectGoodsAdapter;
    List<CollectGoodsResponse.Data> collectGoodsList;
    int iPage=1;

    @Override
    protected void onInitView() {
        // The list is shared with the adapter and with the span lookup below, which both read it
        // by position.
        collectGoodsList=new SignalArrayList<>();
        collectGoodsAdapter=new CollectGoodsAdapter(collectGoodsList, this);
        // The layout manager must already be a GridLayoutManager when the layout is inflated,
        // otherwise this cast throws.
        GridLayoutManager gridLayoutManager= (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                CollectGoodsResponse.Data collectGoods=collectGoodsList.get(i);
                // A null entry takes 2 spans and every other item takes 1, so null rows and items
                // are sized differently in the grid.
                return collectGoods==null?2:1;
            }
        });
        recyclerView.setAdapter(collectGoodsAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void onInitData() {
        // Only success is handled here; onNext runs for each successful response.
        LightHttpRequest.getCollectGoodsList(iPage, new Response<CollectGoodsResponse>() {
            @Override
            public void onSuccess(CollectGoodsResponse responseData) {
                CollectGoodsFragmenbt.this.onNext(responseData);
            }
        });
    }

    @Override
    public void onNext(Object o) {
        if (smartRefreshLayout.isLoading())
            smartRefreshLayout.finishLoadmore();
        if (smartRefreshLayout.isRefreshing())
            smartRefreshLayout.finishRefresh();
        CollectGoodsResponse collectGoodsResponse=(CollectGoodsResponse) o;
        // Page 1 replaces the list, and every other page appends to it.
        if (iPage == 1)
            collectGoodsList.clear();
        collectGoodsList.addAll(collectGoodsResponse.getData());
        collectGoodsAdapter.notifyDataSetChanged();
        // The empty check uses the merged list, so an empty later page keeps the grid visible.
        if (collectGoodsList.size() == 0){
            ll_null.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }else {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // iPage is raised before the request, so onNext sees the page being loaded.
        iPage++;
        onInitData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        iPage = 1;
        onInitData();
    }

    @Override
    public void itemCollectGoodsListener(int position) {
        // position indexes collectGoodsList directly, and the entry's id is passed along with the
        // goods-index start URL.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
        .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
        .putExtra("id", collectGoodsList.get(position).getId()));
    }
}
