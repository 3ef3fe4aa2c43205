/*
 * Shows goods recommended for a live item, with the first cover loaded through GlideUtils.display,
 * the title, the name, and the price converted by changeF2Y behind a ¥ sign.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.LiveRecommendListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class LiveItemGoodsAdapter extends BaseQuickAdapter<LiveRecommendListBean, BaseViewHolder> {

    public LiveItemGoodsAdapter(@Nullable List<LiveRecommendListBean> data) {
        super(R.layout.item_liveitem_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRecommendListBean item) {

        ImageView img = helper.getView(R.id.iv_liveitem_goods);

        // Requires getGoods() to be non-null and to hold at least one cover, or this call throws.
        GlideUtils.display(mContext, img, item.getGoods().getCovers().get(0));

        helper.setText(R.id.liveitem_goods_title, item.getGoods().getTitle());

        helper.setText(R.id.liveitem_goods_name, item.getGoods().getName());

        helper.setText(R.id.liveitem_goods_price, "¥" + StringUtils.changeF2Y(item.getGoods().getPrice()));
    }
}
