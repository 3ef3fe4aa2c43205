/*
 * View binding for PresaleClaficationSecondActivity: the constructor finds the list, title text
 * and back button under a root view and puts them in the activity's fields, and unbind sets them
 * back to null. Unbinding twice throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class PresaleClaficationSecondActivity_ViewBinding implements Unbinder {
    private PresaleClaficationSecondActivity target;

    @UiThread
    public PresaleClaficationSecondActivity_ViewBinding(PresaleClaficationSecondActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresaleClaficationSecondActivity_ViewBinding(PresaleClaficationSecondActivity target, View source) {
        this.target = target;

        // Throws when the view is missing or is not a RecyclerView, naming the field in the
        // message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.live_recyclerView, "field 'recycler'", RecyclerView.class);
        target.tvTitlebarText = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'tvTitlebarText'", TextView.class);
        // Only presence is checked here, as the field is a plain View and needs no cast.
        target.vBackButton = Utils.findRequiredView(source, R.id.y_titlebar_back, "field 'vBackButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PresaleClaficationSecondActivity target = this.target;
        // The target is cleared first, so a second call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.tvTitlebarText = null;
        target.vBackButton = null;
    }
}
