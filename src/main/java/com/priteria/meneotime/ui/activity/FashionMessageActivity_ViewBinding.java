/*
 * Finds the activity's views in a root view, assigns them to its annotated fields, and sends
 * clicks on four views to onViewClicked. The click views are also kept in this object's own fields
 * so that unbind can detach their listeners later. unbind reverses the binding once: it nulls the
 * activity's view fields, removes the listeners and clears the stored views. A second call to
 * unbind throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Provides unbinding for {@link FashionMessageActivity}
 * @see Unbinder
 */
public class FashionMessageActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, which is how a repeated unbind is detected.
     */
    private FashionMessageActivity target;

    /**
     * Keeps the back button so that unbind can remove its click listener; the three similar fields
     * below do the same for the focus, comment and collection rows.
     */
    private View view2131755646;

    private View view2131755621;

    private View view2131755624;

    private View view2131755619;

    @UiThread
    public FashionMessageActivity_ViewBinding(FashionMessageActivity target) {
        // Uses the window's decor view as the root, so every id must exist in the activity's
        // content view once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FashionMessageActivity_ViewBinding(final FashionMessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has a different view class. The
        // quoted text only names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashion_msg_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        target.tv_collection_num = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tv_collection_num'", TextView.class);

        target.tv_focus_num = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tv_focus_num'", TextView.class);

        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);

        // The back button fills a field and also gets a click listener, which is why its
        // description mentions both.
        View view = Utils.findRequiredView(source, R.id.y_titlebar_back, "field 'vBackButton' and method 'onViewClicked'");
        target.vBackButton = view;
        view2131755646= view;
        // DebouncingOnClickListener drops quick repeat clicks before passing one on to
        // onViewClicked, which helps against double-starting activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitlebarText= Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'tvTitlebarText'", TextView.class);

        // The focus, comment and collection rows have no activity field; they only send their
        // clicks on.
        view = Utils.findRequiredView(source, R.id.ll_focus_, "method 'onViewClicked'");
        view2131755621= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_comment_, "method 'onViewClicked'");
        view2131755624= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_collection_, "method 'onViewClicked'");
        view2131755619= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        FashionMessageActivity target = this.target;
        // Reading target into a local and clearing the field first makes any later unbind call
        // fail fast instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.tv_collection_num = null;
        target.tv_focus_num = null;
        target.tv_comment_num = null;
        target.vBackButton = null;
        target.tvTitlebarText = null;

        // Removing the listener matters because each anonymous listener holds a reference to the
        // activity.
        view2131755646.setOnClickListener(null);
        view2131755646 = null;

        view2131755621.setOnClickListener(null);
        view2131755621 = null;

        view2131755624.setOnClickListener(null);
        view2131755624 = null;

        view2131755619.setOnClickListener(null);
        view2131755619 = null;

    }
}
