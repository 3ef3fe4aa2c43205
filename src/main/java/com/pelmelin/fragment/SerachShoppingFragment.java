/*
 * Shows shop search results in a list with pull-to-refresh and load-more paging. postRefresh
 * either sends the search at once or, before the views exist, sets the inherited task flag so
 * initRequest sends it at the end of onInitView. Replies land in onSerachShoping, which replaces
 * the list on page 1 and appends after. A tap opens ShopMainActivity for that shop.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.activity.ShopMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.action.SearchDynamicRequest;
import com.pelmelin.adapter.SerachShoppingAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.SerachShop;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_fragment_serach_shopping)
public class SerachShoppingFragment extends SerachFragment implements OnRefreshLoadmoreListener,
        SearchDynamicRequest.OnSerachShoppingCallback, SerachShoppingAdapter.OnSerachShopClickListener {



    private SearchDynamicRequest searchDynamicRequest;
    SerachShoppingAdapter serachShoppingAdapter;
    List<SerachShop> serachShopList;

    //页码
    private int page = 1;

    @BindView(R.id.serachshopping_listview)
    RecyclerView recyclerView;
    @BindView(R.id.serachshopping_refresh)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        //初始化列表
        serachShopList = new ArrayList<>();
        // The null entry is the blank placeholder, keeping the adapter non-empty until results
        // arrive.
        serachShopList.add(null);
        serachShoppingAdapter = new SerachShoppingAdapter(serachShopList);
        serachShoppingAdapter.setOnSerachShopClickListener(this);
        recyclerView.setAdapter(serachShoppingAdapter);

        // Runs after the list and adapter exist, because a deferred search sent here reports into
        // them.
        initRequest();
    }

    private void initRequest(){
        searchDynamicRequest = SearchDynamicRequest.getInstanceAsShopping(getActivity(), this);

        if (isHasCurrentTask()){
            searchDynamicRequest.serachShoping(getCurrentKeyWord(), page);
        }
    }

    @Override
    public void postRefresh(String keyWord) {
        page = 1;
        setCurrentKeyWord(keyWord);
        // Until the views are set up, neither recyclerView nor searchDynamicRequest exists, so the
        // search waits on the task flag.
        if (recyclerView == null){
            setHasCurrentTask(true);
        }
        else {
            searchDynamicRequest.serachShoping(keyWord, page);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: after page 1, load-more sets page to 2, and the reply is appended.
        page++;
        searchDynamicRequest.serachShoping(getCurrentKeyWord(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        searchDynamicRequest.serachShoping(getCurrentKeyWord(), page);
    }

    @Override
    public void onSerachShoping(List<SerachShop> serachShops) {

        if (isHasCurrentTask()){
            setHasCurrentTask(false);
        }
        if (smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        // Only a page-1 reply, from postRefresh or pull-to-refresh, clears old rows and the
        // placeholder.
        if (page == 1){
            serachShopList.clear();
        }
        serachShopList.addAll(serachShops);
        //处理空白界面
        if (serachShopList.size() == 0 && page == 1){
            serachShopList.add(null);
        }
        serachShoppingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSerachShopClick(SerachShop serachShop) {
        // Passes the shop id as sid and the fixed type goods to the shop screen.
        startActivity(new Intent(getActivity(), ShopMainActivity.class)
                .putExtra("sid", serachShop.getId()).putExtra("type", "goods"));
    }
}
