/*
 * Binds shop search results: each row shows the shop icon, name and goods count, then previews up
 * to two of the shop's goods in fixed slots. The first two entries of the goods list fill slot one
 * and slot two, each with cover, title, name and a price block built like the goods search rows.
 * The shop item's type decides which price block a slot uses, while the label name and prices come
 * from the goods entry itself. Clicks on the shop entry controls and on either goods slot go to
 * the screen's child-click listener.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.AllSearchShopBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class AllSearchShopAdapter extends BaseQuickAdapter<AllSearchShopBean.DataBean, BaseViewHolder> {

    public AllSearchShopAdapter(@Nullable List<AllSearchShopBean.DataBean> data) {
        super(R.layout.item_lebelname_search_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSearchShopBean.DataBean item) {

        ImageView img1 = helper.getView(R.id.iv_presale_search_goods1);
        ImageView img2 = helper.getView(R.id.iv_presale_search_goods2);
        RoundedImageView imgIcon = helper.getView(R.id.iv_presalesearch_shop);
        // The goods_num string is a format pattern that receives the shop's goods count.
        String goodsNum = mContext.getResources().getString(R.string.goods_num);

        GlideUtils.displaySmallPhoto(mContext, imgIcon, item.getIcon());
        helper.setText(R.id.tv_presale_search_shopname, item.getName());
        helper.setText(R.id.tv_presale_search_shopnum, String.format(goodsNum, item.getGoodsNum()));

        // A null or empty goods list hides the whole goods area; otherwise slot one is filled, and
        // the list size decides slot two.
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            helper.setVisible(R.id.ll_goods, true);
            // Each previewed goods entry must carry at least one cover, and its first cover is
            // loaded.
            GlideUtils.displaySmallPhoto(mContext, img1, item.getGoodsList().get(0).getCovers().get(0));
            helper.setText(R.id.tv_presale_search_goodsbrand1, item.getGoodsList().get(0).getTitle());
            helper.setText(R.id.tv_presale_search_goodsname1, item.getGoodsList().get(0).getName());
            // The presale check reads the shop item's type, not the goods entry's, so both slots
            // always take the same branch.
            if (item.getType() == 6) {
                helper.setGone(R.id.ll_discount, false);
                helper.setVisible(R.id.ll_presale, true);

                FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno);
                TextPaint paint = tv.getPaint();
                // Overwriting the paint flags leaves strike-through and anti-aliasing as the only
                // flags on the original price view.
                paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_presalegoods_priceno, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(0).getPrice()));
                helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2Y(item.getGoodsList().get(0).getAdvancePrice()));
            } else {
                helper.setGone(R.id.ll_presale, false);
                helper.setVisible(R.id.ll_discount, true);

                // With no label name the slot shows a single price; with one it shows the
                // struck-through display price, the actual price, the label and the discount text.
                if (StringUtils.isEmpty(item.getGoodsList().get(0).getLabelName())) {
                    helper.setVisible(R.id.ll_discount_sign, false);
                    helper.setVisible(R.id.tv_showprice, true);
                    helper.setGone(R.id.ll_discount_price, false);
                    helper.setText(R.id.tv_showprice, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(0).getPrice()));
                } else {
                    helper.setVisible(R.id.ll_discount_sign, true);
                    helper.setVisible(R.id.ll_discount_price, true);
                    helper.setGone(R.id.tv_showprice, false);

                    FontTextView tv = helper.getView(R.id.tv_discount_showprice);
                    TextPaint paint = tv.getPaint();
                    paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                    helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(0).getHasShowPrice()));
                    helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(0).getPrice()));
                    helper.setText(R.id.tv_labelname, item.getGoodsList().get(0).getLabelName());
                    helper.setText(R.id.tv_discount, item.getGoodsList().get(0).getHasDiscount());
                }
            }

            // Slot two appears only when the list holds two or more entries, and entries past the
            // second are not displayed. For example, a list of 5 fills the slots with entries 0
            // and 1 and ignores the other three.
            if (item.getGoodsList().size() > 1) {
                helper.setVisible(R.id.ll_goods2, true);
                GlideUtils.displaySmallPhoto(mContext, img2, item.getGoodsList().get(1).getCovers().get(0));
                helper.setText(R.id.tv_presale_search_goodsbrand2, item.getGoodsList().get(1).getTitle());
                helper.setText(R.id.tv_presale_search_goodsname2, item.getGoodsList().get(1).getName());

                // Slot two repeats slot one's logic on the views whose ids end in 2.
                if (item.getType() == 6) {
                    helper.setGone(R.id.ll_discount2, false);
                    helper.setVisible(R.id.ll_presale2, true);

                    FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno2);
                    TextPaint paint = tv.getPaint();
                    paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                    helper.setText(R.id.tv_presalegoods_priceno2, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(1).getPrice()));
                    helper.setText(R.id.newshelves_price2, "¥" + StringUtils.changeF2Y(item.getGoodsList().get(1).getAdvancePrice()));
                } else {
                    helper.setGone(R.id.ll_presale2, false);
                    helper.setVisible(R.id.ll_discount2, true);
                    if (StringUtils.isEmpty(item.getGoodsList().get(1).getLabelName())) {
                        helper.setVisible(R.id.ll_discount_sign2, false);
                        helper.setVisible(R.id.tv_showprice2, true);
                        helper.setGone(R.id.ll_discount_price2, false);
                        helper.setText(R.id.tv_showprice2, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(1).getPrice()));
                    } else {
                        helper.setVisible(R.id.ll_discount_sign2, true);
                        helper.setVisible(R.id.ll_discount_price2, true);
                        helper.setGone(R.id.tv_showprice2, false);

                        FontTextView tv = helper.getView(R.id.tv_discount_showprice2);
                        TextPaint paint = tv.getPaint();
                        paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                        helper.setText(R.id.tv_discount_showprice2, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(1).getHasShowPrice()));
                        helper.setText(R.id.tv_discount_price2, "¥" + StringUtils.changeF2YD(item.getGoodsList().get(1).getPrice()));
                        helper.setText(R.id.tv_labelname2, item.getGoodsList().get(1).getLabelName());
                        helper.setText(R.id.tv_discount2, item.getGoodsList().get(1).getHasDiscount());
                    }
                }
            } else {
                // With a single entry slot two is hidden, so a reused row does not keep another
                // shop's second goods.
                helper.setVisible(R.id.ll_goods2, false);
            }

        } else {
            helper.setGone(R.id.ll_goods, false);
        }

        // Five child views are registered here, and the listener tells them apart by view id.
        helper.addOnClickListener(R.id.rl_inputshop);
        helper.addOnClickListener(R.id.btn_inputshop);
        helper.addOnClickListener(R.id.ll_inputshop);
        helper.addOnClickListener(R.id.ll_goods1);
        helper.addOnClickListener(R.id.ll_goods2);
    }
}
