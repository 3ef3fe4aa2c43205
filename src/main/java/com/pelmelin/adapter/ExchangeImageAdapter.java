/*
 * Lists image paths as tiles: a null entry becomes an append tile, and each non-null path becomes
 * an image with a delete control, with a counter over 9. The adapter only reports clicks through
 * OnExchangeImageClickListener: onAppend for the append tile, and onRemove with a position for a
 * delete control. It never edits the list; whoever owns the list changes it and notifies this
 * adapter.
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

public class ExchangeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener{
    /**
     * Held by reference, so the shown content follows its changes only after a notify call.
     */
    List<String> imageUrlList;
    private OnExchangeImageClickListener onExchangeImageClickListener;

    public void setOnExchangeImageClickListener(OnExchangeImageClickListener onExchangeImageClickListener) {
        this.onExchangeImageClickListener = onExchangeImageClickListener;
    }

    public ExchangeImageAdapter(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry means the append tile (type 0); anything else is an image (type 1).
        return imageUrlList.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Chooses the append layout for type 0 and the image-tile layout otherwise.
        return i == 0 ? new AppendViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.y_item_exchange_append, viewGroup, false)) :
                new ImageViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.y_item_exchange_image, viewGroup, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 0) {
            AppendViewHolder appendViewHolder = (AppendViewHolder) viewHolder;
            // The image count is all entries minus the one null slot, e.g. five paths plus null
            // show 5 of 9. max stops it from going below 0.
            appendViewHolder.appendMsgView.setText(String.format("上传照片(%d/9)", Math.max(0,
                    getItemCount() - 1)));
            appendViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, "AppendImage");
            appendViewHolder.itemView.setOnClickListener(this);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(imageViewHolder.imageView, imageUrlList.get(i));
            // onClick reads this position tag back. It is only current while each list change is
            // followed by a rebind.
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
        if (onExchangeImageClickListener != null) {
            Object object = view.getTag(com.priteria.im.R.string.define_0_var);
            // The tag's type picks the action: a String means append, and an Integer is the
            // position to remove. Any other tag is ignored.
            if (object instanceof String)//append image
                onExchangeImageClickListener.onAppend();
            else if (object instanceof Integer)//delete image index
                onExchangeImageClickListener.onRemove((Integer) object);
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
     * onRemove receives the list position of the tapped image.
     */
    public interface OnExchangeImageClickListener {
        void onAppend();

        void onRemove(int index);
    }
}
