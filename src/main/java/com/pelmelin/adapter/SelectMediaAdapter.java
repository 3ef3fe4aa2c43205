/*
 * Shows a mixed list of images and videos for picking, one cell layout per kind. Each cell gets a
 * select badge and a mask that reflect the item's index and enable flag. At bind time the model
 * and its position are stored as tags on the cell and on its badge. Two shared click listeners
 * read those tags back and forward to a listener set from outside. The list is read in place, and
 * its entries decide the view type, the layout and the holder cast.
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
import com.pelmelin.model.SelectImageMedia;
import com.pelmelin.model.SelectMedia;
import com.pelmelin.model.SelectVideoMedia;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class SelectMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The callback receives the clicked model and the adapter position it had when it was last
     * bound.
     */
    public interface SelectMediaOnClickListener {
        void onClickItem(SelectMedia selectMedia, int position);

        void onClickSelectButton(SelectMedia selectMedia, int position);
    }

    private SelectMediaOnClickListener selectMediaOnClickListener;

    public void setSelectMediaOnClickListener(SelectMediaOnClickListener selectMediaOnClickListener) {
        this.selectMediaOnClickListener = selectMediaOnClickListener;
    }

    /**
     * The list is kept as passed in, so the caller's later edits show up on the next count or
     * bind.
     */
    List<SelectMedia> selectMediaList;

    public SelectMediaAdapter(List<SelectMedia> selectMediaList) {
        this.selectMediaList = selectMediaList;
    }

    @Override
    public int getItemViewType(int position) {
        SelectMedia selectMedia = selectMediaList.get(position);
        // SelectImageMedia gets type 0 and every other entry gets type 1, which means the video
        // layout.
        return (selectMedia instanceof SelectImageMedia) ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for its layout params but not attached, since the
        // RecyclerView attaches the cell itself.
        return viewType == 0 ?
            new SelectMediaImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.priteria.meneotime.R.layout.y_mediaselect_image, parent, false)) :
            new SelectMediaVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.priteria.meneotime.R.layout.y_mediaselect_video, parent, false));
    }

    /**
     * Handles a tap on a whole cell. It does nothing unless both tags from onBindViewHolder are
     * present with the right types, and it forwards whether or not the item is enabled.
     */
    private View.OnClickListener itemViewClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object mediaParam = v.getTag(R.string.define_0_var);
            Object indexParam = v.getTag(R.string.define_1_var);
            if (!(mediaParam instanceof SelectMedia) || !(indexParam instanceof Integer)) {
                return;
            }
            if (selectMediaOnClickListener != null) {
                selectMediaOnClickListener.onClickItem((SelectMedia) mediaParam, (Integer) indexParam);
            }
        }
    };

    /**
     * Handles a tap on the select badge with the same tag checks. It also requires isEnable, so
     * taps on masked, disabled items are dropped.
     */
    private View.OnClickListener selectButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object mediaParam = v.getTag(R.string.define_0_var);
            Object indexParam = v.getTag(R.string.define_1_var);
            if (!(mediaParam instanceof SelectMedia) || !(indexParam instanceof Integer)) {
                return;
            }
            if (selectMediaOnClickListener != null && ((SelectMedia) mediaParam).isEnable()) {
                selectMediaOnClickListener.onClickSelectButton((SelectMedia) mediaParam, (Integer) indexParam);
            }
        }
    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectMedia selectMedia = selectMediaList.get(position);
        // This test matches getItemViewType, so the holder cast below always meets the kind of
        // holder that onCreateViewHolder built for this position.
        if (selectMedia instanceof SelectImageMedia) {
            SelectMediaImageViewHolder selectMediaImageViewHolder = (SelectMediaImageViewHolder) holder;
            SelectImageMedia selectImageMedia = (SelectImageMedia) selectMedia;
            ImageLoader.loadBitmapImage(selectMediaImageViewHolder.imageView, selectImageMedia.getPath());
            // An index of 0 means not selected and shows the empty radio box. Any other index
            // shows its number on the orange circle, so index 2 shows "2".
            if (selectImageMedia.getIndex() != 0) {
                selectMediaImageViewHolder.selectView.setBackgroundResource(com.priteria.meneotime.R.drawable.circular_orange);
                selectMediaImageViewHolder.selectView.setText(String.valueOf(selectImageMedia.getIndex()));
            } else {
                selectMediaImageViewHolder.selectView.setBackgroundResource(com.priteria.meneotime.R.mipmap.icon_radiobox);
                selectMediaImageViewHolder.selectView.setText("");
            }
            // The mask covers disabled items and is hidden for enabled ones.
            selectMediaImageViewHolder.maskView.setVisibility(selectImageMedia.isEnable() ? View.GONE : View.VISIBLE);
            // The keys are resource ids because View.setTag(int, Object) needs them. The listeners
            // read the same two keys back.
            selectMediaImageViewHolder.selectView.setTag(R.string.define_0_var, selectMedia);
            selectMediaImageViewHolder.selectView.setTag(R.string.define_1_var, position);
            selectMediaImageViewHolder.selectView.setOnClickListener(selectButtonClickListener);
        } else {
            SelectMediaVideoViewHolder selectMediaVideoViewHolder = (SelectMediaVideoViewHolder) holder;
            // Every entry that is not a SelectImageMedia must be a SelectVideoMedia, or this cast
            // throws.
            SelectVideoMedia selectVideoMedia = (SelectVideoMedia) selectMedia;
            ImageLoader.loadBitmapImage(selectMediaVideoViewHolder.videoView, selectVideoMedia.getThumbnail());
            selectMediaVideoViewHolder.maskView.setVisibility(selectVideoMedia.isEnable() ? View.GONE : View.VISIBLE);
            selectMediaVideoViewHolder.timeLengthView.setText(selectVideoMedia.getTimeLength());
            if (selectVideoMedia.getIndex() != 0) {
                selectMediaVideoViewHolder.selectView.setBackgroundResource(com.priteria.meneotime.R.drawable.circular_orange);
                selectMediaVideoViewHolder.selectView.setText(String.valueOf(selectVideoMedia.getIndex()));
            } else {
                selectMediaVideoViewHolder.selectView.setBackgroundResource(com.priteria.meneotime.R.mipmap.icon_radiobox);
                selectMediaVideoViewHolder.selectView.setText("");
            }
            selectMediaVideoViewHolder.selectView.setTag(R.string.define_0_var, selectMedia);
            selectMediaVideoViewHolder.selectView.setTag(R.string.define_1_var, position);
            selectMediaVideoViewHolder.selectView.setOnClickListener(selectButtonClickListener);
            // A raw length above 60000 forces the mask and the message on whatever isEnable says.
            // For example, 60001 is masked, while exactly 60000 takes the else branch.
            if (selectVideoMedia.getRawTimeLength() > 60000L) {
                selectMediaVideoViewHolder.maskView.setVisibility(View.VISIBLE);
                selectMediaVideoViewHolder.msgView.setVisibility(View.VISIBLE);
                selectMediaVideoViewHolder.msgView.setText("不能上传超过60秒的视频");
            } else {
                // A recycled holder may still show the mask and message from a long video, so both
                // are reset here.
                selectMediaVideoViewHolder.maskView.setVisibility(selectVideoMedia.isEnable() ? View.GONE : View.VISIBLE);
                selectMediaVideoViewHolder.msgView.setVisibility(View.GONE);
                selectMediaVideoViewHolder.msgView.setText("不能上传超过60秒的视频");
            }
        }
        // The cell itself gets the same model and position tags for both kinds, after the branch.
        holder.itemView.setTag(R.string.define_0_var, selectMedia);
        holder.itemView.setTag(R.string.define_1_var, position);
        holder.itemView.setOnClickListener(itemViewClickListner);
    }

    @Override
    public int getItemCount() {
        return selectMediaList.size();
    }

    /**
     * The fields stay null until ButterKnife.bind fills them in the constructor.
     */
    static class SelectMediaImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_image_select)
        TextView selectView;

        @BindView(com.priteria.meneotime.R.id.y_image_image)
        ImageView imageView;

        @BindView(com.priteria.meneotime.R.id.y_image_mask)
        View maskView;

        public SelectMediaImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SelectMediaVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_video_select)
        TextView selectView;

        @BindView(com.priteria.meneotime.R.id.y_video_image)
        ImageView videoView;

        @BindView(com.priteria.meneotime.R.id.y_video_date)
        TextView timeLengthView;

        @BindView(com.priteria.meneotime.R.id.y_video_mask)
        View maskView;

        @BindView(com.priteria.meneotime.R.id.y_video_msg)
        TextView msgView;

        public SelectMediaVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
