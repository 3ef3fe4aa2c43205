/*
 * Binds each goods entry of an order in the order list to the item_order_item row, showing cover,
 * goods name, colour name, size, price and quantity. The colour string is parsed as JSON and its
 * "name" is displayed, with the text cleared whenever parsing fails. Clicks on the goods-info row
 * go to the OrderSecondItemListener with the parent index fixed at construction and the row's own
 * position.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrederItemAdapter extends BaseQuickAdapter<OrderListResultBean.DataBean.GoodsBean, BaseViewHolder> {


    /**
     * Position of the owning order row, fixed when the adapter is created; clicks report it
     * unchanged.
     */
    private int fatherPosition;
    private OrderSecondItemListener listener;

    public OrederItemAdapter(@Nullable List<OrderListResultBean.DataBean.GoodsBean> data, int fatherPosition, OrderSecondItemListener listener) {
        super(R.layout.item_order_item, data);
        this.fatherPosition = fatherPosition;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderListResultBean.DataBean.GoodsBean item) {
        LinearLayout ll = helper.getView(R.id.ll_orderitem_goodsinfo);

        ImageView img = helper.getView(R.id.iv_orderitem_img);
        GlideUtils.displaySmallPhoto(mContext, img, item.getCover());
        // The title comes from getGoodsName.
        helper.setText(R.id.tv_orderitem_title, item.getGoodsName());

        // A null colour becomes an empty string, which org.json cannot parse as an object, so the
        // colour text ends up empty.
        String str = item.getColor() != null ? item.getColor() : "";

        try {
            if (str.length() >= 3) str.substring(1, str.length() - 2);
            // The color field is parsed as a JSON object whose "name" is shown. On a JSONException
            // the error is logged and the color text is cleared.
            JSONObject jsonObject = new JSONObject(str);
            // getString throws when "color" is absent, so a missing "color" key also clears
            // the name.
            jsonObject.getString("color");
            // For {"color":"#000","name":"Black"} the colour text reads "Black"; a missing or
            // non-string name falls into the catch and clears it.
            String colorName = jsonObject.getString("name");
            helper.setText(R.id.tv_orderitem_color, colorName);
        } catch (JSONException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_orderitem_color, "");
        }

        helper.setText(R.id.tv_orderitem_size, item.getSize());
        // The price passes through StringUtils.changeF2YD and gets a "¥ " prefix.
        helper.setText(R.id.tv_orderitem_price, "¥ " + StringUtils.changeF2YD(item.getPrice()));
        helper.setText(R.id.tv_orderitem_goodsnum, "×" + item.getNum());
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods index is read at click time through helper.getPosition(), while
                // fatherPosition is the value captured when this adapter was built.
                listener.itemOrderSecondListener(ll, fatherPosition, helper.getPosition());
            }
        });
    }

    /**
     * Implementers receive the clicked goods-info view, the owning order's index and the goods
     * index.
     */
    public interface OrderSecondItemListener {
        void itemOrderSecondListener(View view, int fatherPosition, int position);
    }
}
