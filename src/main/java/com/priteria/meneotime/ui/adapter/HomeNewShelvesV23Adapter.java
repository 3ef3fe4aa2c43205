/*
 * Binds Goods entries into rows of a home-page product list. convert picks, per row, either a
 * "more" placeholder or the goods details: on a last page the final position becomes the
 * placeholder and every other row gets product data. setData fills the cover, title, name and
 * price area. It shows a single price when the goods has no label name, and otherwise shows a
 * struck-through show price, the current price, the label and the discount text. Every row
 * registers a child click on the same container, so the host reacts to taps through the adapter's
 * child-click listener.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewShelvesV23Adapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Holds the reference passed to the constructor, replacing the initial ArrayList, and is read
     * only to find the last index.
     */
    List<Goods> list = new ArrayList<>();

    /**
     * Stays false unless the two-argument constructor sets it, and only then can a row turn into
     * the "more" placeholder.
     */
    boolean isLastPage;

    public HomeNewShelvesV23Adapter(@Nullable List<Goods> data) {
        super(R.layout.item_home_presale, data);
        this.list = data;
    }

    public HomeNewShelvesV23Adapter(@Nullable List<Goods> data, boolean isLastPage) {
        super(R.layout.item_home_newshelves_v23, data);
        this.list = data;
        this.isLastPage = isLastPage;

    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        if (isLastPage) { //为最后一页
            // Example: with 5 items on a last page, position 4 shows the "more" block and hides
            // the goods block, while positions 0 to 3 bind normally.
            if (helper.getPosition() == (list.size() - 1)) {
                helper.setVisible(R.id.ll_item_homepresale_more, true);
                helper.setGone(R.id.ll_item_homepresale_goods, false);
            } else {
                setData(helper, item);
            }
        } else {
            setData(helper, item);
        }
        helper.addOnClickListener(R.id.ll_item_homepresale);
    }

    private void setData(BaseViewHolder helper, Goods item) {
        // Both blocks are set on every bind because a recycled holder may last have been the
        // placeholder row, and without this it would keep showing "more".
        helper.setVisible(R.id.ll_item_homepresale_goods, true);
        helper.setGone(R.id.ll_item_homepresale_more, false);
        ImageView img = helper.getView(R.id.item_iv_homeoprate);
        if (item != null) {
            // Only the first cover is loaded, and only when the list is non-null and non-empty;
            // otherwise the image view is left untouched.
            if (item.getCovers() != null && !item.getCovers().isEmpty()) {
                GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
            }
            helper.setText(R.id.tv_hpmepresale_brand, item.getTitle());
            helper.setText(R.id.tv_hpmepresale_name, item.getName());

            // Each branch sets the visibility of the sign, the single price and the discount
            // price, so a recycled row that switches branch never shows both layouts.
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
                // setFlags replaces all paint flags, so anti-aliasing is passed again together
                // with the strike-through.
                tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_discount_showprice, "¥" + StringUtils.changeF2YD(item.getHasShowPrice()));
                helper.setText(R.id.tv_discount_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
                helper.setText(R.id.tv_labelname, item.getLabelName());
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            }

        }
    }
}
