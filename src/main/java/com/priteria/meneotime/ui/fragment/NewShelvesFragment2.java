/*
 * Shows the goods at positions 4 to 7 of the list carried by a HomeNewShelvesDataEvent as four
 * cells in a two-column grid that does not scroll by itself. initData registers the fragment on
 * the default EventBus, and onDestroyView unregisters it, so events are received only between
 * those calls. Each event with a true flag rebuilds the shown list and a new adapter on the main
 * thread. A tap opens the web page module with the tapped goods id.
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

/**
 * 首页栏目   新品上架
 */

public class NewShelvesFragment2 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Goods currently shown, in adapter order; it is cleared and refilled on every accepted event
     * and read by position in onItemClick.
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

    @BindView(R.id.newshelves_recyclerView)
    RecyclerView recyclerView;

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Vertical scrolling is turned off, so the grid lays out its rows without scrolling
        // itself; four items in two columns give two rows.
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
        // A false flag leaves the current list and adapter untouched.
        if (event.getMessgae()) {
            listBean.clear();
            // Fixed indices 4 to 7, so the event's goods list must hold at least 8 entries or get
            // throws IndexOutOfBoundsException.
            listBean.add(event.getDataBean().getGoods().get(4));
            listBean.add(event.getDataBean().getGoods().get(5));
            listBean.add(event.getDataBean().getGoods().get(6));
            listBean.add(event.getDataBean().getGoods().get(7));

            // A new adapter is built on each event over the same listBean instance.
            homeNewShelvesAdapter = new HomeNewShelvesAdapter(listBean);

            recyclerView.setAdapter(homeNewShelvesAdapter);

            homeNewShelvesAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
        intent.putExtra("startUrl", "file:///android_asset/widget/html/goods/goodsIndex.html");
        // Position 2, for example, reads listBean index 2, which holds the goods from event index
        // 6.
        intent.putExtra("id", listBean.get(position).getId());

        startActivity(intent);
    }

}
