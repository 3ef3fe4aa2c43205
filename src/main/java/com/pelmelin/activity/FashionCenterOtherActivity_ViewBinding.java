/*
 * Attaches FashionCenterOtherActivity's view fields and click handlers to views found under a root
 * view, and detaches them in unbind. The one-argument constructor searches the window's decor
 * view. A missing view, or one of the wrong type, throws during lookup. The note view serves as
 * both a field and a click target for switchNote, while the back button is bound only to onClose.
 * unbind nulls the fields, removes both listeners and fails if called a second time.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FashionCenterOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FashionCenterOtherActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners after the target's fields
     * are gone.
     */
    private View view2131758079;

    private View view2131757440;

    @UiThread
    public FashionCenterOtherActivity_ViewBinding(FashionCenterOtherActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FashionCenterOtherActivity_ViewBinding(final FashionCenterOtherActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_title, "field 'titleView'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_listview, "field 'recyclerView'", RecyclerView.class);
        target.defaultHeadView = Utils.findRequiredView(source, R.id.fashioncenterother_default_head, "field 'defaultHeadView'");
        // The lookup happens once and feeds both the actionNote field and the switchNote click
        // handler.
        view = Utils.findRequiredView(source, R.id.currentfashioncenterother_note, "field 'actionNote' and method 'switchNote'");
        target.actionNote = Utils.castView(view, R.id.currentfashioncenterother_note, "field 'actionNote'", TextView.class);
        view2131758079 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap runs switchNote
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchNote();
            }
        });
        target.noteLine = Utils.findRequiredView(source, R.id.currentfashioncenterother_note_line, "field 'noteLine'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.currentfashioncenterother_classtab_layout, "field 'tabLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fashioncenterother_back, "method 'onClose'");
        view2131757440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        FashionCenterOtherActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.defaultHeadView = null;
        target.actionNote = null;
        target.noteLine = null;
        target.tabLayout = null;

        view2131758079.setOnClickListener(null);
        view2131758079 = null;

        view2131757440.setOnClickListener(null);
        view2131757440 = null;

        // The superclass bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
