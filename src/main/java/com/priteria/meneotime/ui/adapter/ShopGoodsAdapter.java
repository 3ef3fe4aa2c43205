/*
 * Binds goods into item_home_newshelves rows with title, name, first cover and price. Type 6 goods
 * show the struck-through original price, getAdvancePrice as the main price, and no discount tag.
 * Other goods show getPrice and a discount tag only when getHasDiscount is non-null.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopGoodsResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsResultBean.DataBean, BaseViewHolder> {
    public ShopGoodsAdapter(@Nullable List<ShopGoodsResultBean.DataBean> data) {
        super(R.layout.item_home_newshelves, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsResultBean.DataBean item) {
        helper.setText(R.id.newshelves_title, item.getTitle());
        helper.setText(R.id.newshelves_name, item.getName());
        ImageView img = helper.getView(R.id.imageView2);
        // Requires at least one cover; an empty covers list throws here.
        GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
        if (item.getType() == 6) {
            FontTextView tv = helper.getView(R.id.tv_presalegoods_priceno);//原价
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_presalegoods_priceno, "¥" + StringUtils.changeF2Y(item.getPrice()));
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2Y(item.getAdvancePrice()));
            helper.setVisible(R.id.tv_discount, false);
        } else {
            if (item.getHasDiscount() != null) {
                helper.setVisible(R.id.tv_discount, true);
                helper.setText(R.id.tv_discount, item.getHasDiscount());
            } else {
                helper.setVisible(R.id.tv_discount, false);
            }
            // The old-price text is emptied for goods that are not type 6.
            helper.setText(R.id.tv_presalegoods_priceno, "");
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2Y(item.getPrice()));
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused at the same position and
     * presale styling is never carried to a row of another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an id follows the row's place rather than the goods.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
