/*
 * Binds live-room goods into pop_item_liveroom rows. Each row shows the first cover image, the
 * goods title and name, and a price made from StringUtils.changeF2Y with a ¥ prefix. Taps on the
 * rl_pop_liveroom_goods container are passed to the owner's child-click handler.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.LiveGoodsListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class PopLiveRoomdGoodsAdapter extends BaseQuickAdapter<LiveGoodsListBean.DataBean, BaseViewHolder> {
    public PopLiveRoomdGoodsAdapter(@Nullable List<LiveGoodsListBean.DataBean> data) {
        super(R.layout.pop_item_liveroom, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveGoodsListBean.DataBean item) {
        ImageView img = helper.getView(R.id.iv_popitem_liveroom);
        // Only the first cover is used, so each goods needs a cover list with at least one entry.
        GlideUtils.display(mContext,img,item.getGoods().getCovers().get(0));
        helper.setText(R.id.tv_liveroom_goodstitle,item.getGoods().getTitle());
        helper.setText(R.id.tv_liveroom_goodsname, item.getGoods().getName());
        helper.setText(R.id.tv_liveroom_goodsprice,"¥"+ StringUtils.changeF2Y(item.getGoods().getPrice()));
        helper.addOnClickListener(R.id.rl_pop_liveroom_goods);
    }
}
