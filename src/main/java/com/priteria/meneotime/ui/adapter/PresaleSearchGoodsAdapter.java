/*
 * Binds one searched goods entry per row: cover, title, name and a price block, with the row
 * container registered as a child click target. Type 6 entries show a struck-through price beside
 * the advance price; other entries show just the price.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleSearchGoodsBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

/**
 * 找还想要新增货品
 */

public class PresaleSearchGoodsAdapter extends BaseQuickAdapter<PresaleSearchGoodsBean.DataBeanX.DataBean, BaseViewHolder> {
    public PresaleSearchGoodsAdapter(@Nullable List<PresaleSearchGoodsBean.DataBeanX.DataBean> data) {
        super(R.layout.item_presale_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresaleSearchGoodsBean.DataBeanX.DataBean item) {

        // Only the first cover is used, so each entry's goods must carry at least one cover or
        // get(0) throws.
        ImageView img = helper.getView(R.id.iv_presale_goods);
        //设置商品图片
        GlideUtils.display(mContext, img, item.getGoods().getCovers().get(0));
        //设置商品品牌
        helper.setText(R.id.tv_presalegoods_brand, item.getGoods().getTitle());
        //设置商品名称
        helper.setText(R.id.tv_presalegoods_name, item.getGoods().getName());
        //设置该预售商品信息
        if (item.getGoods().getType()==6){
            FontTextView tv=helper.getView(R.id.tv_presalegoods_priceno);
            // setFlags replaces all of the paint's flags, so anti-aliasing is set again next to
            // the strike-through. In the other branch the flag stays on the reused view, but its
            // text is emptied.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥"+StringUtils.changeF2Y(item.getGoods().getPrice()));
            helper.setText(R.id.tv_presalegoods_price, "¥"+StringUtils.changeF2Y(item.getGoods().getAdvancePrice()));
        }else{
            helper.setText(R.id.tv_presalegoods_priceno, "");
            helper.setText(R.id.tv_presalegoods_price, "¥"+StringUtils.changeF2Y(item.getGoods().getPrice())+"");
        }
        //商品item的监听事件
        helper.addOnClickListener(R.id.ll_presale_goods);
    }
}
