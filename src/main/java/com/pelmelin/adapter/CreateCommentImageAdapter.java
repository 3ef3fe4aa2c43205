/*
 * Shows a list of image paths as tiles: a null entry becomes an append tile, and every other entry
 * becomes an image with a delete control. Clicks are turned into listener calls: the append tile
 * reports onAppend, and a delete control reports onRemove with its position. The adapter never
 * changes the list itself. The listener's owner edits it and calls notify, and the rebind that
 * follows refreshes the tags and the counter.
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

public class CreateCommentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, so edits made to it by a listener show after a notify call.
     */
    List<String> imageUrlList;
    private OnCreateCommentImageClickListener onCreateCommentImageClickListener;

    public void setOnCreateCommentImageClickListener(OnCreateCommentImageClickListener onCreateCommentImageClickListener) {
        this.onCreateCommentImageClickListener = onCreateCommentImageClickListener;
    }

    public CreateCommentImageAdapter(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks a null entry, the append tile; any non-null path is type 1, an image.
        // onCreateViewHolder and onBindViewHolder both rely on this mapping.
        return imageUrlList.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return i == 0 ? new AppendViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.y_item_comment_append, viewGroup, false)) :
                new ImageViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.y_item_exchange_image, viewGroup, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            AppendViewHolder appendViewHolder = (AppendViewHolder) viewHolder;
            // Counts images as all entries minus the one null slot, e.g. [a, b, null] shows 2 of
            // 6. max keeps the shown count from going negative.
            appendViewHolder.appendMsgView.setText(String.format("上传照片(%d/6)", Math.max(0,
                    getItemCount() - 1)));
            // A String tag marks the append tile. onClick tells it apart from a delete control
            // only by the tag's type, so the text itself is never read.
            appendViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, "AppendImage");
            appendViewHolder.itemView.setOnClickListener(this);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(imageViewHolder.imageView, imageUrlList.get(i));
            // The position is stored at bind time. It stays correct only while every list change
            // is followed by a rebind, as notifyDataSetChanged does.
            imageViewHolder.closeView.setTag(com.priteria.im.R.string.define_0_var, i);
            imageViewHolder.closeView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrlList.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks do nothing.
        if (onCreateCommentImageClickListener != null) {
            Object object = view.getTag(com.priteria.im.R.string.define_0_var);
            if (object instanceof String)//append image
                onCreateCommentImageClickListener.onAppend();
            else if (object instanceof Integer)//delete image index
                onCreateCommentImageClickListener.onRemove((Integer) object);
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

    static class AppendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_item_appleimage_text)
        TextView appendMsgView;

        public AppendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks from the tiles: onAppend for the append tile, and onRemove with the tapped image's
     * list position.
     */
    public interface OnCreateCommentImageClickListener {
        void onAppend();

        void onRemove(int index);
    }
}
