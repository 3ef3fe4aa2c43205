/*
 * Binds search-result goods rows and chooses one of three price layouts for each item. Type 6
 * goods show the presale block with a struck-through price and the advance price. Other goods show
 * the discount block: without a label name it is a single price, and with one it is a
 * struck-through display price, the actual price, the label and the discount text. Each branch
 * sets the visibility of both competing blocks, so a reused row can switch layouts.
 * getItemViewType and getItemId both return the position.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;
import com.pelmelin.model.SearchGoodsResponse;

import java.util.List;

/**
 * 全部-搜索-商品列表适配器
 */
public class AllSearchGoodsAdapter extends BaseQuickAdapter<SearchGoodsResponse.Data, BaseViewHolder> {

    public AllSearchGoodsAdapter(@Nullable List<SearchGoodsResponse.Data> data) {
        super(R.layout.item_labelname, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsResponse.Data item) {

        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());

        ImageView img = helper.getView(R.id.imageView2);
        // Requires a non-empty covers list; only the first cover is shown.
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));

        if (item.getType() == 6) {
            helper.setGone(R.id.ll_discount, false);
            helper.setVisible(R.id.ll_presale, true);
            FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno);
            TextPaint paint = tv.getPaint();
            paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥" + StringUtils.changeF2YD(item.getPrice()));
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2YD(item.getAdvancePrice()));

        } else {

            helper.setGone(R.id.ll_presale, false);
            helper.setVisible(R.id.ll_discount, true);

            // The label name alone decides between the plain price and the labelled discount
            // layout.
            if (StringUtils.isEmpty(item.getLabelName())) {
                helper.setVisible(R.id.ll_discount_sign, false);
                helper.setVisible(R.id.tv_showprice, true);
                helper.setGone(R.id.ll_discount_price, false);
                helper.setText(R.id.tv_showprice, "¥" + StringUtils.changeF2YD(item.getPrice()));
            } else {
                helper.setVisible(R.id.ll_discount_sign, true);
                helper.setVisible(R.id.ll_discount_price, true);
                helper.setGone(R.id.tv_showprice, false);
                FontTextView tv = helper.getView(R.id.tv_discount_showprice);
                TextPaint paint = tv.getPaint();
                paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);

                helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
                helper.setText(R.id.tv_labelname, item.getLabelName());
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            }

        }

        // Taps on the label area reach the screen through the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_labelname);
    }

    @Override
    public int getItemViewType(int position) {
        /**
         * 每个位置使用单独的视图类型，条目之间不复用
         */
        return position;
    }

    /**
     * The id equals the row position, so it identifies a slot in the list rather than a particular
     * goods item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
