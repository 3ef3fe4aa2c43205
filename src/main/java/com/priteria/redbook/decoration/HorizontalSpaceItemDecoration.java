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
        // Only the last pass of the loop counts. With two or more children attached, every item
        // gets left 0, and only a single child gets left = space.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            if (i == 0){
                outRect.left = space;
            } else {
                outRect.left = 0;
            }
            outRect.right = space;
        }
    }

}
