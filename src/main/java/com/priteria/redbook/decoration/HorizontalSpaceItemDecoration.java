/*
 * Adds a gap above each item, a right gap after each item and a left gap before the first item
 * only. So the first item has space on both sides and neighbouring items sit one space apart. The
 * bottom offset is left unchanged.
 */
package com.priteria.redbook.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spaceTopBottom;

    public HorizontalSpaceItemDecoration(int space, int spaceTopBottom) {
        this.space = space;
        this.spaceTopBottom = spaceTopBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spaceTopBottom;
        // The first item in the adapter gets left = space; every other item gets left 0.
        int childCount = parent.getChildCount();
        // Each pass writes the same values, which depend only on this view's adapter position;
        // with no attached children, left and right stay as passed in.
        for (int i = 0; i < childCount; i++) {

            if (parent.getChildAdapterPosition(view) == 0){
                outRect.left = space;
            } else {
                outRect.left = 0;
            }
            outRect.right = space;
        }
    }

}
