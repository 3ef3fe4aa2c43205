/*
 * Shows the goods at positions 8 to 11 of the list carried by a HomeNewShelvesDataEvent in a
 * two-column grid that does not scroll by itself, with the fourth cell flagged as a "more" entry.
 * initData registers the fragment on the default EventBus and onDestroyView unregisters it. Each
 * event with a true flag rebuilds the shown list and a new adapter on the main thread. A tap on
 * one of the first three cells opens the web page module with that goods id, and a tap on the
 * fourth opens GetBackComActivity.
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

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.event.HomeNewShelvesDataEvent;
import com.priteria.meneotime.ui.activity.GetBackComActivity;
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

public class NewShelvesFragment3 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Goods shown, in adapter order; the last entry is the one flagged as more, and onItemClick
     * relies on that layout.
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
        // Two columns with vertical scrolling off, so the four cells sit in two rows.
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
            // Fixed indices 8 to 11 need at least 12 entries in the event's goods list, or get
            // throws IndexOutOfBoundsException.
            listBean.add(event.getDataBean().getGoods().get(8));
            listBean.add(event.getDataBean().getGoods().get(9));
            listBean.add(event.getDataBean().getGoods().get(10));

            Goods goods = event.getDataBean().getGoods().get(11);
            // The flag is set on the object held in the event's own list, so anything else reading
            // that event sees it set as well.
            goods.setMore(true);
            listBean.add(goods);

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
        // Positions 0 to 2 are ordinary goods; position 1, for example, sends the id of event
        // index 9.
        if (position<3){
            startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl", Constant.INTENT_GOODS_INDEX)
                    .putExtra("id", listBean.get(position).getId())
            );
        }else {
            // Position 3, the cell flagged as more, opens a separate screen and sends no goods id.
            startActivity(new Intent(getActivity(), GetBackComActivity.class));
        }

    }
}
