/*
 * Renders presale goods cards. Each card shows a deposit, reservation and limit counts formatted
 * through string resources, the goods image, title, name and price, and a favourite icon. Taps on
 * the favourite icon reach the owner through the child-click handler.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleBeforeListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class PresaleAdapter extends BaseQuickAdapter<PresaleBeforeListBean.DataBean,BaseViewHolder> {
    public PresaleAdapter(@Nullable List<PresaleBeforeListBean.DataBean> data) {
        super(R.layout.item_presale_adapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresaleBeforeListBean.DataBean item) {
        // The deposit is printed as returned after ¥, whereas the goods price below goes through
        // StringUtils.changeF2Y first.
        helper.setText(R.id.tv_presale_deposit,"¥"+item.getHandSel());
        String topnum = mContext.getResources().getString(R.string.presale_topnum);
        String bottomnum = mContext.getResources().getString(R.string.presale_bootomnum);
        // Each resource string is a format pattern that takes one count: the reserve number here
        // and the limit number on the next line.
        helper.setText(R.id.tv_presale_topnum,String.format(topnum,item.getReserveNum()));
        helper.setText(R.id.tv_presale_buttomnum,String.format(bottomnum,item.getLimitNum()));
        // 数据填充
        ImageView img_good = helper.getView(R.id.iv_presale_goods);
        GlideUtils.displaySmallPhoto(mContext,img_good,item.getGoods().getCovers().get(0));
        helper.setText(R.id.presale_goods_title,item.getGoods().getTitle());
        helper.setText(R.id.presale_goods_name,item.getGoods().getName());
        helper.setText(R.id.presale_goods_price,"¥"+StringUtils.changeF2Y(item.getGoods().getPrice()));

        // 是否收藏高亮显示
        ImageView img = helper.getView(R.id.presale_favorite);
        // Only an isFavorite value of exactly 1 shows the selected icon. A value of 0 or any other
        // value shows the plain one.
        GlideUtils.display(mContext,img,item.getIsFavorite()==1?R.mipmap.icon_collection_selecet:R.mipmap.icon_collection);
        helper.addOnClickListener(R.id.presale_favorite); // 收藏商品
    }
}
