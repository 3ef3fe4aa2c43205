/*
 * Binds product rows with a title, a name, the first cover image and one of two price layouts
 * chosen by item type. Type 6 fills the presale block. Every other type fills the discount block,
 * which has a plain form when getLabelName is empty and a labelled form with an original and a
 * discounted price otherwise. Each position gets its own view type and uses its position as its
 * id.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.HomeNewUpResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class GetBackcomAdapter extends BaseQuickAdapter<HomeNewUpResultBean.RowsBean, BaseViewHolder> {

    public GetBackcomAdapter(@Nullable List<HomeNewUpResultBean.RowsBean> data) {
        super(R.layout.item_labelname, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewUpResultBean.RowsBean item) {
        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());
        ImageView img = helper.getView(R.id.imageView2);
        GlideUtils.display(mContext, img, item.getCovers().get(0));
        // Type 6 uses the presale layout: getPrice is struck through and getAdvancePrice is the
        // shown price.
        if (item.getType() == 6) {
            helper.setGone(R.id.ll_discount, false);
            helper.setVisible(R.id.ll_presale, true);
            FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno);
            // setFlags replaces the whole flag set, so anti-aliasing is OR-ed back in alongside
            // the strike-through.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥" + StringUtils.changeF2Y(item.getPrice()));
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2Y(item.getAdvancePrice()));
        } else {
            helper.setGone(R.id.ll_presale, false);
            helper.setVisible(R.id.ll_discount, true);
            // With no label the row shows only tv_showprice; with a label it shows the
            // struck-through getHasShowPrice next to getPrice, plus the label text and
            // getHasDiscount.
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
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2Y(item.getPrice()));
                helper.setText(R.id.tv_labelname, item.getLabelName());
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }


    @Override
    public long getItemId(int position) {
        // The id is the row slot, not anything taken from the product.
        return position;
    }

}
