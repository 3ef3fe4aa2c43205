/*
 * Binds each goods entry of one shopping-bag group into an item_shop_bag row, showing its cover,
 * title, colour name parsed from a JSON string, size and check icon, plus quantity and price for
 * valid goods. The group's index is fixed at construction. Every click sends that index, the row's
 * position read at click time and the clicked view through the single ShopBagSecondeItemListener
 * callback, and the receiver tells the buttons apart by the view's id. Rows of an invalid group
 * are greyed, lose price and quantity controls, and get only the row, favourite and delete clicks.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopBagItemAdapter extends BaseQuickAdapter<ShopBagResultBean.GoodsBean, BaseViewHolder> {
    /**
     * Index of the owning group in the parent list; sent unchanged with every click so the
     * receiver can find the goods as group[fatherPosition].goods[position].
     */
    private int fatherPosition;
    /**
     * Set for a group whose goods can no longer be bought; switches every row to the greyed layout
     * with no price or quantity controls.
     */
    private boolean isInvalidBean;
    /**
     * Sole receiver of every click from these rows; it is called without a null check, so it must
     * be non-null whenever a row can be clicked.
     */
    private ShopBagSecondeItemListener listener;

    public ShopBagItemAdapter(@Nullable List<ShopBagResultBean.GoodsBean> data, boolean isInvalidBean, int position, ShopBagSecondeItemListener listener) {
        super(R.layout.item_shop_bag, data);
        this.isInvalidBean = isInvalidBean;
        fatherPosition = position;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopBagResultBean.GoodsBean item) {
        final LinearLayout ll_goodsCheck = helper.getView(R.id.ll_shopbag_goods_check);
        ImageView imgRadioBox = helper.getView(R.id.iv_item_shopbag_brand);
        final LinearLayout itemL = helper.getView(R.id.ll_shopbag_goods);
        final LinearLayout sub = helper.getView(R.id.ll_sub);
        final LinearLayout add = helper.getView(R.id.ll_add);
        final LinearLayout selectSKU = helper.getView(R.id.ll_select_sku);
        final FontTextView tvFavorate = helper.getView(R.id.tv_shopbag_tofavorate);
        final FontTextView tvDelete = helper.getView(R.id.tv_shopbag_todelete);
        FontTextView tvTitle = helper.getView(R.id.tv_item_shopbag_title);
        FontTextView tv_item_shopbag_color = helper.getView(R.id.tv_item_shopbag_color);
        FontTextView tv_item_shopbag_m = helper.getView(R.id.tv_item_shopbag_m);
        ImageView iv_arr_down = helper.getView(R.id.iv_arr_down);
        ImageView img = helper.getView(R.id.iv_item_shopbag_img);
        GlideUtils.displaySmallPhoto(mContext, img, item.getGoodsCover());
        tvTitle.setText(item.getGoodsTitle());
        // Fixed two-line label for the favourite button, written on every bind.
        helper.setText(R.id.tv_shopbag_tofavorate, "移入\n收藏");
        // The check icon follows the goods' own isGoodsCheck flag; the parent adapter flips that
        // flag and redraws, so this is where a toggle becomes visible.
        if (item.isGoodsCheck()) {
            GlideUtils.displaySmallPhoto(mContext, imgRadioBox, R.mipmap.icon_radiobox_chosed);
        } else {
            GlideUtils.displaySmallPhoto(mContext, imgRadioBox, R.mipmap.icon_radiobox);
        }
        // A null colour becomes empty text, which is not a JSON object, so it ends in the catch
        // below and the colour view is cleared.
        String colorJson = item.getGoodsColor() != null ? item.getGoodsColor() : "";
        if (colorJson.length() >= 3) colorJson.substring(1, colorJson.length() - 2);
        // The color text must parse as a JSON object with both a "color" and a "name" key. A
        // missing key or bad JSON throws JSONException, which is logged, and the color view is
        // cleared.
        try {
            JSONObject jsonObject = new JSONObject(colorJson);
            jsonObject.getString("color");
            String colorName = jsonObject.getString("name");
            tv_item_shopbag_color.setText(colorName);
        } catch (JSONException e) {
            e.printStackTrace();
            tv_item_shopbag_color.setText("");
        }

        helper.setText(R.id.tv_item_shopbag_m, item.getGoodsSize());
        // Invalid goods: both prices, the quantity stepper and the roll text are hidden, only the
        // description text is shown, and the text is drawn in alpha_35_black.
        if (isInvalidBean) {
            helper.setGone(R.id.tv_shopbag_price, false);
            helper.setGone(R.id.tv_shopbag_discount_price, false);
            helper.setGone(R.id.ll_add_sub, false);
            helper.setGone(R.id.tv_shopbag_roll, false);
            helper.setVisible(R.id.tv_shopbag_des, true);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_35_black));
            tv_item_shopbag_color.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_35_black));
            tv_item_shopbag_m.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_35_black));
            iv_arr_down.setVisibility(View.GONE);
            // Loaded after the checked or unchecked icon above, so for invalid goods this is the
            // icon that ends up in the radio view.
            GlideUtils.displaySmallPhoto(mContext, imgRadioBox, R.mipmap.icon_radiobox_invalid);
        } else {
            // Valid goods: description hidden, price and stepper shown, text in alpha_85_black,
            // and the quantity written from getNum().
            helper.setGone(R.id.tv_shopbag_roll, false);
            helper.setGone(R.id.tv_shopbag_des, false);
            helper.setVisible(R.id.tv_shopbag_price, true);
            helper.setVisible(R.id.ll_add_sub, true);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
            tv_item_shopbag_color.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
            tv_item_shopbag_m.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
            iv_arr_down.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_shopbag_num, item.getNum() + "");
            // Without a label name only the current price shows, through changeF2Y; with one, the
            // old price from getHasShowPrice is struck through beside the current price, both
            // through changeF2YD.
            if (StringUtils.isEmpty(item.getLabelName())) {
                helper.setGone(R.id.tv_shopbag_discount_price, false);
                helper.setText(R.id.tv_shopbag_price, "¥" + StringUtils.changeF2Y(item.getPrice()));
            } else {
                helper.setVisible(R.id.tv_shopbag_discount_price, true);
                FontTextView tv = helper.getView(R.id.tv_shopbag_discount_price);
                // setFlags replaces all paint flags, so anti-aliasing has to be passed again
                // together with the strike-through.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_shopbag_discount_price, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_shopbag_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
            }

            // These five listeners are attached only for valid goods; each reports
            // helper.getPosition() as it is at the moment of the click, not at bind time.
            ll_goodsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemShopSecondeBagListener(ll_goodsCheck, fatherPosition, helper.getPosition());
                }
            });
            imgRadioBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemShopSecondeBagListener(imgRadioBox, fatherPosition, helper.getPosition());
                }
            });

            sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemShopSecondeBagListener(sub, fatherPosition, helper.getPosition());
                }
            });

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemShopSecondeBagListener(add, fatherPosition, helper.getPosition());

                }
            });

            selectSKU.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemShopSecondeBagListener(selectSKU, fatherPosition, helper.getPosition());
                }
            });

        }

        // Row, favourite and delete clicks are wired for valid and invalid goods alike.
        itemL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemShopSecondeBagListener(itemL, fatherPosition, helper.getPosition());
            }
        });

        tvFavorate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemShopSecondeBagListener(tvFavorate, fatherPosition, helper.getPosition());
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemShopSecondeBagListener(tvDelete, fatherPosition, helper.getPosition());
            }
        });

    }

    /**
     * Implemented by the parent adapter; fatherPosition is the group index and position the goods
     * index inside that group.
     */
    public interface ShopBagSecondeItemListener {
        void itemShopSecondeBagListener(View view, int fatherPosition, int position);
    }

}
