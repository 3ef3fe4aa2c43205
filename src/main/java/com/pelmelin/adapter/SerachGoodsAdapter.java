/*
 * Shows a list of SerachGoods in a RecyclerView, where a null list entry becomes an empty-data row
 * and any other entry becomes a goods row with image, title, name and one of two price layouts.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all make the same null test on the same
 * entry, which keeps the holder casts in onBindViewHolder matched to the holder types that were
 * created. Each bound goods row carries its SerachGoods as a view tag and uses this adapter as its
 * click listener. onClick reads that tag back and passes it to the listener set through
 * setOnSerachGoodsClickListener.
 */
package com.pelmelin.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.model.SerachGoods;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

/**
 * 搜索商品
 *
 */

public class SerachGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The list passed to the constructor is kept as the same reference. It may contain null
     * entries, and each one is shown as an empty-data row.
     */
    List<SerachGoods> serachGoodsList;

    static final int TYPE_EMPTY = 0;
    static final int TYPE_DATA = 1;

    private OnSerachGoodsClickListener onSerachGoodsClickListener;

    /**
     * It can be set or replaced at any time. While it is null, clicks on rows are ignored.
     */
    public void setOnSerachGoodsClickListener(OnSerachGoodsClickListener onSerachGoodsClickListener) {
        this.onSerachGoodsClickListener = onSerachGoodsClickListener;
    }

    public SerachGoodsAdapter(List<SerachGoods> serachGoods) {
        serachGoodsList = serachGoods;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with [goodsA, null], position 0 gives TYPE_DATA and position 1 gives
        // TYPE_EMPTY.
        return serachGoodsList.get(position) == null ? TYPE_EMPTY : TYPE_DATA;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The viewType from getItemViewType picks the layout: TYPE_EMPTY inflates the empty-data
        // layout, and any other value inflates the goods item layout.
        return viewType == TYPE_EMPTY ? new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_recycler_emptydata, viewGroup, false)) : new SerachGoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_serach_goods, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        SerachGoods serachGoods = serachGoodsList.get(position);
        if (serachGoods != null) {
            SerachGoodsViewHolder serachGoodsViewHolder = (SerachGoodsViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(serachGoodsViewHolder.imageview, serachGoods.getGoodsImage());
            serachGoodsViewHolder.titleView.setText(serachGoods.getTitle());
            serachGoodsViewHolder.nameView.setText(serachGoods.getName());
            // Two prices appear only when the current price is nonzero and differs from the price.
            // For example, price 1000 with current price 800 shows a struck-through 1000 in
            // money1View and 800 in money2View. A current price of 0 or of 1000 falls to the
            // single-price branch.
            if (serachGoods.getPrice() != serachGoods.getCurrentPrice() && serachGoods.getCurrentPrice() != 0) {
                // setFlags replaces the paint's whole flag set rather than adding one flag. Both
                // branches set the visibility of all three money views, so a reused holder never
                // keeps views from the other layout.
                serachGoodsViewHolder.money1View.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                serachGoodsViewHolder.money1View.setText("¥" + StringUtils.changeF2Y(serachGoods.getPrice()));
                serachGoodsViewHolder.money2View.setText("¥" + StringUtils.changeF2YD(serachGoods.getCurrentPrice()));
                serachGoodsViewHolder.money1View.setVisibility(View.VISIBLE);
                serachGoodsViewHolder.money2View.setVisibility(View.VISIBLE);
                serachGoodsViewHolder.money0View.setVisibility(View.GONE);
            } else {
                serachGoodsViewHolder.money0View.setText("¥" + StringUtils.changeF2Y(serachGoods.getPrice()));
                serachGoodsViewHolder.money0View.setVisibility(View.VISIBLE);
                serachGoodsViewHolder.money1View.setVisibility(View.GONE);
                serachGoodsViewHolder.money2View.setVisibility(View.GONE);
            }
            // The key must be the same one that onClick reads, or clicks find no goods.
            serachGoodsViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, serachGoods);
            serachGoodsViewHolder.itemView.setOnClickListener(this);
        } else {
            EmptyDataViewHolder emptyDataViewHolder = (EmptyDataViewHolder) viewHolder;
            // Empty rows use nothing from the list entry and are only given a white background.
            emptyDataViewHolder.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return serachGoodsList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to SerachGoods without a type check, so views using this listener must
        // store only SerachGoods under this key. A view with no tag is ignored.
        Object object = v.getTag(com.priteria.im.R.string.define_0_var);
        if (onSerachGoodsClickListener != null && object != null) {
            onSerachGoodsClickListener.onSerachGoodsClick((SerachGoods) object);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which uses the matching
     * _ViewBinding class.
     */
    static class SerachGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serach_item_goods_image)
        ImageView imageview;

        @BindView(R.id.serach_item_goods_title)
        TextView titleView;
        @BindView(R.id.serach_item_goods_name)
        TextView nameView;

        @BindView(R.id.serach_item_goods_money_0)
        TextView money0View;

        @BindView(R.id.serach_item_goods_money_1)
        TextView money1View;

        @BindView(R.id.serach_item_goods_money_2)
        TextView money2View;

        public SerachGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 监听
     */
    public interface OnSerachGoodsClickListener {
        void onSerachGoodsClick(SerachGoods serachGoods);
    }
}
