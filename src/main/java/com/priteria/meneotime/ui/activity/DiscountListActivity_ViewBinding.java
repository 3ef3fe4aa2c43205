/*
 * Connects DiscountListActivity's view fields to the views in its layout by id and routes taps on
 * the four sort and filter tabs to onViewClicked. The constructor looks each view up under a root
 * view, assigns the fields and attaches click listeners, keeping the clicked views so unbind can
 * detach them. unbind may run only once; it clears the activity's fields and the listeners so
 * neither side keeps the other reachable.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountListActivity_ViewBinding implements Unbinder {
  private DiscountListActivity target;

  private View tvFilterPopwindowView;
  private View tvNewgoodsView;
  private View llDiscountView;
  private View llPresalegoodsPriceView;

  @UiThread
  public DiscountListActivity_ViewBinding(DiscountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountListActivity_ViewBinding(final DiscountListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given type; the string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_clasifation, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashion_clafication, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_filter_popwindow, "field 'tv_filterPop' and method 'onViewClicked'");
    target.tv_filterPop = Utils.castView(view, R.id.tv_filter_popwindow, "field 'tv_filterPop'", TextView.class);
    tvFilterPopwindowView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_shopgoods_price, "field 'iv_price'", ImageView.class);
    target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
    target.lineDiscountView = Utils.findRequiredView(source, R.id.tv_discount_text, "field 'lineDiscountView'");
    target.lineNewGoodsView = Utils.findRequiredView(source, R.id.tv_newgoods_text, "field 'lineNewGoodsView'");
    target.lineSalenumView = Utils.findRequiredView(source, R.id.tv_salenum_text, "field 'lineSalenumView'");
    target.lineFilterPopupwindowView = Utils.findRequiredView(source, R.id.tv_filter_popwindow_text, "field 'lineFilterPopupwindowView'");
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    // The remaining tabs have no field; only the view is kept so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_newgoods, "method 'onViewClicked'");
    tvNewgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onViewClicked'");
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presalegoods_price, "method 'onViewClicked'");
    llPresalegoodsPriceView = view;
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
    DiscountListActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tv_filterPop = null;
    target.ll_tab = null;
    target.iv_price = null;
    target.iv_discount = null;
    target.lineDiscountView = null;
    target.lineNewGoodsView = null;
    target.lineSalenumView = null;
    target.lineFilterPopupwindowView = null;
    target.ll_null = null;

    // Removing the listeners drops the views' references back to the activity.
    tvFilterPopwindowView.setOnClickListener(null);
    tvFilterPopwindowView = null;
    tvNewgoodsView.setOnClickListener(null);
    tvNewgoodsView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llPresalegoodsPriceView.setOnClickListener(null);
    llPresalegoodsPriceView = null;
  }
}
