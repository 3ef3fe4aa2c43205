/*
 * A RecyclerView row holder for an empty-data placeholder; it only wraps the given view and lets
 * callers tint that view's background.
 */
package com.pelmelin.viewholder;

import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyDataViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_EMPTY = -1;

    public EmptyDataViewHolder(View itemView) {
        super(itemView);
    }

    public void setBackgroundColor(@ColorInt int color) {
        itemView.setBackgroundColor(color);
    }
}
