/*
 * Binds order-confirmation rows, one per SubsBean, showing its name, postage and a nested vertical
 * list of its goods. Each bind builds a new OrederCreateItemAdapter that gets the row's layout
 * position and this adapter as its OrderSecondItemListener. Goods-level clicks therefore come back
 * to itemOrderSecondListener with both the row index and the goods index.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.OrderSettlementResult;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class OrderCreateAdapter extends BaseQuickAdapter<OrderSettlementResult.DataBean.SubsBean, BaseViewHolder> implements OrederCreateItemAdapter.OrderSecondItemListener {

    private RecyclerView recyclerView;
    private OrderItemListener orderItemListener;

    OrederCreateItemAdapter orederItemAdapter;

    public OrderCreateAdapter(@Nullable List<OrderSettlementResult.DataBean.SubsBean> data) {
        super(R.layout.item_order_create, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSettlementResult.DataBean.SubsBean item) {
        recyclerView = helper.getView(R.id.item_recycle);
        helper.setText(R.id.tv_brand, item.getName());
        // Postage of exactly 0 shows the free-postage text; any other value goes through
        // StringUtils.changeF2YD with a "¥ " prefix.
        if (item.getPostagePrice() == 0) {
            helper.setText(R.id.tv_ordercreate_itemc, "免邮费");
        } else {
            helper.setText(R.id.tv_ordercreate_itemc, "¥ " + StringUtils.changeF2YD(item.getPostagePrice()));
        }
        // When goods is null or empty, the nested RecyclerView's adapter is cleared during this bind.
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            List<OrderSettlementResult.DataBean.SubsBean.GoodsBean> listItem = item.getGoods();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The layout position at bind time becomes the father position that goods clicks
            // report, and a row moved later without rebinding keeps the old index.
            orederItemAdapter = new OrederCreateItemAdapter(listItem, helper.getLayoutPosition(), this);
            recyclerView.setAdapter(orederItemAdapter);
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            recyclerView.setAdapter(null);
        }
    }


    /**
     * This method and getItemViewType below only return the base class result, so ids and view
     * types are the base adapter's defaults.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Called by the nested goods adapter: view is the clicked child, fatherPosition the SubsBean
     * row and position the goods index within that row.
     */
    @Override
    public void itemOrderSecondListener(View view, int fatherPosition, int position) {
        switch (view.getId()) {
            case R.id.ll_orderitem_goodsinfo:

                break;
        }

    }

    public interface OrderItemListener {
        void itemOrderListener(View view, int fatherPosition, int position);
    }
}
