/*
 * Connects a user-header holder to its inflated layout. The constructor looks up each required
 * child of source, stores it in the holder's fields, and attaches debounced click listeners that
 * call the holder's follow, message, follow-list and fans handlers. The four view fields keep the
 * clicked views so that unbind can detach their listeners later. unbind may run once per instance;
 * a second call throws because target has already been set to null.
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

public class FashionCenterOtherAdapter$CurrentUserHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FashionCenterOtherAdapter.CurrentUserHeaderViewHolder target;

  /**
   * Views that receive clicks, kept only so unbind can remove their listeners; two of the four are
   * not reachable through any field of the holder.
   */
  private View view2131758127;

  private View view2131758128;

  private View view2131758116;

  private View view2131758118;

  @UiThread
  public FashionCenterOtherAdapter$CurrentUserHeaderViewHolder_ViewBinding(final FashionCenterOtherAdapter.CurrentUserHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent from source or
    // the view is not of the given class, so a layout mismatch fails here instead of leaving a
    // null field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_image, "field 'imageView'", ImageView.class);
    target.followSizeView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_follow, "field 'followSizeView'", TextView.class);
    target.fansSizeView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_fans, "field 'fansSizeView'", TextView.class);
    target.collectView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_collect, "field 'collectView'", TextView.class);
    target.autogTextView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_autog, "field 'autogTextView'", TextView.class);
    target.sexImageView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_sex, "field 'sexImageView'", ImageView.class);
    target.sexLayout = Utils.findRequiredView(source, R.id.fashioncenterother_sexlayout, "field 'sexLayout'");
    target.addressView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_address, "field 'addressView'", TextView.class);
    target.authTextView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_authtext, "field 'authTextView'", TextView.class);
    target.authImageView = Utils.findRequiredViewAsType(source, R.id.fashioncenterother_authicon, "field 'authImageView'", ImageView.class);
    // The follow button is looked up once as a plain View for the listener and then cast for the
    // field, so the field and the click source are the same instance.
    View view = Utils.findRequiredView(source, R.id.fashioncenterother_follow_button, "field 'followButton' and method 'onFollowUser'");
    target.followButton = Utils.castView(view, R.id.fashioncenterother_follow_button, "field 'followButton'", TextView.class);
    view2131758127 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not send two follow or unfollow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashioncenterother_msg_button, "field 'sendMsgButton' and method 'onSendMessage'");
    target.sendMsgButton = view;
    view2131758128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessage();
      }
    });
    // The follow-list and fans buttons get only a listener and no holder field, so the fields here
    // hold the only references needed to clear them.
    view = Utils.findRequiredView(source, R.id.fashioncenterother_openfollow_button, "method 'onFollowClick'");
    view2131758116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashioncenterother_fans_button, "method 'onFansClick'");
    view2131758118 = view;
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
    FashionCenterOtherAdapter.CurrentUserHeaderViewHolder target = this.target;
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
    target.followButton = null;
    target.sendMsgButton = null;

    // Listeners are cleared before the references are dropped, so views that outlive this binding
    // stop calling into the released holder.
    view2131758127.setOnClickListener(null);
    view2131758127 = null;
    view2131758128.setOnClickListener(null);
    view2131758128 = null;
    view2131758116.setOnClickListener(null);
    view2131758116 = null;
    view2131758118.setOnClickListener(null);
    view2131758118 = null;
  }
}
