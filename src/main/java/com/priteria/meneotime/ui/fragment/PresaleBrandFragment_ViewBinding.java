/*
 * Binds PresaleBrandFragment's title text and back button from its layout and clears them on
 * unbind; the fragment looks up the sidebar, list and container itself in initView.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class PresaleBrandFragment_ViewBinding implements Unbinder {
    private PresaleBrandFragment target;

    @UiThread
    public PresaleBrandFragment_ViewBinding(PresaleBrandFragment target, View source) {
        this.target = target;

        target.tvTitlebarText = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'tvTitlebarText'", TextView.class);
        // The back button is bound as a plain View, so no type check is made beyond the view being
        // present.
        target.vBackButton = Utils.findRequiredView(source, R.id.y_titlebar_back, "field 'vBackButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PresaleBrandFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitlebarText = null;
        target.vBackButton = null;
    }
}
