/*
 * Renders presale goods with image, brand title and name. The advance price is the main figure,
 * with the regular price struck through beside it. Taps on the ll_presale_goods container go to
 * the owner's child-click handler.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class PresaleGoodsAdapter extends BaseQuickAdapter<PresaleBeforeListBean.DataBean,BaseViewHolder> {
    public PresaleGoodsAdapter(@Nullable List<PresaleBeforeListBean.DataBean> data) {
        super(R.layout.item_presale_goods,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PresaleBeforeListBean.DataBean item) {
        ImageView img = helper.getView(R.id.iv_presale_goods);
        GlideUtils.display(mContext,img,item.getGoods().getCovers().get(0));

        FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno);
        // setFlags replaces every paint flag with just strike-through and anti-aliasing. Because
        // it runs on each bind, recycled views keep the line.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线

        helper.setText(R.id.tv_presalegoods_brand,item.getGoods().getTitle());
        helper.setText(R.id.tv_presalegoods_name,item.getGoods().getName());
        // Both prices go through StringUtils.changeF2Y: the advance price here and the regular
        // price on the struck-through view.
        helper.setText(R.id.tv_presalegoods_price,"¥"+ StringUtils.changeF2Y(item.getGoods().getAdvancePrice()));
        helper.setText(R.id.tv_presalegoods_priceno,"¥"+ StringUtils.changeF2Y(item.getGoods().getPrice()));
        helper.addOnClickListener(R.id.ll_presale_goods);
    }
}
