/*
 * Binds category goods into item_labelname rows, showing title, name, price and the first cover
 * picture. A goods with a label name shows a discount block holding its label, discount text and
 * the old price struck through beside the current price. Without a label name, only a single price
 * shows.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopClaficationThirdBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class ShopClaficationThirdAdapter extends BaseQuickAdapter<ShopClaficationThirdBean.DataBean, BaseViewHolder> {
    public ShopClaficationThirdAdapter(@Nullable List<ShopClaficationThirdBean.DataBean> data) {
        super(R.layout.item_labelname, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClaficationThirdBean.DataBean item) {
        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());
        // An empty label name, by StringUtils.isEmpty, selects the plain-price layout and hides
        // the discount sign and the two-price block.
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
            // setFlags replaces all paint flags, so anti-aliasing is set again together with the
            // strike-through.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
            helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
            helper.setText(R.id.tv_labelname, item.getLabelName());
            helper.setText(R.id.tv_discount, item.getHasDiscount());
        }

        ImageView img = helper.getView(R.id.imageView2);
        // Requires at least one cover; an empty covers list throws when the row is bound.
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
    }

}
