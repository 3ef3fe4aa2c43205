/*
 * Connects MineNoticeActivity's notice_list and ll_null fields to views found by id under a root
 * view, and clears them again on unbind.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class MineNoticeActivity_ViewBinding implements Unbinder {
    private MineNoticeActivity target;

    @UiThread
    public MineNoticeActivity_ViewBinding(MineNoticeActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineNoticeActivity_ViewBinding(MineNoticeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.notice_list = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'notice_list'", ListView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        MineNoticeActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first one set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.notice_list = null;
            target.ll_null = null;
        }
    }
}
