/*
 * Shows up to four new-arrival goods in a two-column grid that does not scroll itself, filled from
 * HomeNewShelvesDataEvent posts on EventBus. Each event rebuilds the list and the adapter. Tapping
 * an item opens the web page module on the goods page with that item's id. The fragment registers
 * in initData and unregisters in onDestroyView, so events are delivered only while the view
 * exists.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.event.HomeNewShelvesDataEvent;
import com.priteria.meneotime.ui.adapter.HomeNewShelvesAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShelvesFragment1 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.newshelves_recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list is handed to the adapter and read by onItemClick, so a click position indexes
     * directly into it.
     */
    List<Goods> listBean = new ArrayList<>();
    HomeNewShelvesAdapter homeNewShelvesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_newshelves;
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Vertical scrolling is disabled, so the two-column grid never scrolls within itself.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewShelves(HomeNewShelvesDataEvent event) {
        // Events whose message is false leave the current list unchanged.
        if (event.getMessgae()) {
            // Clearing first makes each event replace the list instead of appending to it.
            listBean.clear();
            // show at most the first four goods
            List<Goods> goods = event.getDataBean().getGoods();
            // Copies at most four goods. For example, six goods keep indices 0 to 3, and two goods
            // keep both.
            for (int i = 0; i < 4 && i < goods.size(); i++) {
                listBean.add(goods.get(i));
            }
            // A new adapter is built for every event, so the click listener is attached again to
            // each new adapter.
            homeNewShelvesAdapter = new HomeNewShelvesAdapter(listBean);
            recyclerView.setAdapter(homeNewShelvesAdapter);
            homeNewShelvesAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData. A recreated view registers again through initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Launches the activity by explicit package and class name, passing the local goods page
        // as startUrl.
        intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
        intent.putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html");
        // The position maps straight into listBean, the list that the adapter shows.
        intent.putExtra("id", listBean.get(position).getId());
        startActivity(intent);
    }
}
