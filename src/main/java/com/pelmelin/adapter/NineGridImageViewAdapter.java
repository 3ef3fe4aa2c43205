/*
 * Supplies image cells for a NineGridAdapter grid from a list of image paths, showing at most
 * maxLength of them.
 */
package com.pelmelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class NineGridImageViewAdapter extends NineGridAdapter {
    List<String> imagePathList;
    int maxLength;

    public NineGridImageViewAdapter(List<String> imagePathList, int maxLength) {
        this.imagePathList = imagePathList;
        this.maxLength = maxLength;
    }

    @Override
    public View getItemView(ViewGroup parent, int position) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.y_item_goodscomment_image, parent, false);
    }

    @Override
    public void bindView(View view, int position) {
        // The inflated layout's root must itself be an ImageView, or this cast fails.
        ImageView imageView = (ImageView) view;
        ImageLoader.loadBitmapImage(imageView, imagePathList.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the count, so twelve paths with maxLength 9 give 9 cells; position therefore stays
        // below both bounds.
        return Math.min(imagePathList.size(), maxLength);
    }
}
