/*
 * Binds tagged goods rows with a title, name, first cover and one of two price layouts. Type 6
 * goods show the presale layout, with a struck-through price and the advance price. Other goods
 * show the discount layout, which stays plain when the label name is empty and otherwise shows the
 * label, the discount text, a struck-through show price and the price. Each branch sets the
 * visibility of both sibling layouts.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;
import com.pelmelin.model.SerachGoodInfo;

import java.util.List;

/**
 * 标签商品
 */

public class SearchShopGoodsV23Adapter extends BaseQuickAdapter<SerachGoodInfo.Data, BaseViewHolder> {
    public SearchShopGoodsV23Adapter(@Nullable List<SerachGoodInfo.Data> data) {
        super(R.layout.item_labelname, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerachGoodInfo.Data item) {
        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());

        ImageView img = helper.getView(R.id.imageView2);
        // Covers must hold at least one entry, or get(0) throws.
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));

        if (item.getType()==6){
            //隐藏折扣商品
            helper.setGone(R.id.ll_discount,false);
            //显示预售商品
            helper.setVisible(R.id.ll_presale,true);
            FontTextView tv=helper.getView(R.id.tv_presalegoods_priceno);
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥"+StringUtils.changeF2YD(item.getPrice()));
            helper.setText(R.id.newshelves_price, "¥"+StringUtils.changeF2YD(item.getAdvancePrice()));
        }else{
            //隐藏预售商品
            helper.setGone(R.id.ll_presale,false);
            //显示折扣商品
            helper.setVisible(R.id.ll_discount,true);
            // An empty label name, as StringUtils.isEmpty judges it, means no discount: only the
            // single plain price stays visible.
            if (StringUtils.isEmpty(item.getLabelName())){
                //不显示折扣
                helper.setVisible(R.id.ll_discount_sign,false);
                helper.setVisible(R.id.tv_showprice,true);
                helper.setGone(R.id.ll_discount_price,false);
                helper.setText(R.id.tv_showprice, "¥"+StringUtils.changeF2YD(item.getPrice()));
            }else {
                helper.setVisible(R.id.ll_discount_sign,true);
                helper.setVisible(R.id.ll_discount_price,true);
                helper.setGone(R.id.tv_showprice,false);
                FontTextView tv=helper.getView(R.id.tv_discount_showprice);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_discount_showprice, "¥"+StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_discount_price, "¥"+StringUtils.changeF2YD(item.getPrice()));
                helper.setText(R.id.tv_labelname, item.getLabelName());
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never hands a
        // holder bound at one position to a different position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id says nothing about which goods the row holds.
        return position;
    }
}
