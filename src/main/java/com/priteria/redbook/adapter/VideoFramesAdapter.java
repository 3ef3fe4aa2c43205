/*
 * Adapter for a row of video frame thumbnails built from VideoEditInfo items, which addData
 * appends one at a time. Tapping a frame toggles its select flag and clears it on every other
 * frame, so at most one frame is selected. It then reports the tapped item to the OnItemListener
 * and redraws all rows. A selected frame gets a white background and the rest get black.
 */
package com.priteria.redbook.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.priteria.redbook.R;
import com.priteria.redbook.beans.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoFramesAdapter extends RecyclerView.Adapter<VideoFramesAdapter.VideoHodler> {
    private Context context;
    private List<VideoEditInfo> imgList;
    private OnItemListener mListener;

    public VideoFramesAdapter(Context context) {
        this.context = context;
        imgList = new ArrayList<>();
    }

    /**
     * Null data is ignored; each add rebinds the whole list rather than inserting one row.
     */
    public void addData(VideoEditInfo data) {
        if (imgList == null || data == null) {
            return;
        }
        imgList.add(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_frame_layout, viewGroup, false);
        return new VideoHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHodler videoHodler, int i) {
        // The frame path is a local file, so it is loaded as a file URI.
        Glide.with(context).load("file://" + imgList.get(i).path).into(videoHodler.imgItem);
        if (imgList.get(i).select) {
            videoHodler.flRoot.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            videoHodler.flRoot.setBackgroundColor(context.getResources().getColor(R.color.black));
        }
        videoHodler.imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: tapping the selected frame clears it, so zero frames may end
                // up selected.
                for (int j = 0; j < imgList.size(); j++) {
                    if (i == j) {
                        if (imgList.get(j).select) {
                            imgList.get(j).select = false;
                        } else {
                            imgList.get(j).select = true;
                        }

                    } else {
                        imgList.get(j).select = false;
                    }
                }
                // The listener gets the item after the toggle, so its select flag tells whether
                // the frame is now chosen.
                if (mListener != null) {
                    mListener.onItem(i, imgList.get(i));
                }
                // Full redraw, so the frame that was selected before also turns back to black.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null or empty list, otherwise the size.
        return (imgList != null && imgList.size() > 0) ? imgList.size() : 0;
    }

    static class VideoHodler extends RecyclerView.ViewHolder {
        ImageView imgItem;
        FrameLayout flRoot;

        public VideoHodler(View itemView) {
            super(itemView);
            flRoot = itemView.findViewById(R.id.fl_root);
            imgItem = itemView.findViewById(R.id.img_item_pic);
        }
    }
    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }
    /**
     * Callback for frame taps with the tapped position and item.
     */
    public interface  OnItemListener {
        void onItem(int position, VideoEditInfo videoEditInfo);
    }

}
