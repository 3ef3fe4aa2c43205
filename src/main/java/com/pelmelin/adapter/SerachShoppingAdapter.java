/*
 * Shows a list of SerachShop in a RecyclerView, where null entries become empty-data rows and
 * other entries become shop rows with an image, shop name and description. getItemViewType,
 * onCreateViewHolder and onBindViewHolder share one rule, a null entry for the empty type, which
 * keeps the holder casts valid. Shop rows carry their SerachShop as a tag under define_0_var with
 * this adapter as the click listener, and onClick forwards the tagged shop to the listener set
 * through setOnSerachShopClickListener.
 */
package com.pelmelin.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.pelmelin.model.SerachShop;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

/**
 * 搜索商家
 *
 */

public class SerachShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * This is the constructor's list held by reference. Null entries are allowed and are shown as
     * empty-data rows.
     */
    List<SerachShop> serachShoprList;

    static final int TYPE_EMPTY = 0;
    static final int TYPE_DATA = 1;


    private OnSerachShopClickListener onSerachShopClickListener;

    public void setOnSerachShopClickListener(OnSerachShopClickListener onSerachShopClickListener) {
        this.onSerachShopClickListener = onSerachShopClickListener;
    }

    public SerachShoppingAdapter(List<SerachShop> serachShopList) {
        this.serachShoprList = serachShopList;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with [shopA, null, shopB], the positions give TYPE_DATA, TYPE_EMPTY and
        // TYPE_DATA.
        return serachShoprList.get(position) == null ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return viewType == TYPE_EMPTY ? new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_recycler_emptydata, viewGroup, false)) : new SerachShopViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_serach_shopping, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SerachShop serachShop = serachShoprList.get(i);
        if (serachShop != null) {
            // This cast holds because a non-null entry got TYPE_DATA, and onCreateViewHolder
            // created a SerachShopViewHolder for that type.
            SerachShopViewHolder serachShopViewHolder = (SerachShopViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(serachShopViewHolder.shopImageView, serachShop.getShopImage());
            serachShopViewHolder.textView.setText(serachShop.getDescribe());
            serachShopViewHolder.titleView.setText(serachShop.getShopName());
            // The tag stores the shop for onClick to read, and the key must match the one used
            // there.
            serachShopViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, serachShop);
            serachShopViewHolder.itemView.setOnClickListener(this);
        } else {
            EmptyDataViewHolder emptyDataViewHolder = (EmptyDataViewHolder) viewHolder;
            // Empty rows take no data and are only given a white background.
            emptyDataViewHolder.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return serachShoprList.size();
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag(com.priteria.im.R.string.define_0_var);
        // The instanceof test also rejects a missing tag. Clicks are ignored until a listener is
        // set.
        if (object instanceof SerachShop && onSerachShopClickListener != null) {
            onSerachShopClickListener.onSerachShopClick((SerachShop) object);
        }
    }

    /**
     * Its three fields are filled by ButterKnife.bind in the constructor and then written in
     * onBindViewHolder.
     */
    static class SerachShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serach_item_shopping_image)
        ImageView shopImageView;

        @BindView(R.id.serach_item_shopping_title)
        TextView titleView;
        @BindView(R.id.serach_item_shopping_text)
        TextView textView;

        public SerachShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 监听
     */
    public interface OnSerachShopClickListener {
        void onSerachShopClick(SerachShop serachShop);
    }


}
