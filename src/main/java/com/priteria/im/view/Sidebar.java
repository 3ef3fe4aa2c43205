/*
 * Draws 28 labels stacked in equal cells down the view and, on each down or move touch, maps the
 * touch height to one label and scrolls the ListView given by setListView to it. onDraw and
 * letterAt use the same cell height, the view height divided by LETTERS.length, so a label is hit
 * where it is drawn. The first label jumps to position 0. The others are matched against the
 * section objects of the adapter's SectionIndexer, after unwrapping a HeaderViewListAdapter and
 * adding the header count.
 */
package com.priteria.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The letter bar beside a contact list: "↑", A to Z and "#", one above the other. Touching or
 * sliding over a letter scrolls the list to the first row of that letter's section, as the list
 * adapter's SectionIndexer reports it; "↑" goes to the top.
 */
public class Sidebar extends View {

    /**
     * Top-to-bottom order; scrollToLetter treats index 0 specially, so the arrow must stay first.
     */
    static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setListView is called; touches then only change the tint.
     */
    private ListView listView;

    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp converted to pixels, so the labels follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. a 560px bar gives 20px cells, and label i's baseline sits at 20*i+16, 80% down its
        // cell.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x22000000);
                scrollToLetter(letterAt(event.getY()));
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The letter drawn at height y of this bar. */
    String letterAt(float y) {
        // With the same 560px bar, y=250 gives 250/560*28=12.5, cast to 12, which is "L". Moves
        // that leave the bar give negative indexes or indexes of 28 or more, which are clamped to
        // the first or last label.
        int index = (int) (y / getHeight() * LETTERS.length);
        return LETTERS[Math.max(0, Math.min(LETTERS.length - 1, index))];
    }

    private void scrollToLetter(String letter) {
        if (listView == null) return;
        if (LETTERS[0].equals(letter)) {
            listView.setSelection(0);
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        // With headers added, getAdapter returns the wrapper, which is not the SectionIndexer;
        // unwrapping reaches it.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof SectionIndexer)) return;
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] sections = indexer.getSections();
        // Sections are compared by their string form; a letter with no section leaves the list
        // where it is.
        for (int i = 0; sections != null && i < sections.length; i++) {
            if (letter.equals(String.valueOf(sections[i]))) {
                // Section positions count adapter rows only; adding the header count turns them
                // into ListView positions.
                listView.setSelection(indexer.getPositionForSection(i) + listView.getHeaderViewsCount());
                return;
            }
        }
    }
}
