/*
 * Binds recommended goods into shelf-style rows with title, name, first cover image and a price
 * block. convert switches on the goods type: type 6 shows a struck-through original price beside
 * the advance price and hides the discount tag. Every other type shows the regular price, plus the
 * discount text when one is present. Prices pass through StringUtils conversion helpers before the
 * yuan sign is prefixed.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ClientGoods;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

/**
 * 推荐商品列表适配器
 */
public class AllRecommendAdapter extends BaseQuickAdapter<ClientGoods, BaseViewHolder> {

    public AllRecommendAdapter(@Nullable List<ClientGoods> data) {
        super(R.layout.item_home_newshelves, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientGoods item) {

        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());

        ImageView img = helper.getView(R.id.imageView2);
        // The cover loads only when at least one cover exists; otherwise the image view is left as
        // it is.
        if (item.getCovers()!=null&&item.getCovers().size()>0) {
            GlideUtils.display(mContext, img, item.getCovers().get(0));
        }

        /**
         * 预售商品显示的样式
         */
        if (item.getType() == 6) {
            FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno);
            TextPaint paint = tv.getPaint();
            // setFlags replaces the paint's whole flag set, leaving only strike-through and
            // anti-aliasing on this text view.
            paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥" + StringUtils.changeF2YD(item.getPrice()));
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2Y(item.getAdvancePrice()));
            helper.setVisible(R.id.tv_discount, false);
        } else {
            if (item.getHasDiscount() != null) {
                helper.setVisible(R.id.tv_discount, true);
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            } else {
                helper.setVisible(R.id.tv_discount, false);
            }
            // Clearing the original-price text stops a reused presale row from showing its old
            // value for a regular item.
            helper.setText(R.id.tv_presalegoods_priceno,"");
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
        }

    }
}
