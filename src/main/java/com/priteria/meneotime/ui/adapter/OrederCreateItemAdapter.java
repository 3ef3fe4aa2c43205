/*
 * Binds each goods entry of a settlement result to the item_order_item row with cover, title,
 * colour name, size, price and quantity. The colour field is read as a JSON object and only its
 * name is shown. A click on the goods-info row is reported to the OrderSecondItemListener with the
 * fatherPosition fixed at construction and the row's own position.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.OrderSettlementResult;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrederCreateItemAdapter extends BaseQuickAdapter<OrderSettlementResult.DataBean.SubsBean.GoodsBean, BaseViewHolder> {


    /**
     * Index of the parent entry these goods belong to, fixed for the adapter's life, so a moved
     * parent needs a new adapter.
     */
    private int fatherPosition;
    private OrderSecondItemListener listener;

    public OrederCreateItemAdapter(@Nullable List<OrderSettlementResult.DataBean.SubsBean.GoodsBean> data, int fatherPosition, OrderSecondItemListener listener) {
        super(R.layout.item_order_item, data);
        this.fatherPosition = fatherPosition;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderSettlementResult.DataBean.SubsBean.GoodsBean item) {

        LinearLayout ll = helper.getView(R.id.ll_orderitem_goodsinfo);

        ImageView img = helper.getView(R.id.iv_orderitem_img);
        GlideUtils.displaySmallPhoto(mContext, img, item.getCover());
        helper.setText(R.id.tv_orderitem_title, item.getTitle());
        // A null colour becomes an empty string, which org.json rejects as an object, so the catch
        // below clears the colour text.
        String str = item.getColor() == null ? "" : item.getColor();

        try {
            if (str.length() >= 3) {
                str.substring(1, str.length() - 2);
            }

            // The color field is parsed as a JSON object whose "name" is shown. On a JSONException
            // the error is logged and the color text is cleared.
            JSONObject jsonObject = new JSONObject(str);
            // getString throws JSONException when "color" is missing or null, so {"name":"Red"}
            // shows no colour even though it has a name.
            jsonObject.getString("color");
            String colorName = jsonObject.getString("name");
            helper.setText(R.id.tv_orderitem_color, colorName);
        } catch (JSONException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_orderitem_color, "");
        }

        helper.setText(R.id.tv_orderitem_size, item.getSize());
        helper.setText(R.id.tv_orderitem_price, "¥ " + StringUtils.changeF2YD(item.getPrice()));
        helper.setText(R.id.tv_orderitem_goodsnum, "×" + item.getNum());
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // helper.getPosition() is read when the click happens, not at bind time, so it
                // gives the row's position at that moment.
                listener.itemOrderSecondListener(ll, fatherPosition, helper.getPosition());
            }
        });
    }

    /**
     * Implementers receive the clicked goods-info view, the parent index and the goods index.
     */
    public interface OrderSecondItemListener {
        void itemOrderSecondListener(View view, int fatherPosition, int position);
    }
}
