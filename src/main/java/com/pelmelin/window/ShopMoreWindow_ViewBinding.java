/*
 * Hooks the share and shop entries of a ShopMoreWindow's layout to its onShare and onDetails
 * handlers and keeps those views so unbind() can detach them. The window has no bound view fields,
 * so unbinding only drops the target and both listeners. A second unbind() throws.
 */
package com.pelmelin.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ShopMoreWindow_ViewBinding implements Unbinder {
    private ShopMoreWindow target;

    private View shareView;

    private View detailsView;

    @UiThread
    public ShopMoreWindow_ViewBinding(final ShopMoreWindow target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the string names the handler in that error message.
        view = Utils.findRequiredView(source, R.id.y_shopmore_share, "method 'onShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.y_shopmore_shop, "method 'onDetails'");
        detailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDetails();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        shareView.setOnClickListener(null);
        shareView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;
    }
}
