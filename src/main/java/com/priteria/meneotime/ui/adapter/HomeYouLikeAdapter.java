/*
 * Fills "guess you like" cells with the title, name, price area and first cover, and registers a
 * child click on the cell container. The price area shows one price when the label name is empty,
 * and otherwise a struck-through show price beside the current price with label and discount text.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GuessLikeResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class HomeYouLikeAdapter extends BaseQuickAdapter<GuessLikeResultBean.DataBean, BaseViewHolder> {

    public HomeYouLikeAdapter(@Nullable List<GuessLikeResultBean.DataBean> data) {
        super(R.layout.item_home_youlike, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeResultBean.DataBean item) {
        helper.setText(R.id.tv_youlike_name, item.getTitle());
        helper.setText(R.id.tv_youlike_category, item.getName());
        // All three price views get a visibility in each branch, so a recycled cell never shows
        // both price layouts.
        if (StringUtils.isEmpty(item.getLabelName())) {
            helper.setVisible(R.id.ll_discount_sign, false);
            helper.setVisible(R.id.tv_showprice, true);
            helper.setGone(R.id.ll_discount_price, false);
            helper.setText(R.id.tv_showprice, "¥" + StringUtils.changeF2YD(item.getPrice()));
        } else {
            helper.setVisible(R.id.ll_discount_sign, true);
            helper.setVisible(R.id.ll_discount_price, true);
            helper.setGone(R.id.tv_showprice, false);
            FontTextView tv = (FontTextView) helper.getView(R.id.tv_discount_showprice);
            // setFlags replaces all paint flags, so anti-aliasing is passed along with the
            // strike-through.
            tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
            helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
            helper.setText(R.id.tv_labelname, item.getLabelName());
            helper.setText(R.id.tv_discount, item.getHasDiscount());
        }
        ImageView img = helper.getView(R.id.home_youlike_img);
        // covers must hold at least one entry, because get(0) is called without a check.
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
        helper.addOnClickListener(R.id.ll_youlike);
    }
}
