/*
 * Binds live-broadcast cards in a list, the RecyclerView form of the pager cards. getBegin 0 shows
 * the reminder block, with remind or reminded chosen by isFocus, and 1 shows the live block with
 * its title. Clicks are not handled here: the card and both remind buttons are registered through
 * addOnClickListener for the owner to handle.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.HomePlayerListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class HomeLiveresaleAdapter extends BaseQuickAdapter<HomePlayerListBean, BaseViewHolder> {


    public HomeLiveresaleAdapter(@Nullable List<HomePlayerListBean> data) {
        super(R.layout.item_home_liverecycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlayerListBean item) {
        ImageView img = helper.getView(R.id.iv_item_liverecycler);
            // A null obj leaves the card's image and blocks untouched, though the click
            // registrations below still run.
            if (item.getObj() != null) {
                GlideUtils.displaySmallPhoto(mContext, img, item.getObj().getWideCover());
                if (item.getObj().getBegin() == 0) {
                    helper.setGone(R.id.rl_homelive_live, false);
                    helper.setVisible(R.id.rl_homelive_remind, true);
                    helper.setText(R.id.tv_item_liverecycler_remindtitle, item.getObj().getName());
                    if (item.getObj().isFocus()) {
                        helper.setGone(R.id.tv_homelive_remind_remind, false);
                        helper.setVisible(R.id.tv_homelive_remind_reminded, true);
                    } else {
                        helper.setGone(R.id.tv_homelive_remind_reminded, false);
                        helper.setVisible(R.id.tv_homelive_remind_remind, true);
                    }
                } else if (item.getObj().getBegin() == 1) {
                    helper.setGone(R.id.rl_homelive_remind, false);
                    helper.setVisible(R.id.rl_homelive_live, true);
                    helper.setText(R.id.tv_item_liverecycler_title, item.getObj().getName());
                }
            }
        helper.addOnClickListener(R.id.rl_item_homelive);
        helper.addOnClickListener(R.id.tv_homelive_remind_remind);
        helper.addOnClickListener(R.id.tv_homelive_remind_reminded);
    }
}
