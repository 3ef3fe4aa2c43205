/*
 * Binds one searched shop per row: a header with icon, name and goods count, then up to two
 * preview goods cards taken from the shop's advance list. Both struck-through price views get
 * their paint flags on every bind, before the list is checked. A null advance list hides the goods
 * block instead. Five views are registered as child click targets, three for the shop and two for
 * the cards, and the host tells them apart by view id.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleSearchShopBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

/**
 * 找还想要新增店铺
 */

public class PresaleSearchShopAdapter extends BaseQuickAdapter<PresaleSearchShopBean.DataBeanX.DataBean, BaseViewHolder> {
    public PresaleSearchShopAdapter(@Nullable List<PresaleSearchShopBean.DataBeanX.DataBean> data) {
        super(R.layout.item_presale_search_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresaleSearchShopBean.DataBeanX.DataBean item) {

        ImageView img1 = helper.getView(R.id.iv_presale_search_goods1);
        ImageView img2 = helper.getView(R.id.iv_presale_search_goods2);
        RoundedImageView imgIcon = helper.getView(R.id.iv_presalesearch_shop);

        FontTextView tv1 = helper.getView(R.id.tv_presale_search_goodspriceno1);
        // setFlags overwrites every paint flag, so anti-aliasing is restated next to the
        // strike-through.
        tv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        FontTextView tv2 = helper.getView(R.id.tv_presale_search_goodspriceno2);
        tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //占位符
        String goodsNum = mContext.getResources().getString(R.string.goods_num);

        // A non-null advance list is read at index 0, and at index 1 when it holds a second entry
        // (else the second card is hidden). Each needs goods with at least one cover.
        if (item.getAdvanceList()!=null){
            helper.setVisible(R.id.ll_goods, true);
            //设置缩略图
            GlideUtils.displaySmallPhoto(mContext, imgIcon, item.getIcon());
            //设置名称
            helper.setText(R.id.tv_presale_search_shopname, item.getName());
            //设置货品数量
            helper.setText(R.id.tv_presale_search_shopnum, String.format(goodsNum, item.getGoodsNum()));
            //设置商品信息
            GlideUtils.display(mContext, img1, item.getAdvanceList().get(0).getGoods().getCovers().get(0));
            helper.setText(R.id.tv_presale_search_goodsbrand1, item.getAdvanceList().get(0).getGoods().getTitle());
            helper.setText(R.id.tv_presale_search_goodsname1, item.getAdvanceList().get(0).getGoods().getName());
            // The first card shows the advance price as the main price and the regular price in
            // the struck-through view.
            helper.setText(R.id.tv_presale_search_goodsprice1, "¥" + StringUtils.changeF2Y(item.getAdvanceList().get(0).getGoods().getAdvancePrice()) );
            helper.setText(R.id.tv_presale_search_goodspriceno1, "¥" + StringUtils.changeF2Y(item.getAdvanceList().get(0).getGoods().getPrice()));
            // The second card's container is toggled by whether a second entry exists. A list of 1
            // fills only card one; a list of 3 fills two cards and ignores the third.
            helper.setGone(R.id.ll_goods2, item.getAdvanceList().size() > 1);
            if (item.getAdvanceList().size() > 1) {
                GlideUtils.display(mContext, img2, item.getAdvanceList().get(1).getGoods().getCovers().get(0));
                helper.setText(R.id.tv_presale_search_goodsbrand2, item.getAdvanceList().get(1).getGoods().getTitle());
                helper.setText(R.id.tv_presale_search_goodsname2, item.getAdvanceList().get(1).getGoods().getName());
                helper.setText(R.id.tv_presale_search_goodsprice2, "¥" + StringUtils.changeF2Y(item.getAdvanceList().get(1).getGoods().getAdvancePrice()));
                helper.setText(R.id.tv_presale_search_goodspriceno2, "¥" + StringUtils.changeF2Y(item.getAdvanceList().get(1).getGoods().getPrice()));
            }
        }else {
            //隐藏货品布局
            helper.setGone(R.id.ll_goods,false);
        }
        //店铺监听
        helper.addOnClickListener(R.id.rl_inputshop);
        // The header layout, its button and its inner layout each count as a tap on the shop.
        helper.addOnClickListener(R.id.btn_inputshop);
        helper.addOnClickListener(R.id.ll_inputshop);
        //商品
        helper.addOnClickListener(R.id.ll_goods1);
        helper.addOnClickListener(R.id.ll_goods2);
    }
}
