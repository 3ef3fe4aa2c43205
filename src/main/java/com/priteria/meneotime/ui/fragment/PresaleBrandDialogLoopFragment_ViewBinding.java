/*
 * Connects PresaleBrandDialogLoopFragment's annotated fields to views in its layout and releases
 * them again. The constructor looks up each id in the given root view and stores the view in the
 * matching field. unbind clears the target reference and nulls every one of those fields. Each id
 * and type here must agree with the @BindView declarations on the fragment.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

public class PresaleBrandDialogLoopFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private PresaleBrandDialogLoopFragment target;

    @UiThread
    public PresaleBrandDialogLoopFragment_ViewBinding(PresaleBrandDialogLoopFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different type; the quoted text names the field in that error.
        target.tv_topBrand = Utils.findRequiredViewAsType(source, R.id.tv_top_brand, "field 'tv_topBrand'", TextView.class);
        target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_deposit, "field 'tv_deposit'", TextView.class);
        target.tv_topnum = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_topnum, "field 'tv_topnum'", TextView.class);
        target.iv_goodImg = Utils.findRequiredViewAsType(source, R.id.iv_presale_dialog, "field 'iv_goodImg'", ImageView.class);
        // The three goods text fields are FontTextView rather than plain TextView, so the class
        // passed here must match the field type.
        target.tv_goodTitle = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_title, "field 'tv_goodTitle'", FontTextView.class);
        target.tv_goodName = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_name, "field 'tv_goodName'", FontTextView.class);
        target.tv_goodPrice = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_price, "field 'tv_goodPrice'", FontTextView.class);
        target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_starttime, "field 'tv_startTime'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_endtime, "field 'tv_endTime'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_status, "field 'tv_status'", TextView.class);
        target.tv_arrearsTime = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_arrearstime, "field 'tv_arrearsTime'", TextView.class);
        target.tv_collectionnum = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_collectionnum, "field 'tv_collectionnum'", TextView.class);
        target.tv_statusstr = Utils.findRequiredViewAsType(source, R.id.tv_presale_dialog_statusstr, "field 'tv_statusstr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresaleBrandDialogLoopFragment target = this.target;
        // A second call finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binder no longer points
        // at the fragment once unbind starts.
        this.target = null;

        // Nulling every field lets the destroyed view tree be released while the fragment object
        // lives on; any code that reads these fields after unbind gets null.
        target.tv_topBrand = null;
        target.tv_deposit = null;
        target.tv_topnum = null;
        target.iv_goodImg = null;
        target.tv_goodTitle = null;
        target.tv_goodName = null;
        target.tv_goodPrice = null;
        target.progressBarH = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_status = null;
        target.tv_arrearsTime = null;
        target.tv_collectionnum = null;
        target.tv_statusstr = null;
    }
}
