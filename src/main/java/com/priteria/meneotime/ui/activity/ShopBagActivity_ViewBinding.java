/*
 * Connects ShopBagActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each view under a root view, casts it to the field's type and stores it on the
 * activity; seven clickable views also get a listener that forwards to onViewClicked. Views that
 * only carry a click, like the back button, are held only in this class so their listeners can be
 * removed later. unbind clears every field and listener and may run once; a second call throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

public class ShopBagActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private ShopBagActivity target;

  /**
   * References kept only so unbind can detach their click listeners.
   */
  private View titlebarMoreView;
  private View pickAllView;
  private View settlementView;
  private View titlebarBackView;
  private View lapseView;
  private View favorateView;
  private View deleteView;

  @UiThread
  public ShopBagActivity_ViewBinding(ShopBagActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBagActivity_ViewBinding(final ShopBagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the quoted field when the id is missing
    // or the view has another type, so a layout change fails at bind time rather than as a later
    // NullPointerException.
    target.title = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'title'", FontTextView.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // View object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.y_titlebar_more, "field 'yTitlebarMore' and method 'onViewClicked'");
    target.yTitlebarMore = Utils.castView(view, R.id.y_titlebar_more, "field 'yTitlebarMore'", TextView.class);
    titlebarMoreView = view;
    // DebouncingOnClickListener drops a click that follows another before the first is released,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_shop_bag, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_pickall, "field 'pickAll' and method 'onViewClicked'");
    target.pickAll = Utils.castView(view, R.id.iv_pickall, "field 'pickAll'", ImageView.class);
    pickAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_priceAll = Utils.findRequiredViewAsType(source, R.id.tv_shopbag_price, "field 'tv_priceAll'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopbag_settlement, "field 'tv_settlement' and method 'onViewClicked'");
    target.tv_settlement = Utils.castView(view, R.id.tv_shopbag_settlement, "field 'tv_settlement'", FontTextView.class);
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_settlement = Utils.findRequiredViewAsType(source, R.id.ll_shopbag_settlement, "field 'll_settlement'", LinearLayout.class);
    target.ll_shopbag_oprate = Utils.findRequiredViewAsType(source, R.id.ll_shopbag_oprate, "field 'll_shopbag_oprate'", LinearLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    // The back, lapse, favorite and delete controls have no field on the activity; they are found
    // only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.y_titlebar_back, "method 'onViewClicked'");
    titlebarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopbag_lapse, "method 'onViewClicked'");
    lapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopbag_fivorate, "method 'onViewClicked'");
    favorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopbag_delete, "method 'onViewClicked'");
    deleteView = view;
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
    ShopBagActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.yTitlebarMore = null;
    target.recyclerView = null;
    target.pickAll = null;
    target.tv_priceAll = null;
    target.tv_settlement = null;
    target.ll_settlement = null;
    target.ll_shopbag_oprate = null;
    target.ll_null = null;
    target.tv_bottom = null;

    // Removing each listener drops the views' hold on the anonymous classes, which capture the
    // activity.
    titlebarMoreView.setOnClickListener(null);
    titlebarMoreView = null;
    pickAllView.setOnClickListener(null);
    pickAllView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    lapseView.setOnClickListener(null);
    lapseView = null;
    favorateView.setOnClickListener(null);
    favorateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
