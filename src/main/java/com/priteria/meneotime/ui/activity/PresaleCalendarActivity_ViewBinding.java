/*
 * View binding for PresaleCalendarActivity: the constructor looks up the tab layout and the pager
 * under a root view and stores them in the activity's fields, and unbind clears them. A binding
 * can be unbound only once.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.EnhanceTabLayout;

public class PresaleCalendarActivity_ViewBinding implements Unbinder {
    private PresaleCalendarActivity target;

    @UiThread
    public PresaleCalendarActivity_ViewBinding(PresaleCalendarActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresaleCalendarActivity_ViewBinding(PresaleCalendarActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found or the view is not of the asked
        // type, and uses the quoted field name in the message.
        target.enhance_tab_layout = Utils.findRequiredViewAsType(source, R.id.tablayout_calendar, "field 'enhance_tab_layout'", EnhanceTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_calendar, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresaleCalendarActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enhance_tab_layout = null;
        target.mViewpager = null;
    }
}
