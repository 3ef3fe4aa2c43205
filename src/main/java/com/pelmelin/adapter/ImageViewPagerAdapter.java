/*
 * Shows a list of bitmaps as pager pages. It builds a fresh ImageView for each page the pager asks
 * for and removes it when that page is destroyed. The view itself is the page's key object, which
 * is how isViewFromObject matches pages to views.
 */
package com.pelmelin.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of full-size images (the splash advert pager): one ImageView per bitmap.
 */
public class ImageViewPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is kept by reference, so getCount reads its current size.
     */
    private List<Bitmap> bitmapList;

    public ImageViewPagerAdapter(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
    }

    @Override
    public int getCount() {
        return bitmapList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // CENTER_CROP fills the whole page and cuts off whatever overflows, rather than leaving
        // bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmapList.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
