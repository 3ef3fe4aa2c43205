/*
 * Feeds a ViewPager with one newly inflated page per Goods. Each page shows its position out of
 * the total, brand title, name, price and first cover image. instantiateItem adds each page to the
 * container and returns the page as its own key, which isViewFromObject compares by identity and
 * destroyItem removes again. Taps on a page's click area report the page index to an optional
 * listener.
 */
package com.priteria.meneotime.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 新品上架
 */

public class NewShelvesAdapter extends PagerAdapter {

    Context mContext;
    NewShelvesClickListner newShelvesClickListner;
    /**
     * Replaced by the caller's list in either constructor, so the page count follows that list and
     * changes show only after the pager is refreshed.
     */
    List<Goods> list=new ArrayList<>();

    /**
     * Without a listener, page taps are dropped by the null check in the click handler.
     */
    public NewShelvesAdapter(Context mContext, List<Goods> list){
        this.mContext = mContext;
        this.list = list;
    }

    public NewShelvesAdapter(Context mContext, List<Goods> list, NewShelvesClickListner newShelvesClickListner){
        this.mContext = mContext;
        this.list = list;
        this.newShelvesClickListner = newShelvesClickListner;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating with a null parent ignores the layout params set on the layout's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_newshelves_new, null);
        ImageView img = (ImageView) view.findViewById(R.id.item_iv_home_newshelves);
        FontTextView tv_position = (FontTextView) view.findViewById(R.id.tv_newshelves_position);
        FontTextView tv_num = (FontTextView) view.findViewById(R.id.tv_newshelves_num);
        FontTextView tv_brand = (FontTextView) view.findViewById(R.id.tv_newshelves_brand);
        FontTextView tv_title = (FontTextView) view.findViewById(R.id.tv_newshelves_title);
        FontTextView tv_price = (FontTextView) view.findViewById(R.id.tv_newshelves_price);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_newshelves_click);
        LinearLayout llMore = (LinearLayout) view.findViewById(R.id.ll_newshevles_more);

        // Only the last page shows the ll_newshevles_more block; every page is newly inflated, so
        // the other pages keep the layout's default visibility.
        if (position==list.size()-1){
            llMore.setVisibility(View.VISIBLE);
        }

        // The index is shown 1-based against the total: with 5 goods the first page reads 1 and 5,
        // and the last page reads 5 and 5.
        tv_position.setText(""+(position+1));
        tv_num.setText(""+list.size());
        tv_brand.setText(list.get(position).getTitle());
        tv_title.setText(list.get(position).getName());
        tv_price.setText("¥"+ StringUtils.changeF2YD(list.get(position).getPrice()));

        // Only the first cover is shown; with no covers the image keeps its layout default.
        if (list.get(position).getCovers()!=null && !list.get(position).getCovers().isEmpty()){
            //图片
            GlideUtils.displaySmallPhoto(mContext, img, list.get(position).getCovers().get(0));
        }

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newShelvesClickListner != null) {
                    // position is the index captured when this page was built, which is the index
                    // into list.
                    newShelvesClickListner.newShelvesClick(position);
                }
            }
        });

        container.addView(view);

        // The view itself is the key object, which matches the identity test in isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface NewShelvesClickListner{
        void newShelvesClick(int position);
    }
}
