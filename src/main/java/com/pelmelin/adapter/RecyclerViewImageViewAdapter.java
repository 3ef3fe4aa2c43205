/*
 * Shows up to six image paths as a grid of ImageViews and reports taps with the full path list and
 * the tapped position. Each bound view carries its position as a tag under define_0_var. onClick
 * reads that tag back and calls the OnImageClickListener.
 */
package com.pelmelin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priteria.im.R;
import com.pelmelin.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class    RecyclerViewImageViewAdapter extends RecyclerView.Adapter<RecyclerViewImageViewAdapter.GridImageView> implements View.OnClickListener {
    Context context;
    List<String> imagePathArray;
    OnImageClickListener onImageClickListener;

    @Override
    public void onClick(View v) {
        if (onImageClickListener != null) {
            // Only views tagged in onBindViewHolder hold an Integer here. Each click copies the
            // whole list into a fresh array, so with nine paths only six show, yet the listener
            // receives all nine.
            if (v.getTag(R.string.define_0_var) instanceof Integer) {
                String[] imageArray = new String[imagePathArray.size()];
                imagePathArray.toArray(imageArray);
                onImageClickListener.onImageClick(imageArray, (Integer) v.getTag(R.string.define_0_var));
            }
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public RecyclerViewImageViewAdapter(Context context, List<String> imagePathArray) {
        this.imagePathArray = imagePathArray;
        // A null list becomes an empty one, so getItemCount and onClick need no null checks.
        if (this.imagePathArray == null) {
            this.imagePathArray = new ArrayList<>();
        }
        this.context = context;
    }

    @NonNull
    @Override
    public GridImageView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new GridImageView(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_goodscomment_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridImageView gridImageView, int position) {
        String path = imagePathArray.get(position);
        // The item layout's root view must be an ImageView.
        ImageView imageView = ((ImageView) gridImageView.itemView);
        imageView.setOnClickListener(this);
        imageView.setTag(R.string.define_0_var, position);
        ImageLoader.loadBitmapImage(context, imageView, path);
    }

    @Override
    public int getItemCount() {
        // Caps the grid at six: eight paths give 6, and three paths give 3.
        return Math.min(imagePathArray.size(), 6);
    }

    static class GridImageView extends RecyclerView.ViewHolder {

        public GridImageView(View itemView) {
            super(itemView);
        }

    }

    public interface OnImageClickListener {
        public void onImageClick(String[] imagePaths, int position);
    }
}
