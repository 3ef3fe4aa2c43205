/*
 * Fills each presale goods row of a list. The first cover image is loaded into the image view, and
 * the title and name go into the brand and name text views. Two prices are shown with a yuan sign:
 * the advance price plainly and the regular price struck through.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopPresaleResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

/**
 *   预售商品
 */

public class ShopPresaleAdapter extends BaseQuickAdapter<ShopPresaleResultBean.DataBean.RowsBean,BaseViewHolder> {

    public ShopPresaleAdapter(@Nullable List<ShopPresaleResultBean.DataBean.RowsBean> data) {
        super(R.layout.item_presale_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPresaleResultBean.DataBean.RowsBean item) {
        ImageView img=helper.getView(R.id.iv_presale_goods);
        // Only the first cover is shown, so every row's goods must carry at least one cover URL.
        GlideUtils.display(mContext,img,
                item.getGoods().getCovers().get(0));

        FontTextView tv=helper.getView(R.id.tv_presalegoods_priceno);
        // setFlags replaces the whole flag set, so the price text keeps only strike-through and
        // anti-aliasing. It is reapplied on every bind, which also covers recycled views.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//删除线
        helper.setText(R.id.tv_presalegoods_brand,item.getGoods().getTitle());
        helper.setText(R.id.tv_presalegoods_name,item.getGoods().getName());
        helper.setText(R.id.tv_presalegoods_price,"¥"+ StringUtils.changeF2Y(item.getGoods().getAdvancePrice()));
        helper.setText(R.id.tv_presalegoods_priceno,"¥"+StringUtils.changeF2Y(item.getGoods().getPrice()));
    }
}
