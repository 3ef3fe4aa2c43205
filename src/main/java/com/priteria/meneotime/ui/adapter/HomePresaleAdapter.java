/*
 * Binds presale entries into home-page rows, with the final row of a last page turned into a
 * "more" placeholder. Each entry wraps an object whose goods supply the cover, title, name,
 * advance price and regular price, and the wrapper also supplies a reserve count. The one-argument
 * constructor uses a different layout and leaves isLastPage false. Every row registers a child
 * click on the row container.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.AdvanceGoodsListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomePresaleAdapter extends BaseQuickAdapter<AdvanceGoodsListBean, BaseViewHolder> {

    List<AdvanceGoodsListBean> list = new ArrayList<>();

    boolean isLastPage;

    public HomePresaleAdapter(@Nullable List<AdvanceGoodsListBean> data) {
        super(R.layout.item_home_presale, data);
        this.list = data;
    }

    public HomePresaleAdapter(@Nullable List<AdvanceGoodsListBean> data, boolean isLastPage) {
        super(R.layout.item_home_presale_v23, data);
        this.list = data;
        this.isLastPage = isLastPage;

    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceGoodsListBean item) {
        if (isLastPage) { //为最后一页
            // Example: with 3 entries and isLastPage true, position 2 shows "more" and positions 0
            // and 1 are filled by setData.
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

    private void setData(BaseViewHolder helper, AdvanceGoodsListBean item) {
        // Visibility is reset on each bind so a recycled placeholder row shows goods again.
        helper.setVisible(R.id.ll_item_homepresale_goods, true);
        helper.setGone(R.id.ll_item_homepresale_more, false);
        TextView tv_priceNo = helper.getView(R.id.tv_hpmepresale_priceno);
        // The strike-through is applied before the null check, so the regular price field is
        // struck through even when the wrapper object is null.
        tv_priceNo.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView img = helper.getView(R.id.item_iv_homeoprate);
        // When getObj() is null the text and image keep whatever the layout or a recycled holder
        // last held; getGoods() is expected to be non-null whenever getObj() is.
        if (item.getObj() != null) {
            if (item.getObj().getGoods().getCovers() != null && !item.getObj().getGoods().getCovers().isEmpty()) {
                GlideUtils.displaySmallPhoto(mContext, img, item.getObj().getGoods().getCovers().get(0));
            }
            helper.setText(R.id.tv_hpmepresale_brand, item.getObj().getGoods().getTitle());
            helper.setText(R.id.tv_hpmepresale_name, item.getObj().getGoods().getName());
            // The advance price goes in the main price field and the regular price in the
            // struck-through one, both through changeF2Y.
            helper.setText(R.id.tv_hpmepresale_price, "¥" + StringUtils.changeF2Y(item.getObj().getGoods().getAdvancePrice()));
            helper.setText(R.id.tv_hpmepresale_priceno, "¥" + StringUtils.changeF2Y(item.getObj().getGoods().getPrice()));
            helper.setText(R.id.tv_book, "已预订  " + item.getObj().getReserveNum());
        }
    }
}
