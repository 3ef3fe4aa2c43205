/*
 * Shows product search results in a two-column grid with pull-to-refresh and load-more paging. A
 * keyword arrives through postRefresh. If the views are not bound yet, the search is deferred via
 * the inherited task flag and sent by initRequest at the end of onInitView; otherwise it is sent
 * at once. SearchDynamicRequest reports results to onSerachGoods, which replaces the list on page
 * 1 and appends on later pages, and a tap opens a web page module by goods id.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.action.SearchDynamicRequest;
import com.pelmelin.adapter.SerachGoodsAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.SerachGoods;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_fragment_serach_goods)
public class SerachGoodsFragment extends SerachFragment implements OnRefreshLoadmoreListener, SearchDynamicRequest.OnSerachGoodsCallback,
        SerachGoodsAdapter.OnSerachGoodsClickListener {



    //加载数据管理类
    private SearchDynamicRequest searchDynamicRequest;
    //商品列表
    SerachGoodsAdapter serachGoodsAdapter;
    List<SerachGoods> serachGoodsList;

    //页码
    private int page = 1;

    @BindView(R.id.serachgoods_listview)
    RecyclerView recyclerView;
    @BindView(R.id.serachgoods_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        //初始化列表
        serachGoodsList = new ArrayList<>();
        // A single null entry stands for the blank placeholder row, so the list is never empty
        // before the first result.
        serachGoodsList.add(null);
        serachGoodsAdapter = new SerachGoodsAdapter(serachGoodsList);
        serachGoodsAdapter.setOnSerachGoodsClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                //空白占位项占满整行
                if (serachGoodsList.get(position) == null){
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(serachGoodsAdapter);

        // Must follow list and adapter setup, since a pending search sent here reports into
        // serachGoodsList and the adapter.
        initRequest();
    }

    private void initRequest(){
        searchDynamicRequest = SearchDynamicRequest.getInstanceAsGoods(getActivity(), this);

        if (isHasCurrentTask()){
            searchDynamicRequest.serachGoods(getCurrentKeyWord(), page);
        }
    }

    @Override
    public void postRefresh(String keyWord) {
        page = 1;
        setCurrentKeyWord(keyWord);
        // A null recyclerView means the views and searchDynamicRequest are not set up yet, so the
        // keyword is kept and the search flagged for initRequest to send.
        if (recyclerView == null){
            setHasCurrentTask(true);
        }
        else {
            searchDynamicRequest.serachGoods(keyWord, page);
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances before requesting, so onSerachGoods sees a page above 1 and appends instead of
        // replacing.
        page++;
        searchDynamicRequest.serachGoods(getCurrentKeyWord(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        searchDynamicRequest.serachGoods(getCurrentKeyWord(), page);
    }

    @Override
    public void onSerachGoods(List<SerachGoods> serachGoods) {
        // Any reply clears the deferred-search flag.
        if (isHasCurrentTask()){
            setHasCurrentTask(false);
        }
        if (smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        // Page 1 replaces the list, dropping the placeholder or older results; later pages append.
        if (page == 1){
            serachGoodsList.clear();
        }
        serachGoodsList.addAll(serachGoods);
        // An empty first page restores the null placeholder; an empty later page adds nothing.
        if (serachGoodsList.size() == 0 && page == 1){
            serachGoodsList.add(null);
        }
        serachGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSerachGoodsClick(SerachGoods serachGoods) {
        // When the current price equals the list price or is zero, the goods index page opens;
        // otherwise the advance page does, both keyed by the goods id.
        if (serachGoods.getCurrentPrice() == serachGoods.getPrice() || serachGoods.getCurrentPrice() == 0d){
            startActivity(new Intent()
                    .setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                    .putExtra("id", serachGoods.getId()));
        }
        else {
            startActivity(new Intent()
                    .setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                    .putExtra("id", serachGoods.getId()));
        }

    }
}
