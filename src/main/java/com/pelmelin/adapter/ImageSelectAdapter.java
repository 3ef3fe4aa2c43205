/*
 * Drives an image picker grid in which a null list entry stands for a camera button and every
 * other entry is an ImageSelect picture cell. getItemViewType maps null to type 0 and anything
 * else to type 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder stores
 * what a tap should mean as view tags on the row. One shared onClick reads those tags back and
 * calls onCamera or onImageSelect on the listener set from outside.
 */
package com.pelmelin.adapter;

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
import com.pelmelin.model.ImageSelect;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<ImageSelect> imageSelectList;

    private OnImageSelectClickListener onImageSelectClickListener;

    public interface OnImageSelectClickListener {
        void onCamera();

        void onImageSelect(ImageSelect imageSelect, int position);
    }

    public void setOnImageSelectClickListener(OnImageSelectClickListener onImageSelectClickListener) {
        this.onImageSelectClickListener = onImageSelectClickListener;
    }

    @Override
    public void onClick(View v) {
        Object clickObject = v.getTag(R.string.define_0_var);
        // Taps on untagged views, and taps made before a listener is set, are ignored.
        if (clickObject == null || onImageSelectClickListener == null) return;

        if (clickObject instanceof String) {
            String actionName = String.valueOf(clickObject);
            if (actionName.equals("OpenCamera")) {
                onImageSelectClickListener.onCamera();
            }
        } else if (clickObject instanceof ImageSelect) {
            // The position tag was stored as an Integer at bind time and is unboxed here; it is
            // the adapter position as of that bind.
            onImageSelectClickListener.onImageSelect((ImageSelect) clickObject, (int) v.getTag(R.string.define_1_var));

        }
    }

    public ImageSelectAdapter(List<ImageSelect> imageSelectList) {
        this.imageSelectList = imageSelectList;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the camera button and type 1 a picture; onCreateViewHolder and
        // onBindViewHolder both depend on this split.
        return imageSelectList.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return i == 0 ? new ImageSelectButtonViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(com.priteria.meneotime.R.layout.y_imageselectitem_opencamcre, viewGroup, false)) :
                new ImageSelectViewHolder(LayoutInflater.from(viewGroup.getContext()).
                        inflate(com.priteria.meneotime.R.layout.y_imageselectitem_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ImageSelect imageSelect = imageSelectList.get(i);
        if (imageSelect == null) {
            viewHolder.itemView.setTag(R.string.define_0_var, "OpenCamera");
        } else {
            // The cast holds because a non-null entry always reports type 1 and so was given an
            // ImageSelectViewHolder.
            ImageSelectViewHolder imageSelectViewHolder = (ImageSelectViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(imageSelectViewHolder.imageView, imageSelect.getPath());
            // A non-zero index shows that number on an orange circle, so index 2 shows "2"; index
            // 0 shows the radio box icon with no text.
            if (imageSelect.getIndex() != 0) {
                imageSelectViewHolder.statusView.setBackgroundResource(com.priteria.meneotime.R.drawable.circular_orange);
                imageSelectViewHolder.statusView.setText(String.valueOf(imageSelect.getIndex()));
            } else {
                imageSelectViewHolder.statusView.setBackgroundResource(com.priteria.meneotime.R.mipmap.icon_radiobox);
                imageSelectViewHolder.statusView.setText("");
            }
            // Both tags are rewritten on every bind, so a recycled picture row never reports the
            // picture or position it showed earlier.
            viewHolder.itemView.setTag(R.string.define_0_var, imageSelect);
            viewHolder.itemView.setTag(R.string.define_1_var, i);
        }
        viewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return imageSelectList.size();
    }

    static class ImageSelectButtonViewHolder extends RecyclerView.ViewHolder {
        public ImageSelectButtonViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_image_image)
        ImageView imageView;
        @BindView(com.priteria.meneotime.R.id.y_image_select)
        TextView statusView;

        public ImageSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
