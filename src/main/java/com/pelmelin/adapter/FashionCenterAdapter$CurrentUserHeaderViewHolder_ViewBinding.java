/*
 * Wires the views of a FashionCenterAdapter.CurrentUserHeaderViewHolder to its fields and click
 * handlers, in the style of ButterKnife. The constructor looks up each view in source and stores
 * it into the holder's fields. It also puts a DebouncingOnClickListener on four clickable views,
 * each forwarding to one holder method, and keeps those views so that unbind can detach them.
 * unbind may run once: it nulls the holder's fields and removes the listeners.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionCenterAdapter$CurrentUserHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target marks the bindings as already cleared.
   */
  private FashionCenterAdapter.CurrentUserHeaderViewHolder target;

  /**
   * Clickable views kept only so that unbind can remove their listeners; the holder has no field
   * for them.
   */
  private View view2131758111;

  private View view2131758112;

  private View view2131758100;

  private View view2131758102;

  @UiThread
  public FashionCenterAdapter$CurrentUserHeaderViewHolder_ViewBinding(final FashionCenterAdapter.CurrentUserHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error that ButterKnife raises when source has no view
    // with that id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_image, "field 'imageView'", ImageView.class);
    target.followSizeView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_follow, "field 'followSizeView'", TextView.class);
    target.fansSizeView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fans, "field 'fansSizeView'", TextView.class);
    target.collectView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_collect, "field 'collectView'", TextView.class);
    target.autogTextView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_autog, "field 'autogTextView'", TextView.class);
    target.sexImageView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_sex, "field 'sexImageView'", ImageView.class);
    target.sexLayout = Utils.findRequiredView(source, R.id.fashioncenter_sexlayout, "field 'sexLayout'");
    target.addressView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_address, "field 'addressView'", TextView.class);
    target.authTextView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_authtext, "field 'authTextView'", TextView.class);
    target.authImageView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_authicon, "field 'authImageView'", ImageView.class);
    target.msgRedView = Utils.findRequiredView(source, R.id.fashioncenter_msgred, "field 'msgRedView'");
    // The same local is reused for each clickable view; its value is copied into a field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.fashioncenter_editinfo, "method 'onEditUserInfo'");
    view2131758111 = view;
    // DebouncingOnClickListener debounces repeated clicks and forwards each accepted click to the
    // holder method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashioncenter_msg, "method 'onOpenMsg'");
    view2131758112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashioncenter_follow_button, "method 'onFollowClick'");
    view2131758100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashioncenter_fans_button, "method 'onFansClick'");
    view2131758102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionCenterAdapter.CurrentUserHeaderViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.followSizeView = null;
    target.fansSizeView = null;
    target.collectView = null;
    target.autogTextView = null;
    target.sexImageView = null;
    target.sexLayout = null;
    target.addressView = null;
    target.authTextView = null;
    target.authImageView = null;
    target.msgRedView = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the holder.
    view2131758111.setOnClickListener(null);
    view2131758111 = null;
    view2131758112.setOnClickListener(null);
    view2131758112 = null;
    view2131758100.setOnClickListener(null);
    view2131758100 = null;
    view2131758102.setOnClickListener(null);
    view2131758102 = null;
  }
}
