/*
 * Binds BrandCollectionActivity's views by id into its fields and sends clicks from four views to
 * onViewClicked through debouncing listeners. The constructor looks up each required view under
 * the given root, which by default is the window's decor view. unbind reverses this: it clears the
 * fields and detaches the listeners so the activity no longer holds its views. A second unbind
 * throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelin.activity.BaseActivity_ViewBinding;

public class BrandCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks bindings that
   * are already released.
   */
  private BrandCollectionActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View tvPickView;
  private View guideloginButtonView;
  private View guideloginCloseView;
  private View imgBackView;

  @UiThread
  public BrandCollectionActivity_ViewBinding(BrandCollectionActivity target) {
    // The whole decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandCollectionActivity_ViewBinding(BrandCollectionActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_coupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recycler_coupon'", RecyclerView.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    View view;
    // tv_pick is both a field and a click source, so it is looked up once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_pick, "field 'tv_pick' and method 'onViewClicked'");
    target.tv_pick = Utils.castView(view, R.id.tv_pick, "field 'tv_pick'", FontTextView.class);
    tvPickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_guidelogin = Utils.findRequiredViewAsType(source, R.id.ll_guidelogin, "field 'll_guidelogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guidelogin_button, "field 'guidelogin_button' and method 'onViewClicked'");
    target.guidelogin_button = Utils.castView(view, R.id.guidelogin_button, "field 'guidelogin_button'", FontTextView.class);
    guideloginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guidelogin_close, "field 'guidelogin_close' and method 'onViewClicked'");
    target.guidelogin_close = Utils.castView(view, R.id.guidelogin_close, "field 'guidelogin_close'", ImageView.class);
    guideloginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has no field in the activity; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandCollectionActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recycler_coupon = null;
    target.recycler_goods = null;
    target.rl_coupon = null;
    target.tv_pick = null;
    target.ll_guidelogin = null;
    target.guidelogin_button = null;
    target.guidelogin_close = null;

    // Removing the listeners drops their references to the activity.
    tvPickView.setOnClickListener(null);
    tvPickView = null;
    guideloginButtonView.setOnClickListener(null);
    guideloginButtonView = null;
    guideloginCloseView.setOnClickListener(null);
    guideloginCloseView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
