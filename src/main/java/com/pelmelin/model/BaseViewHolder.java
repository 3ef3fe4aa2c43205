package com.pelmelin.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the fashion-feed view holders.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
