/*
 * Binds a mixed live list in which each LiveListShowBean's item type picks its row layout. Type 0
 * rows show a notice card: cover, host icon, title, host code, reminder button, start time and a
 * horizontal strip of recommended goods. Types 1 and 2 share one layout that shows cover, host
 * icon, name, viewer count and description. Row taps are reported through the base adapter's
 * child-click registration. Taps on a recommended goods item go to the itemGoodsListener given at
 * construction.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.LiveListShowBean;
import com.priteria.meneotime.entity.LiveRecommendListBean;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseMultiItemQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.CircleImageView;

import java.util.List;

/**
 * describe: 直播列表
 */

public class LiveListAdapter extends BaseMultiItemQuickAdapter<LiveListShowBean, BaseViewHolder> {

    private RecyclerView recyclerView;
    private LiveItemGoodsAdapter liveItemGoodsAdapter;

    /**
     * Called with no null check whenever a recommended goods item is tapped, so it must be
     * non-null if any notice row has goods.
     */
    private itemGoodsListener itemGoodsListener;

    /**
     * Types 1 and 2 map to the same layout and differ only in their key, while type 0 uses its own
     * notice layout.
     */
    public LiveListAdapter(@Nullable List<LiveListShowBean> data, LiveListAdapter.itemGoodsListener itemGoodsListener) {
        super(data);
        // 0: live notice, 1: live now, 2: live feeds
        addItemType(0, R.layout.item_livelist_type3);
        addItemType(1, R.layout.item_livelist_type1);
        addItemType(2, R.layout.item_livelist_type1);
        this.itemGoodsListener = itemGoodsListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListShowBean item) {
        ImageView img;
        CircleImageView imgAuthor;
        // The view type is read from the holder, so the branch follows the layout inflated for
        // this row; a type other than 0, 1 or 2 binds nothing here and gets only the fr_liveitem
        // registration below.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imgNotice = helper.getView(R.id.item_live_roominfo);
                GlideUtils.display(mContext, imgNotice, item.getCover());
                CircleImageView imgAuthor3 = helper.getView(R.id.iv_liveitem_circle_3);
                GlideUtils.displaySmallPhoto(mContext, imgAuthor3, item.getOwnIcon());

                helper.setText(R.id.tv_owname_3, item.getLiveNoticeName());
                helper.setText(R.id.tv_liveitem_title3, item.getTitle());
                helper.setText(R.id.tv_liveitem_livecode, "主播id: " + item.getLiveCode());

                // The reminder label is set from isFocus at bind time, so after focus changes the
                // row must be bound again for the label to change.
                if (item.isFocus()) {
                    helper.setText(R.id.btn_liveitem_focus, "已提醒");
                } else {
                    helper.setText(R.id.btn_liveitem_focus, "加入提醒");
                }


                // A start time of zero or less leaves tv_livenotice_time untouched, so a recycled
                // holder can keep the previous row's time text; otherwise the date from
                // DateUtils.dateFormatMore is put into the live_notice_time string through
                // String.format.
                if (item.getStartTime() > 0) {
                    String startTime = mContext.getResources().getString(R.string.live_notice_time);
                    helper.setText(R.id.tv_livenotice_time, String.format(startTime, DateUtils.dateFormatMore(item.getStartTime())));
                }
                // A fresh horizontal goods list and adapter are built on every bind. The two
                // fields hold only the most recently bound row's. A null or empty recommend list
                // hides recycler_liveitem.
                if (item.getLiveRecommendList() != null && item.getLiveRecommendList().size() > 0) {
                    helper.setVisible(R.id.recycler_liveitem,true);
                    // Final so that the anonymous click listener below reads this row's own list.
                    final List<LiveRecommendListBean> listItem = item.getLiveRecommendList();
                    // The horizontal orientation makes the goods scroll sideways inside the
                    // vertical list, and with nested scrolling off the strip stays out of the
                    // outer list's nested scroll.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView = helper.getView(R.id.recycler_liveitem);
                    recyclerView.setLayoutManager(layoutManager);
                    liveItemGoodsAdapter = new LiveItemGoodsAdapter(listItem);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setAdapter(liveItemGoodsAdapter);

                    liveItemGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position is the index inside this row's recommend list: the
                            // tapped goods of this row is handed on.
                            itemGoodsListener.itemGoodsListener(listItem.get(position));
                        }
                    });
                } else {
                    helper.setGone(R.id.recycler_liveitem, false);
                }

                // Only notice rows register the focus button as a child click, so
                // btn_liveitem_focus taps arrive only from type 0 rows.
                helper.addOnClickListener(R.id.btn_liveitem_focus);
                break;
            case 1:
            case 2:
                img = helper.getView(R.id.item_favorite_img);
                GlideUtils.display(mContext, img, item.getCover());
                imgAuthor = helper.getView(R.id.iv_anchor_circle);
                GlideUtils.displaySmallPhoto(mContext, imgAuthor, item.getOwnIcon());

                helper.setText(R.id.tv_owname, item.getOwnName());
                helper.setText(R.id.tv_liveitem_looknum, item.getLookNum() + "人观看");
                helper.setText(R.id.tv_liveitem_title, item.getDesc());
                break;
        }
        // Placed after the switch so that rows of types 0, 1 and 2 all report taps on fr_liveitem.
        helper.addOnClickListener(R.id.fr_liveitem);
    }

    /**
     * Receives the tapped goods item of a notice row's recommend list.
     */
    public interface itemGoodsListener {
        void itemGoodsListener(LiveRecommendListBean goods);
    }
}
