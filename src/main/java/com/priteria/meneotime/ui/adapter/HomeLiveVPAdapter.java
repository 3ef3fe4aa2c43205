/*
 * Pages through live-broadcast cards in a ViewPager, inflating a fresh card view for each page and
 * returning that view as the page key. Each card is laid out by getObj().getBegin(): 0 shows the
 * reminder block with a remind or reminded button chosen by isFocus, and 1 shows the live block
 * and makes the whole card clickable. Every click goes to the HomeLiveVPClick callback with the
 * page position and the view that was tapped, so the caller can tell a card tap from a remind or
 * reminded tap.
 */
package com.priteria.meneotime.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.HomePlayerListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveVPAdapter extends PagerAdapter {
    Context mContext;
    /**
     * The constructor replaces this list with its argument, which must be non-null because
     * getCount reads its size.
     */
    List<HomePlayerListBean> list = new ArrayList<>();
    HomeLiveVPClick viewpagerClick;


    public interface HomeLiveVPClick {
        void onHomeLiveVpClick(int position, View view);
    }

    public HomeLiveVPAdapter(Context mContext, List<HomePlayerListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public HomeLiveVPAdapter(Context mContext, List<HomePlayerListBean> list, HomeLiveVPClick viewpagerClick) {
        this.mContext = mContext;
        this.list = list;
        this.viewpagerClick = viewpagerClick;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself, so an identity comparison is enough to
        // match a page to its key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every page is stale, so notifyDataSetChanged
        // destroys and rebuilds all current pages instead of keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_liverecycler_v23, null);
        RelativeLayout rl_homelive_all = view.findViewById(R.id.rl_item_homelive);
        ImageView img = view.findViewById(R.id.iv_item_liverecycler);
        RelativeLayout rl_homelive_live = view.findViewById(R.id.rl_homelive_live);
        RelativeLayout rl_homelive_remind = view.findViewById(R.id.rl_homelive_remind);
        FontTextView tv_item_liverecycler_remindtitle = view.findViewById(R.id.tv_item_liverecycler_remindtitle);
        FontTextView tv_homelive_remind_remind = view.findViewById(R.id.tv_homelive_remind_remind);
        FontTextView tv_homelive_remind_reminded = view.findViewById(R.id.tv_homelive_remind_reminded);
        FontTextView tv_item_liverecycler_title = view.findViewById(R.id.tv_item_liverecycler_title);

        // With no obj, the card keeps its layout defaults and gets only the two remind-button
        // listeners below.
        if (list.get(position).getObj() != null) {
            GlideUtils.displaySmallPhoto(mContext, img, list.get(position).getObj().getWideCover());
            if (list.get(position).getObj().getBegin() == 0) {
                rl_homelive_live.setVisibility(View.GONE);
                rl_homelive_remind.setVisibility(View.VISIBLE);
                tv_item_liverecycler_remindtitle.setText(list.get(position).getObj().getName());
                if (list.get(position).getObj().isFocus()) {
                    tv_homelive_remind_remind.setVisibility(View.GONE);
                    tv_homelive_remind_reminded.setVisibility(View.VISIBLE);
                } else {
                    tv_homelive_remind_reminded.setVisibility(View.GONE);
                    tv_homelive_remind_remind.setVisibility(View.VISIBLE);
                }
            } else if (list.get(position).getObj().getBegin() == 1) {
                rl_homelive_remind.setVisibility(View.GONE);
                rl_homelive_live.setVisibility(View.VISIBLE);
                tv_item_liverecycler_title.setText(list.get(position).getObj().getName());
                rl_homelive_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpagerClick.onHomeLiveVpClick(position, rl_homelive_all);
                    }
                });
            }
        }

        // These listeners are attached in every state, so even a hidden button still carries a
        // click handler.
        tv_homelive_remind_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpagerClick.onHomeLiveVpClick(position, tv_homelive_remind_remind);
            }
        });
        tv_homelive_remind_reminded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpagerClick.onHomeLiveVpClick(position, tv_homelive_remind_reminded);
            }
        });
        // The page must be added to the container here; destroyItem removes the same view later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
