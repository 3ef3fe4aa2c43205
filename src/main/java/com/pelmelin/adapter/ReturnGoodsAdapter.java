/*
 * Shows the photos picked for a return request plus an add-photo tile, where a null URL entry
 * marks the add tile. Clicks on both kinds of row go to this adapter's onClick, which reads a tag
 * set during binding: a String tag means add, and an Integer tag is the position to remove. Those
 * calls go to the listener set by setOnReturnGoodsClickListener, and nothing happens while none is
 * set.
 */
package com.pelmelin.adapter;

import android.annotation.SuppressLint;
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
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class ReturnGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private OnReturnGoodsClickListener onReturnGoodsClickListener;
    /**
     * Package-visible and shared with the caller. Null entries become add tiles, and all other
     * entries are image URLs.
     */
    List<String> imageUrlList;

    public void setOnReturnGoodsClickListener(OnReturnGoodsClickListener onReturnGoodsClickListener) {
        this.onReturnGoodsClickListener = onReturnGoodsClickListener;
    }

    public ReturnGoodsAdapter(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add tile and 1 is a photo row.
        return imageUrlList.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new AppendViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_exchange_append, viewGroup, false));
        } else {
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_exchange_image, viewGroup, false));
        }
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            AppendViewHolder appendViewHolder = (AppendViewHolder) viewHolder;
            // One is subtracted for the add tile itself. For example, with three photos plus the
            // tile, getItemCount() is 4 and the text shows 3/9.
            appendViewHolder.appendMsgView.setText(String.format("上传照片(%d/9)", Math.max(0, (getItemCount() - 1))));
            appendViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, "AppendImage");
            appendViewHolder.itemView.setOnClickListener(this);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(imageViewHolder.imageView, imageUrlList.get(i));
            // The tag is the position at bind time, so onRemove receives the index into
            // imageUrlList as it stood at this bind.
            imageViewHolder.closeView.setTag(com.priteria.im.R.string.define_0_var, i);
            imageViewHolder.closeView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrlList.size();
    }

    @Override
    public void onClick(View v) {
        if (onReturnGoodsClickListener != null) {
            // Uses the same tag key as onBindViewHolder, and views with neither kind of tag are
            // ignored.
            Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
            if (tag instanceof String) {
                onReturnGoodsClickListener.onAppend();
            } else if (tag instanceof Integer) {
                onReturnGoodsClickListener.onRemove((Integer) tag);
            }
        }
    }

    /**
     * The adapter itself never changes imageUrlList, so removing the entry and notifying the
     * adapter are left to the listener.
     */
    public interface OnReturnGoodsClickListener {
        void onAppend();

        void onRemove(int i);
    }

    static class AppendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_item_appleimage_text)
        TextView appendMsgView;

        public AppendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_item_exchange_image)
        ImageView imageView;
        @BindView(R.id.y_item_exchange_delete)
        View closeView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
