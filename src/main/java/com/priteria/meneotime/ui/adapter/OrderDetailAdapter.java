/*
 * Binds order detail rows, one per DataBean, showing the subordinate's name and a nested vertical
 * list of that row's goods. Each nested OrederItemAdapter gets the row position and this adapter
 * as its callback. Goods-info clicks are passed on to the OrderItemListener given at construction,
 * together with the row index and the goods index.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderListResultBean.DataBean, BaseViewHolder> implements OrederItemAdapter.OrderSecondItemListener {

    private RecyclerView recyclerView;
    private OrderItemListener orderItemListener;

    OrederItemAdapter orederItemAdapter;

    /**
     * Holds the same list reference that the constructor passes to the base adapter.
     */
    List<OrderListResultBean.DataBean> list=new ArrayList<>();

    public OrderDetailAdapter(@Nullable List<OrderListResultBean.DataBean> data, OrderItemListener orderItemListener) {
        super(R.layout.item_order_detail, data);
        list=data;
        // Called with no null check when goods info is tapped, so this listener must be non-null.
        this.orderItemListener=orderItemListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListResultBean.DataBean item) {
        recyclerView = helper.getView(R.id.item_recycle);
        // getSubordinate must be non-null for every row, since its name is read directly.
        helper.setText(R.id.tv_brand,item.getSubordinate().getName());
        if (item.getGoods()!=null && item.getGoods().size()>0){
            List<OrderListResultBean.DataBean.GoodsBean> listItem=item.getGoods();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // helper.getPosition() gives the father position that nested clicks report back.
            orederItemAdapter=new OrederItemAdapter(listItem,helper.getPosition(),this);
            recyclerView.setAdapter(orederItemAdapter);
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            // Clearing the adapter for a row without goods keeps a recycled holder from showing a
            // previous row's goods.
            recyclerView.setAdapter(null);
        }
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void itemOrderSecondListener(View view, int fatherPosition, int position) {
        switch (view.getId()){
            // Only goods-info clicks are passed on; other child ids fall through the switch
            // unhandled.
            case R.id.ll_orderitem_goodsinfo:
                orderItemListener.itemOrderListener(view, fatherPosition, position);
                break;
        }

    }

    public interface OrderItemListener {
        void itemOrderListener(View view, int fatherPosition,int position);
    }
}
