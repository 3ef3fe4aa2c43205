/*
 * Lists goods comments in a RecyclerView, one row per GoodsComment.Data, showing the author's icon
 * and name, the comment time, the text and a three-column grid of the comment's images. Each bind
 * builds a fresh RecyclerViewImageViewAdapter for the nested grid and registers this adapter as
 * its image click listener. onImageClick then passes the image URLs and the tapped index on to the
 * OnCommentImageClickListener set from outside. The comment list is held by reference, so callers
 * that change it must notify the adapter themselves.
 */
package com.pelmelin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.pelmelin.model.GoodsComment;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentAdapter.GoodsCommentViewHolder> implements RecyclerViewImageViewAdapter.OnImageClickListener {
    List<GoodsComment.Data> goodsCommentList;
    Context context;
    private OnCommentImageClickListener onCommentImageClickListener;

    public void setOnCommentImageClickListener(OnCommentImageClickListener onCommentImageClickListener) {
        this.onCommentImageClickListener = onCommentImageClickListener;
    }

    @Override
    public void onImageClick(String[] imageUrl, int index) {
        // With no listener set, image taps in every row are dropped.
        if (onCommentImageClickListener != null) {
            onCommentImageClickListener.onCommentImageGroupClick(imageUrl, index);
        }
    }

    public interface OnCommentImageClickListener {
        void onCommentImageGroupClick(String[] imageUrl, int index);
    }

    /**
     * The list is stored, not copied, and must be non-null because getItemCount and
     * onBindViewHolder read it directly.
     */
    public GoodsCommentAdapter(Context context, List<GoodsComment.Data> goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
        this.context = context;
    }

    @NonNull
    @Override
    public GoodsCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GoodsCommentViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.y_item_goodscomment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsCommentViewHolder goodsCommentViewHolder, int i) {
        GoodsComment.Data goodsComment = goodsCommentList.get(i);
        ImageLoader.loadBitmapImage(goodsCommentViewHolder.faceImageView, goodsComment.getUser().getIcon());
        // Formats ctime through DateFormatUtils with a month, day, hour and minute pattern.
        goodsCommentViewHolder.dateView.setText(DateFormatUtils.format("MM月dd日 HH时mm分", goodsComment.getCtime()));
        goodsCommentViewHolder.contentView.setText(goodsComment.getContent());
        goodsCommentViewHolder.nameView.setText(goodsComment.getUser().getName());
        List<String> imageArray = goodsComment.getImages();
        // A new child adapter on each bind means a recycled holder never keeps the images of the
        // row it showed before.
        RecyclerViewImageViewAdapter recyclerViewImageViewAdapter = new RecyclerViewImageViewAdapter(context, imageArray);
        recyclerViewImageViewAdapter.setOnImageClickListener(this);
        // Turning off nested scrolling, together with canScrollVertically returning false, keeps
        // the grid from taking vertical drags, so the outer comment list does the scrolling.
        goodsCommentViewHolder.imageLayout.setNestedScrollingEnabled(false);
        goodsCommentViewHolder.imageLayout.setLayoutManager(new GridLayoutManager(goodsCommentViewHolder.imageLayout.getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsCommentViewHolder.imageLayout.setAdapter(recyclerViewImageViewAdapter);
    }

    @Override
    public int getItemCount() {
        return goodsCommentList.size();
    }

    static class GoodsCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_goodscomment_image)
        ImageView faceImageView;
        @BindView(R.id.y_goodscomment_name)
        TextView nameView;
        @BindView(R.id.y_goodscomment_date)
        TextView dateView;
        @BindView(R.id.y_goodscomment_content)
        TextView contentView;
        @BindView(R.id.y_goodscomment_imagelist)
        RecyclerView imageLayout;

        public GoodsCommentViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; the inflated
            // layout must contain all five ids or the bind fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
