/*
 * Lists picked images and videos for upload as tiles, with a null entry in the list standing for
 * the add tile. getItemViewType gives 0 for null and 1 otherwise, and that code chooses both the
 * layout in onCreateViewHolder and the branch in onBindViewHolder. Taps are routed through tags:
 * the add tile carries a String, and each delete control carries its position as an Integer.
 * onClick turns those into onAppend or onRemove, while video tiles send item taps to
 * onVideoCoverClick through a separate listener.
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
public class FashionPushImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * May be called at any time; taps made while no listener is set are ignored.
     */
    public void setOnFashionPushImageClickListener(OnFashionPushImageClickListener onFashionPushImageClickListener) {
        this.onFashionPushImageClickListener = onFashionPushImageClickListener;
    }

    private OnFashionPushImageClickListener onFashionPushImageClickListener;

    /**
     * This is the caller's list, read live on every bind and count.
     */
    List<FashionBitmap> imageList;

    public FashionPushImageAdapter(List<FashionBitmap> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [bmp, null] yields types 1 and 0, so the last tile is the add tile.
        return imageList.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return i == 0 ? new AppendViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashionpush_append, viewGroup, false))
                : new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashionpush_image, viewGroup, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            AppendViewHolder appendViewHolder = (AppendViewHolder) viewHolder;
            // onClick treats any String tag as append; the text itself is never compared.
            appendViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, "AppendImage");
            appendViewHolder.itemView.setOnClickListener(this);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            FashionBitmap fashionBitmap = imageList.get(i);
            // Photos get a visible delete control and no item click. Videos hide the delete
            // control, show the label and open the cover editor on an item tap.
            if (!fashionBitmap.video) {
                imageViewHolder.textView.setVisibility(View.GONE);
                imageViewHolder.closeView.setVisibility(View.VISIBLE);
                // Clearing the listener matters because a recycled holder may still carry
                // videoCoverEditListener from an earlier video tile.
                imageViewHolder.itemView.setOnClickListener(null);
            } else {
                imageViewHolder.closeView.setVisibility(View.GONE);
                imageViewHolder.textView.setVisibility(View.VISIBLE);
                imageViewHolder.itemView.setOnClickListener(videoCoverEditListener);
            }
            // The stored position is the one at bind time, so onRemove receives the index the tile
            // had when it was last bound. For example, the third tile reports 2.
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
     * Kept separate from onClick because video tiles dispatch on the tile itself rather than on a
     * tag.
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
            Object removeObject = v.getTag(com.priteria.im.R.string.define_0_var);
            // Integer tags come from delete controls and String tags from the add tile. Anything
            // else, including no tag, does nothing.
            if (removeObject instanceof String) {
                onFashionPushImageClickListener.onAppend();
            } else if (removeObject instanceof Integer) {
                onFashionPushImageClickListener.onRemove((Integer) removeObject);
            }
        }
    }

    /**
     * Holds only the add tile view; no field in it is bound by id.
     */
    static class AppendViewHolder extends RecyclerView.ViewHolder {

        public AppendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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
     * Callbacks for a tap on the add tile, a tap on a delete control with its position, and a tap
     * on a video tile.
     */
    public interface OnFashionPushImageClickListener {
        void onAppend();

        void onRemove(int position);

        void onVideoCoverClick();
    }
}
