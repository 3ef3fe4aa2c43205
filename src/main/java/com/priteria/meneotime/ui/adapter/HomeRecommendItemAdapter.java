/*
 * Binds ClientGoods into each cell of a recommendation page grid. Each cell shows the first cover,
 * title and name. It then shows a presale price pair for type 6, or, for other types, a plain
 * price or a labelled discount price. A child click on the cell container reaches whatever
 * OnItemChildClickListener the owner sets.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ClientGoods;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendItemAdapter extends BaseQuickAdapter<ClientGoods, BaseViewHolder> {

    List<ClientGoods> list = new ArrayList<>();


    public HomeRecommendItemAdapter(@Nullable List<ClientGoods> data) {
        super(R.layout.item_home_recommend_item_v23, data);
        this.list = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClientGoods item) {
        setData(helper, item);
        helper.addOnClickListener(R.id.ll_item_homepresale);
    }

    private void setData(BaseViewHolder helper, ClientGoods item) {
        // Visibility is set on every bind so a recycled cell does not keep a hidden goods block.
        helper.setVisible(R.id.ll_item_goods, true);
        helper.setGone(R.id.ll_item_homepresale_more, false);
        ImageView img = helper.getView(R.id.item_iv_recommend);
        //取第一张
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
        helper.setText(R.id.tv_itemrecommend_brand, item.getTitle());
        helper.setText(R.id.tv_itemrecommend_name, item.getName());
        // Both branches set the visibility of the presale and discount containers, so a recycled
        // cell switching type shows only one of them.
        if (item.getType() == 6) { //预售
            helper.setVisible(R.id.ll_presale, true);
            helper.setVisible(R.id.ll_discount, false);
            FontTextView tv = (FontTextView) helper.getView(R.id.tv_presale_price);
            tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            // The regular price is struck through and formatted with changeF2YD, while the advance
            // price uses changeF2Y.
            helper.setText(R.id.tv_presale_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
            helper.setText(R.id.tv_presale_advancprice, "¥" + StringUtils.changeF2Y(item.getAdvancePrice()));
        } else { //非预售
            helper.setVisible(R.id.ll_discount, true);
            helper.setVisible(R.id.ll_presale, false);
            // An empty label name shows a single price; otherwise the struck-through show price,
            // the current price, the label and the discount text appear together.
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
                tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
                helper.setText(R.id.tv_labelname, item.getLabelName());
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            }
        }

    }
}
