/*
 * Shows one page per ZoneArticleAll in a ViewPager. Each page inflates a card layout, loads the
 * article's cover through GlideUtils and sends taps to the ViewpagerClick with that page's index.
 * The pager keeps the inflated view itself as the page object, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.priteria.meneotime.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ZoneArticleAll;
import com.priteria.meneotime.utils.GlideUtils;

import java.util.List;

/**
 * The fashion-article cards of the home page: one cover per article; a tap reports the card's
 * position to the ViewpagerClick.
 */
public class ViewPagerCardAdapter extends PagerAdapter {

    public interface ViewpagerClick {
        void oClick(int position);
    }

    private Context context;
    private List<ZoneArticleAll> list;
    private ViewpagerClick viewpagerClick;

    public ViewPagerCardAdapter(Context context, List<ZoneArticleAll> list, ViewpagerClick viewpagerClick) {
        this.context = context;
        // The list is kept by reference, not copied, so later changes to it reach the pager only
        // after notifyDataSetChanged.
        this.list = list;
        this.viewpagerClick = viewpagerClick;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null root, so the card's own root layout parameters are dropped and the
        // container's defaults apply.
        View view = View.inflate(context, R.layout.item_card_viewpager, null);
        ImageView cover = (ImageView) view.findViewById(R.id.iv_card_cover);
        GlideUtils.display(context, cover, list.get(position).getCover());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the page was made, so it stays
                // correct only while the list is not reordered under an existing page.
                viewpagerClick.oClick(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
