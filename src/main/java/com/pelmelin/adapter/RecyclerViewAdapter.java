package com.pelmelin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Base of the fashion-feed adapters, with the dp conversion their holders use.
 */
public abstract class RecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
