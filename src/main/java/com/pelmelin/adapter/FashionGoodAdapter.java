/*
 * Shows goods as cards with a cover image, title, name and price, and reports taps on a card's buy
 * view to an optional OnFashionGoodsItemListener. Each bind tags the buy view with its Goods under
 * key R.string.define_0_var and sets the adapter as its click listener, and onClick reads that tag
 * back. The goods list is held by reference, so its owner changes it and notifies the adapter.
 */
package com.pelmelin.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.priteria.meneotime.entity.Goods;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class FashionGoodAdapter extends RecyclerView.Adapter<FashionGoodAdapter.FashionGoodItemView> implements View.OnClickListener {
    List<Goods> goodsList;
    private OnFashionGoodsItemListener onFashionGoodsItemListener;

    @Override
    public void onClick(View v) {
        // Only a Goods tag is passed on, and nothing happens while no listener is set.
        Object object = v.getTag(R.string.define_0_var);
        if (object instanceof Goods) {
            if (onFashionGoodsItemListener != null) {
                onFashionGoodsItemListener.onFashionGoodsItemClick((Goods) object);
            }
        }
    }

    public interface OnFashionGoodsItemListener {
        void onFashionGoodsItemClick(Goods goods);
    }

    public void setOnFashionGoodsItemListener(OnFashionGoodsItemListener onFashionGoodsItemListener) {
        this.onFashionGoodsItemListener = onFashionGoodsItemListener;
    }

    public FashionGoodAdapter(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public FashionGoodItemView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FashionGoodItemView(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_fashiongoods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FashionGoodItemView fashionGoodItemView, int i) {
        Goods goods = goodsList.get(i);
        // Only the first cover is shown, so each goods needs at least one cover.
        ImageLoader.loadBitmapImage(fashionGoodItemView.goodImageview, goods.getCovers().get(0));
        fashionGoodItemView.titleView.setText(goods.getTitle());
        fashionGoodItemView.nameView.setText(goods.getName());
        fashionGoodItemView.moneyView.setText("¥" + StringUtils.changeF2YD(goods.getPrice()));
        // Only the buy view reports clicks through this adapter, not the whole card.
        fashionGoodItemView.buyView.setTag(R.string.define_0_var,goods);
        fashionGoodItemView.buyView.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class FashionGoodItemView extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.fashiongoods_item_image)
        ImageView goodImageview;
        @BindView(com.priteria.meneotime.R.id.fashiongoods_item_title)
        TextView titleView;
        @BindView(com.priteria.meneotime.R.id.fashiongoods_item_name)
        TextView nameView;
        @BindView(com.priteria.meneotime.R.id.fashiongoods_item_money)
        TextView moneyView;
        @BindView(com.priteria.meneotime.R.id.fashiongoods_item_button)
        TextView buyView;

        public FashionGoodItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all of the paint's flags with the underline flag alone, so
            // anti-aliasing is turned back on right after.
            buyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            buyView.getPaint().setAntiAlias(true);
        }
    }
}
