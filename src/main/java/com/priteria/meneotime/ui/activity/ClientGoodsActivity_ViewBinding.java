/*
 * Connects ClientGoodsActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id under the source view, casts it to the field's
 * type and stores it. It routes clicks on the back button and the filter label to onViewClicked
 * through DebouncingOnClickListener. unbind undoes this by dropping the target, nulling the fields
 * and removing both click listeners.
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
import com.priteria.meneotime.view.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientGoodsActivity_ViewBinding implements Unbinder {
    private ClientGoodsActivity target;

    /**
     * Kept so that unbind can detach the click listeners from these views.
     */
    private View tvFilterPopwindowView;
    private View yTitlebarBackView;

    @UiThread
    public ClientGoodsActivity_ViewBinding(ClientGoodsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientGoodsActivity_ViewBinding(final ClientGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_all_recommend, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.yTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'yTitlebarTitle'", FontTextView.class);
        // The filter label is both a bound field and a click source, so it is found once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.tv_filter_popwindow, "field 'tv_filterPop' and method 'onViewClicked'");
        target.tv_filterPop = Utils.castView(view, R.id.tv_filter_popwindow, "field 'tv_filterPop'", TextView.class);
        tvFilterPopwindowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.y_titlebar_back, "method 'onViewClicked'");
        yTitlebarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientGoodsActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.yTitlebarTitle = null;
        target.tv_filterPop = null;

        tvFilterPopwindowView.setOnClickListener(null);
        tvFilterPopwindowView = null;
        yTitlebarBackView.setOnClickListener(null);
        yTitlebarBackView = null;
    }
}
