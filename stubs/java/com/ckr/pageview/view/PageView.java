// Stand-in for ckr PageView (com.ckr.pageview): a horizontal list of the adapter's items that settles on whole pages.
package com.ckr.pageview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ckr.pageview.adapter.BasePageAdapter;

public class PageView extends FrameLayout {
    private final RecyclerView recyclerView;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // attrs go only to FrameLayout here; none of PageView's own layout attributes is read.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BasePageAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
