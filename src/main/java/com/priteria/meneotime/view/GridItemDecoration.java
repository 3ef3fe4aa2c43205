/*
 * Reserves gaps as item offsets and paints them in one colour: getItemOffsets decides for each
 * item whether it gets a right gap and a bottom gap, and onDraw asks it again for each visible
 * child and fills those gaps. The span count comes from a GridLayoutManager, else 1, so the row
 * and column tests assume each item takes one span. The Builder resolves sizes and colour from
 * resources.
 */
package com.priteria.meneotime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between the cells of a grid (or the rows of a list): a vertical line of
 * horizontalSpan pixels between columns, a horizontal line of verticalSpan pixels below each row
 * (below the last row only with showLastLine), in one colour.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan, verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder b) {
        horizontalSpan = b.horizontalSpan;
        verticalSpan = b.verticalSpan;
        showLastLine = b.showLastLine;
        paint.setColor(b.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean inLastRow(int position, int count, int spans) {
        // First position of the last row: count 10 with 3 spans gives 9, so only item 9 is in it;
        // count 8 gives 6, so items 6 and 7.
        return position >= count - 1 - (count - 1) % spans;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spans = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Items in the last column get no right gap; with one span that is every item.
        outRect.right = (position + 1) % spans == 0 ? 0 : horizontalSpan;
        // Without showLastLine the last row gets no bottom gap, so the list ends flush.
        outRect.bottom = !showLastLine && inLastRow(position, count, spans) ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            // Vertical strip in the right gap, run down through the bottom gap so the corner
            // between them is filled.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan, verticalSpan, color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes a dimension resource id, not pixels, converted with getDimensionPixelSize.
         */
        public Builder setHorizontalSpan(int dimenRes) {
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
