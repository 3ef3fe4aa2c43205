/*
 * Fills item_clasication_list rows with a goods item's name, title, price and first cover, and
 * registers ll_youlike for child clicks. The price display splits on the label name. An empty one
 * gives a single show price. A non-empty one gives the discount sign, the struck-through show
 * price, the current price, the label and the discount text.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class ClaficationGoodsAdapter extends BaseQuickAdapter<GetGoodsResultBean.DataBean, BaseViewHolder> {
    public ClaficationGoodsAdapter(@Nullable List<GetGoodsResultBean.DataBean> data) {
        super(R.layout.item_clasication_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoodsResultBean.DataBean item) {
        helper.setText(R.id.tv_youlike_name,item.getName());
        helper.setText(R.id.tv_youlike_category,item.getTitle());
        // Both branches set the visibility of the sign, the single price and the discount price,
        // so a reused row keeps none of the other branch's views.
        if (StringUtils.isEmpty(item.getLabelName())) {
            helper.setVisible(R.id.ll_discount_sign,false);
            helper.setVisible(R.id.tv_showprice,true);
            helper.setGone(R.id.ll_discount_price,false);
            helper.setText(R.id.tv_showprice,"¥"+ StringUtils.changeF2YD(item.getPrice()));
        }else{
            helper.setVisible(R.id.ll_discount_sign,true);
            helper.setVisible(R.id.ll_discount_price,true);
            helper.setGone(R.id.tv_showprice,false);
            FontTextView tvDiscountShowprice = helper.getView(R.id.tv_discount_showprice);
            // Flags are replaced, not added: only strike-through and anti-aliasing stay on this
            // paint.
            tvDiscountShowprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            helper.setText(R.id.tv_discount_showprice,"¥"+ StringUtils.changeF2YD(item.getHasShowPrice()));
            helper.setText(R.id.tv_discount_price,"¥"+ StringUtils.changeF2Y(item.getPrice()));
            helper.setText(R.id.tv_labelname,item.getLabelName());
            helper.setText(R.id.tv_discount,item.getHasDiscount());
        }
        ImageView img = helper.getView(R.id.home_youlike_img);
        // Expects at least one cover; get(0) throws on an empty list.
        GlideUtils.displaySmallPhoto(mContext,img,item.getCovers().get(0));
        helper.addOnClickListener(R.id.ll_youlike);
    }
}
