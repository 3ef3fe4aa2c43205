/*
 * Binds FashionFragment's annotated fields to views in the layout passed as source, and routes
 * clicks on six of them to onViewClicked. The constructor looks each id up, failing when a
 * required view is missing or of the wrong type. It also keeps each clickable view in its own
 * field so unbind can remove the listener later. unbind is meant to run once: it nulls the
 * fragment's view fields and listeners, and a second call throws.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.CircleImageView;

public class FashionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here is how unbind detects a second call.
   */
  private FashionFragment target;

  /**
   * view2131756203 and the five fields like it each hold one view that got a click listener, kept
   * only so unbind can remove it.
   */
  private View view2131756203;

  private View view2131756205;

  private View view2131756208;

  private View view2131755572;

  private View view2131755342;

  private View view2131755574;

  @UiThread
  public FashionFragment_ViewBinding(final FashionFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener.
    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_fashion, "field 'mViewpager'", ViewPager.class);
    target.ll_islogin = Utils.findRequiredViewAsType(source, R.id.ll_islogin, "field 'll_islogin'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.circle_fashion, "field 'img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.fashion_name, "field 'tv_name'", TextView.class);
    // Looking up first and casting second keeps the plain View at hand for the listener; the
    // description string names the field and method for the lookup's error.
    view = Utils.findRequiredView(source, R.id.btn_concent, "field 'btn_concent' and method 'onViewClicked'");
    target.btn_concent = Utils.castView(view, R.id.btn_concent, "field 'btn_concent'", Button.class);
    view2131756203 = view;
    // Clicks pass through a DebouncingOnClickListener, which ignores rapid repeats, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_fashion_msg = Utils.findRequiredViewAsType(source, R.id.img_fashion_msg, "field 'img_fashion_msg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tologin, "field 'btn_tologin' and method 'onViewClicked'");
    target.btn_tologin = Utils.castView(view, R.id.btn_tologin, "field 'btn_tologin'", Button.class);
    view2131756205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_issue, "field 'fab_issue' and method 'onViewClicked'");
    target.fab_issue = Utils.castView(view, R.id.fab_issue, "field 'fab_issue'", FloatingActionButton.class);
    view2131756208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rl_gz' and method 'onViewClicked'");
    // rl_gz is declared as a plain View, so no cast is needed.
    target.rl_gz = view;
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_gz and fashion_rot are plain Views and need only the lookup.
    target.v_gz = Utils.findRequiredView(source, R.id.v_gz, "field 'v_gz'");
    target.fashion_rot = Utils.findRequiredView(source, R.id.fashion_rot, "field 'fashion_rot'");
    // The avatar image fills userFaceimageview and also forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_btn_leftcirimg, "field 'userFaceimageview' and method 'onViewClicked'");
    target.userFaceimageview = Utils.castView(view, R.id.title_btn_leftcirimg, "field 'userFaceimageview'", ImageView.class);
    view2131755342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoIconView = Utils.findRequiredViewAsType(source, R.id.fashionfragment_authicon, "field 'autoIconView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zx, "field 'rl_zx' and method 'onViewClicked'");
    target.rl_zx = view;
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v_zx = Utils.findRequiredView(source, R.id.v_zx, "field 'v_zx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local before the field is nulled, so the clears below still reach the fragment.
    FashionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views from a destroyed layout.
    target.mViewpager = null;
    target.ll_islogin = null;
    target.img = null;
    target.tv_name = null;
    target.btn_concent = null;
    target.img_fashion_msg = null;
    target.btn_tologin = null;
    target.fab_issue = null;
    target.rl_gz = null;
    target.v_gz = null;
    target.fashion_rot = null;
    target.userFaceimageview = null;
    target.autoIconView = null;
    target.rl_zx = null;
    target.v_zx = null;

    // Removing each listener also drops the listener's reference to the fragment.
    view2131756203.setOnClickListener(null);
    view2131756203 = null;
    view2131756205.setOnClickListener(null);
    view2131756205 = null;
    view2131756208.setOnClickListener(null);
    view2131756208 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755342.setOnClickListener(null);
    view2131755342 = null;
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
  }
}
