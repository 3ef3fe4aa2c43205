package com.priteria.redbook.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jay.daguerre.R;
import com.jay.daguerre.internal.MediaBean;
import com.priteria.redbook.helper.BaseRecyclerAdapter;

import java.io.File;
import java.util.List;

public class PreviewAdapter extends BaseRecyclerAdapter<MediaBean, PreviewAdapter.ViewHolder> {
    
    public PreviewAdapter(Context context, List<MediaBean> datas) {
        super(context, datas);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, because RecyclerView attaches the
        // row itself.
        View inflate = mLayoutInflater.inflate(R.layout.daguerre_preview_resource_item, parent, false);
        return new ViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaBean item = getItem(position);
        if (!item.isVideo()) {
            Glide.with(mContext).load("file://" + item.getPath()).centerCrop().into(holder.mImageView);
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(item.getPath()))).into(holder.mImageView);
        }
    }
    
    /**
     * Caches the image view so that binding avoids repeated findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageView;
        
        ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
