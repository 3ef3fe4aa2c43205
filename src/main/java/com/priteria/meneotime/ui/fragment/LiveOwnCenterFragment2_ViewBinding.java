/*
 * Looks up the seven profile TextViews of LiveOwnCenterFragment2 in the inflated view and stores
 * them in the fragment's fields. unbind() nulls all seven so the fragment no longer refers to the
 * view tree.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class LiveOwnCenterFragment2_ViewBinding implements Unbinder {
  private LiveOwnCenterFragment2 target;

  @UiThread
  public LiveOwnCenterFragment2_ViewBinding(LiveOwnCenterFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or is not a TextView, so a layout
    // without any of these seven ids fails here rather than later.
    target.tvOwncenterId = Utils.findRequiredViewAsType(source, R.id.tv_owncenter_id, "field 'tvOwncenterId'", TextView.class);
    target.tvOwncenterSex = Utils.findRequiredViewAsType(source, R.id.tv_owncenter_sex, "field 'tvOwncenterSex'", TextView.class);
    target.tvOwncenterAge = Utils.findRequiredViewAsType(source, R.id.tv_owncenter_age, "field 'tvOwncenterAge'", TextView.class);
    target.tvOwncenterHeigut = Utils.findRequiredViewAsType(source, R.id.tv_owncenter_heigut, "field 'tvOwncenterHeigut'", TextView.class);
    target.tvOwncenterWeight = Utils.findRequiredViewAsType(source, R.id.tv_owncenter_weight, "field 'tvOwncenterWeight'", TextView.class);
    target.tvOwncenterAddr = Utils.findRequiredViewAsType(source, R.id.tv_owncenter_addr, "field 'tvOwncenterAddr'", TextView.class);
    target.tvOwncenterDesc = Utils.findRequiredViewAsType(source, R.id.tv_owncenter_desc, "field 'tvOwncenterDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOwnCenterFragment2 target = this.target;
    // A second unbind throws, because the line below clears target the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the saved reference before nulling the fields, so this binding object also stops
    // pointing at the fragment.
    this.target = null;

    target.tvOwncenterId = null;
    target.tvOwncenterSex = null;
    target.tvOwncenterAge = null;
    target.tvOwncenterHeigut = null;
    target.tvOwncenterWeight = null;
    target.tvOwncenterAddr = null;
    target.tvOwncenterDesc = null;
  }
}
