/*
 * Connects SelectSKUPopUtils to the views of an inflated popup layout. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the target, and for the four
 * clickable views it installs a listener that forwards the click to onViewClicked. Those four
 * views are kept in fields so unbind can later remove their listeners. unbind then clears every
 * view field of the target and can run only once per binding.
 */
package com.priteria.meneotime.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FlowlayoutNew;
import com.priteria.meneotime.view.FontTextView;
import com.youth.banner.Banner;

public class SelectSKUPopUtils_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind runs; it doubles as the marker that the bindings are still live.
     */
    private SelectSKUPopUtils target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View view2131757000;
    private View view2131756789;
    private View view2131756791;
    private View view2131756990;

    @UiThread
    public SelectSKUPopUtils_ViewBinding(SelectSKUPopUtils target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given description if the layout lacks the view or the type
        // does not match, so the layout must contain every id used here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.pop_selectsku_banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_selectsku, "field 'recyclerView'", RecyclerView.class);
        // The description names both the field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_selectsku_sure, "field 'tv_sure' and method 'onViewClicked'");
        target.tv_sure = Utils.castView(view, R.id.tv_selectsku_sure, "field 'tv_sure'", FontTextView.class);
        view2131757000 = view;
        // DebouncingOnClickListener drops a second click that comes before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select_text = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tv_select_text'", FontTextView.class);
        // ll_sub and ll_add are also routed to onViewClicked, which has cases only for the close
        // and confirm ids.
        view = Utils.findRequiredView(source, R.id.ll_sub, "field 'll_sub' and method 'onViewClicked'");
        target.ll_sub = Utils.castView(view, R.id.ll_sub, "field 'll_sub'", LinearLayout.class);
        view2131756789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
        target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        view2131756791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowlayoutNew.class);
        target.rl_num = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rl_num'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.pop_skuselect_close, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.pop_skuselect_close, "field 'iv_close'", ImageView.class);
        view2131756990 = view;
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
        SelectSKUPopUtils target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeat call fails at the check above.
        this.target = null;

        target.banner = null;
        target.recyclerView = null;
        target.tv_sure = null;
        target.tv_select_text = null;
        target.ll_sub = null;
        target.ll_add = null;
        target.flowlayout = null;
        target.rl_num = null;
        target.iv_close = null;

        // Listeners are removed from the stored views before their references are dropped.
        view2131757000.setOnClickListener(null);
        view2131757000 = null;
        view2131756789.setOnClickListener(null);
        view2131756789 = null;
        view2131756791.setOnClickListener(null);
        view2131756791 = null;
        view2131756990.setOnClickListener(null);
        view2131756990 = null;
    }
}
