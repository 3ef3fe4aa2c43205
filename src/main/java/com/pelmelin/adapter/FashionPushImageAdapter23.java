/*
 * Lists picked images and videos for upload as tiles, with a null entry standing for an add tile
 * whose caption shows how many items are picked out of six. The type from getItemViewType, 0 for
 * null and 1 otherwise, picks either the y_item_fashionpush_append23 layout or the image layout,
 * and also picks the bind branch. Taps are dispatched through tags: the add tile's String leads to
 * onAppend, and a delete control's Integer position leads to onRemove. A video tile's own tap
 * leads to onVideoCoverClick.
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
import com.pelmelin.model.FashionBitmap;

import java.util.List;

/**
 * 图像上传适配器
 */
public class FashionPushImageAdapter23 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public void setOnFashionPushImageClickListener(OnFashionPushImageClickListener onFashionPushImageClickListener) {
        this.onFashionPushImageClickListener = onFashionPushImageClickListener;
    }

    private OnFashionPushImageClickListener onFashionPushImageClickListener;

    /**
     * This is the caller's list, read live on each bind and count.
     */
    List<FashionBitmap> imageList;

    public FashionPushImageAdapter23(List<FashionBitmap> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [img, img, null] gives types 1, 1, 0.
        return imageList.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return i == 0 ? new AppendViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashionpush_append23, viewGroup, false))
                : new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashionpush_image, viewGroup, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            // The count includes the null add slot, so it is corrected below.
            int count = getItemCount();
            AppendViewHolder appendViewHolder = (AppendViewHolder) viewHolder;
            appendViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, "AppendImage");
            // In this branch the list holds at least one null, so the shown count is size minus
            // one. For example, [img, img, null] gives 3 - 1 = 2, and the caption reads (2/6).
            // Only one null is subtracted even if several are present. The DefaultLocale
            // suppression on this method covers this format call, which has no Locale.
            appendViewHolder.appendButtonText.setText(String.format("添加照片(%d/6)", imageList.indexOf(null) != -1 ? count - 1 : count));
            appendViewHolder.itemView.setOnClickListener(this);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            FashionBitmap fashionBitmap = imageList.get(i);
            if (!fashionBitmap.video) {
                imageViewHolder.textView.setVisibility(View.GONE);
                imageViewHolder.closeView.setVisibility(View.VISIBLE);
                // Reset because a recycled holder may still carry the video listener from an
                // earlier video tile.
                imageViewHolder.itemView.setOnClickListener(null);
            } else {
                imageViewHolder.closeView.setVisibility(View.GONE);
                imageViewHolder.textView.setVisibility(View.VISIBLE);
                imageViewHolder.itemView.setOnClickListener(videoCoverEditListener);
            }
            // The control is tagged even on video tiles, where it is hidden. The Integer is the
            // bind-time position that is passed to onRemove.
            imageViewHolder.closeView.setTag(com.priteria.im.R.string.define_0_var, i);
            imageViewHolder.closeView.setOnClickListener(this);
            imageViewHolder.imageView.setImageBitmap(fashionBitmap.bitmap);
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Video tiles use this listener instead of onClick, since the tile itself carries no tag to
     * dispatch on.
     */
    private View.OnClickListener videoCoverEditListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onFashionPushImageClickListener != null) onFashionPushImageClickListener.onVideoCoverClick();
        }
    };

    @Override
    public void onClick(View v) {
        if (onFashionPushImageClickListener != null) {
            // The tag type picks the callback; a view without a tag under this key is ignored.
            Object removeObject = v.getTag(com.priteria.im.R.string.define_0_var);
            if (removeObject instanceof String) {
                onFashionPushImageClickListener.onAppend();
            } else if (removeObject instanceof Integer) {
                onFashionPushImageClickListener.onRemove((Integer) removeObject);
            }
        }
    }

    static class AppendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.y_item_appleimage_text)
        TextView appendButtonText;

        public AppendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same fields and layout ids as FashionPushImageAdapter.ImageViewHolder.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.y_item_fashionpush_image)
        ImageView imageView;
        @BindView(R.id.y_item_fashionpush_delete)
        View closeView;
        @BindView(R.id.y_item_fashionpush_text)
        TextView textView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the add tile, for a delete control with its bind-time position, and for a tap
     * on a video tile.
     */
    public interface OnFashionPushImageClickListener {
        void onAppend();

        void onRemove(int position);

        void onVideoCoverClick();
    }
}
