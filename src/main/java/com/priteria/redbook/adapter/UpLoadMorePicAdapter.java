/*
 * Adapter for a grid of the user's chosen media, backed by the inherited mItems list, that shows
 * image or video thumbnails with a delete button. In picture mode it adds one "add" tile after the
 * items while there are fewer than IMG_NUM. Taps go to the inherited listenerData with a code: 1
 * for an existing item's image, 2 for a video's cover button, 3 for the add tile. Deleting changes
 * mItems in place and notifies the RecyclerView so positions stay in step.
 */
package com.priteria.redbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jay.daguerre.internal.MediaBean;
import com.priteria.redbook.R;
import com.priteria.redbook.helper.BaseRecyclerAdapter;
import com.priteria.redbook.utils.DensityUtils;
import com.priteria.redbook.utils.ScreenUtils;

public class UpLoadMorePicAdapter extends BaseRecyclerAdapter<MediaBean, UpLoadMorePicAdapter.ViewHolder> {
    /**
     * When true, getItemCount leaves out the trailing add tile.
     */
    private boolean isVideo = false;

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public UpLoadMorePicAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole list with a single bean and rebinds every row.
     */
    public void updateInfo(MediaBean bean) {
        mItems.clear();
        mItems.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        ViewGroup.LayoutParams layoutParams = viewHolder.mImg.getLayoutParams();
        // Makes each tile fill about a third of the screen width, minus a 12dp margin; e.g. a
        // 1080px screen at density 3 gives 360 - 36 = 324px.
        layoutParams.height = ScreenUtils.getScreenWidth(mContext) / 3 - DensityUtils.dp2px(mContext, 12);
        viewHolder.mImg.setLayoutParams(layoutParams);
        // A position equal to the list size can only be the extra add tile that getItemCount
        // appends in picture mode.
        if (position == mItems.size()) {
            viewHolder.llDel.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(R.drawable.addimg_1x).centerCrop().into(viewHolder.mImg);
            if (isVideo) {
                viewHolder.mImg.setVisibility(View.GONE);
            }
        } else {
            final MediaBean mediaEntity = mItems.get(position);
            if (mediaEntity.isVideo()) {
                // A video with no path gets a static icon instead of a Glide-loaded thumbnail.
                if (TextUtils.isEmpty(mediaEntity.getVideoPath())) {
                    viewHolder.mImg.setBackgroundResource(R.drawable.video_icon);
                } else {
                    Glide.with(mContext).load("file://" + mediaEntity.getVideoPath()).centerCrop().into(viewHolder.mImg);
                }
            } else {
                Glide.with(mContext).load("file://" + mediaEntity.getPath()).centerCrop().into(viewHolder.mImg);
            }
            viewHolder.llDel.setVisibility(View.VISIBLE);
            viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live adapter position, because the bound position goes stale once
                    // earlier items are removed.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mItems.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds the rows after the removed one, so the positions captured in
                        // their click listeners are refreshed.
                        notifyItemRangeChanged(position, mItems.size());
                    }
                }

            });
            if (mediaEntity.isVideo()) {
                viewHolder.tvDuration.setVisibility(View.VISIBLE);
                viewHolder.tvDuration.setText("选择封面");
                viewHolder.tvDuration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listenerData != null) {
                            // Code 2 asks the listener to pick a cover for this video item.
                            listenerData.onItemClickData(viewHolder.tvDuration, position, 2);
                        }
                    }
                });
            } else {
                viewHolder.tvDuration.setVisibility(View.GONE);
            }

        }
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerData != null) {
                    // An empty list or the add-tile position reports code 3; any real item reports
                    // code 1.
                    if (mItems.size() != 0 && position != mItems.size()) {
                        listenerData.onItemClickData(viewHolder.mImg, position, 1);
                    } else {
                        listenerData.onItemClickData(viewHolder.mImg, position, 3);
                    }
                }
            }
        });
    }

    /**
     * Cap on rows; e.g. with 4 images getItemCount returns 5 (4 plus the add tile), and with 6 it
     * returns 6 with no add tile.
     */
    private static final int IMG_NUM = 6;

    @Override
    public int getItemCount() {
        if (isVideo) {
            return mItems.size() < IMG_NUM ? mItems.size() : IMG_NUM;
        }
        return mItems.size() < IMG_NUM ? mItems.size() + 1 : IMG_NUM;

    }

    /**
     * Looks up the thumbnail, delete button and label views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout llDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
