/*
 * Shows brand groups: each row holds a title and a nested three-column grid of that group's detail
 * entries, driven by a new HomeBrandAdapter. A tap in the grid is passed to the
 * HomeBrandItemListener given to the constructor, with the detail's type, client brand id, index
 * in the grid and title.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.BrandResultBean;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<BrandResultBean.DataBean, BaseViewHolder> {

    BrandResultBean.DataBean dataBean;
    /**
     * Holds the same list reference passed to the constructor, so changes to that list are seen
     * here.
     */
    List<BrandResultBean.DataBean> list = new ArrayList<>();

    /**
     * Reassigned on every bind, so these fields refer only to the most recently bound row's grid
     * and adapter.
     */
    private RecyclerView recyclerView;
    HomeBrandAdapter homeBrandAdapter;
    private HomeBrandItemListener brandItemListener;

    public interface HomeBrandItemListener {
        void itemBrandListener(int type, int brandId, int position, String title);
    }

    public BrandAdapter(@Nullable List<BrandResultBean.DataBean> data, HomeBrandItemListener brandItemListener) {
        super(R.layout.item_home_brand, data);
        this.list = data;
        this.brandItemListener = brandItemListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, BrandResultBean.DataBean item) {
        helper.setText(R.id.tv_homebrand_title, item.getTitle());

        recyclerView = helper.getView(R.id.recycler_homebrand);

        // The row's details are looked up in list by holder position, so list and the adapter data
        // must stay in the same order.
        final List<BrandResultBean.DataBean.DetailBean> listItem = list.get(helper.getPosition()).getDetail();

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        homeBrandAdapter = new HomeBrandAdapter(listItem);
        recyclerView.setAdapter(homeBrandAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // listItem is captured per bind, so each grid's clicks resolve against its own row's
        // details.
        homeBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                brandItemListener.itemBrandListener(listItem.get(position).getType(), listItem.get(position).getClientBrandId(),
                        position, listItem.get(position).getTitile());
            }
        });
    }

}
