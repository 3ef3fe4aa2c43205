/*
 * Binds goods items into item_labelname rows: convert fills title, name and the first cover image,
 * then picks one of two price blocks. Items whose type is 6 get the ll_presale block with a
 * struck-through regular price and the advance price. All other items get the ll_discount block,
 * which splits again on whether a label name is present. View types and item ids both equal the
 * row position.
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

public class BrandSearchV23Adapter extends BaseQuickAdapter<GetGoodsResultBean.DataBean, BaseViewHolder> {
    public BrandSearchV23Adapter(@Nullable List<GetGoodsResultBean.DataBean> data) {
        super(R.layout.item_labelname, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoodsResultBean.DataBean item) {
        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());
        ImageView img = helper.getView(R.id.imageView2);
        // Expects covers to hold at least one entry; get(0) on an empty list throws.
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
        if (item.getType() == 6) {
            // Both blocks get their visibility set in each branch, so a row keeps no block left
            // over from an earlier bind.
            helper.setGone(R.id.ll_discount, false);
            helper.setVisible(R.id.ll_presale, true);
            FontTextView tvPresalegoodsPriceno = helper.getView(R.id.tv_presalegoods_priceno);
            // setFlags replaces the paint's whole flag set, so only strike-through and
            // anti-aliasing stay on for this text.
            tvPresalegoodsPriceno.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥" + StringUtils.changeF2Y(item.getPrice()));
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2Y(item.getAdvancePrice()));
        } else {
            helper.setGone(R.id.ll_presale, false);
            helper.setVisible(R.id.ll_discount, true);
            // Without a label the row shows a single price; with one it shows the label, the
            // discount text, the struck-through show price and the current price.
            if (StringUtils.isEmpty(item.getLabelName())) {
                helper.setVisible(R.id.ll_discount_sign, false);
                helper.setVisible(R.id.tv_showprice, true);
                helper.setGone(R.id.ll_discount_price, false);
                helper.setText(R.id.tv_showprice, "¥" + StringUtils.changeF2YD(item.getPrice()));
            } else {
                helper.setVisible(R.id.ll_discount_sign, true);
                helper.setVisible(R.id.ll_discount_price, true);
                helper.setGone(R.id.tv_showprice, false);
                FontTextView tvDiscountShowprice = helper.getView(R.id.tv_discount_showprice);
                tvDiscountShowprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2Y(item.getPrice()));
                helper.setText(R.id.tv_labelname, item.getLabelName());
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so no two positions share a type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }
}
