/*
 * Binds goods into item_labelname rows with title, name and first cover, switching between two
 * price blocks. Type 6 goods show the presale block, with the original price struck through and
 * getAdvancePrice as the price. All other goods show the discount block, which falls back to one
 * plain price when there is no label name. With a label name, that block shows the label, discount
 * text, struck old price and current price. Every price passes through StringUtils.changeF2YD.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopGoodsResultBeanV23;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class ShopGoodsV23Adapter extends BaseQuickAdapter<ShopGoodsResultBeanV23.RowsBean, BaseViewHolder> {
    public ShopGoodsV23Adapter(@Nullable List<ShopGoodsResultBeanV23.RowsBean> data) {
        super(R.layout.item_labelname, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsResultBeanV23.RowsBean item) {
        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());
        ImageView img = helper.getView(R.id.imageView2);
        // Requires at least one cover; an empty covers list throws here.
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
        // Each branch shows its own block and hides the other, so a row shows only one of
        // ll_presale and ll_discount.
        if (item.getType() == 6) {
            helper.setGone(R.id.ll_discount, false);
            helper.setVisible(R.id.ll_presale, true);
            FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno);//原价
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥" + StringUtils.changeF2YD(item.getPrice()));
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2YD(item.getAdvancePrice()));
        } else {
            helper.setGone(R.id.ll_presale, false);
            helper.setVisible(R.id.ll_discount, true);
            // An empty label name hides the discount sign and two-price block and shows only
            // tv_showprice.
            if (StringUtils.isEmpty(item.getLabelName())) {
                helper.setVisible(R.id.ll_discount_sign, false);
                helper.setVisible(R.id.tv_showprice, true);
                helper.setGone(R.id.ll_discount_price, false);
                helper.setText(R.id.tv_showprice, "¥" + StringUtils.changeF2YD(item.getPrice()));
            } else {
                helper.setVisible(R.id.ll_discount_sign, true);
                helper.setVisible(R.id.ll_discount_price, true);
                helper.setGone(R.id.tv_showprice, false);
                FontTextView tv = helper.getView(R.id.tv_discount_showprice);
                // setFlags replaces all paint flags, so anti-aliasing is passed again with the
                // strike-through.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
                helper.setText(R.id.tv_labelname, item.getLabelName());
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            }

        }

    }


    /**
     * Per-position view types keep a holder from being reused at another position, so a block
     * hidden for one row is never left hidden on a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they follow the row's place, not the goods.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
