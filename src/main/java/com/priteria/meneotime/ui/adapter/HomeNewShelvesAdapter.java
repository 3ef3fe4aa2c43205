/*
 * Binds new-arrival goods in a list where each item is either a normal product or a "more" entry.
 * A normal item fills the name, title, price and first cover in ll_newsheleves. An item with
 * isMore set hides that block and shows only the iv_newshelevs image.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeNewShelvesAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    /**
     * Snapshot of the constructor data; later changes to the adapter's data are not copied into
     * it, and convert reads its items from the base class instead.
     */
    List<Goods> list = new ArrayList<>();

    public HomeNewShelvesAdapter(@Nullable List<Goods> data) {
        super(R.layout.item_home_newshelves, data);
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        LinearLayout ll_newsheleves = helper.getView(R.id.ll_newsheleves);
        ImageView img = helper.getView(R.id.imageView2);
        ImageView imgMore = helper.getView(R.id.iv_newshelevs);
        if (!item.isMore()) {
            ll_newsheleves.setVisibility(View.VISIBLE);
            imgMore.setVisibility(View.GONE);
            helper.setText(R.id.newshelves_name, item.getName());
            helper.setText(R.id.newshelves_title, item.getTitle());
            helper.setText(R.id.newshelves_price, "¥" + StringUtils.changeF2YD(item.getPrice()));
            GlideUtils.display(mContext, img, item.getCovers().get(0));
        } else {
            ll_newsheleves.setVisibility(View.GONE);
            imgMore.setVisibility(View.VISIBLE);
        }
    }
}
