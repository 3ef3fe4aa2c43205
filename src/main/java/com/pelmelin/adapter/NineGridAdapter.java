/*
 * Abstract supplier of grid children: subclasses give a count and create and fill each child view,
 * while onItemClick does nothing unless overridden.
 */
package com.pelmelin.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class NineGridAdapter {
    public abstract View getItemView(ViewGroup parent, int position);

    public abstract void bindView(View childView, int position);

    public abstract int getItemCount();

    public void onItemClick(View view, int position) {
    }
}
