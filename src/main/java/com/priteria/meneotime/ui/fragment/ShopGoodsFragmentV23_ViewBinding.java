/*
 * Binds the views of the goods fragment's layout onto its fields and routes six clickable views to
 * onViewClicked through debouncing listeners. The constructor looks up each id under the source
 * view, failing if a required view is missing or of the wrong type, and keeps the clickable views
 * so unbind can detach their listeners. unbind nulls every field the constructor set and can run
 * only once; a second call throws.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodsFragmentV23_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its nullness is what marks the bindings as
   * cleared.
   */
  private ShopGoodsFragmentV23 target;

  /**
   * These six views are kept only so unbind can remove their click listeners.
   */
  private View btnShopFocusView;
  private View fabCustomerView;
  private View tvFilterPopwindowView;
  private View tvNewgoodsView;
  private View tvSortSalenumView;
  private View llPresalegoodsPriceView;

  @UiThread
  public ShopGoodsFragmentV23_ViewBinding(final ShopGoodsFragmentV23 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, using the
    // quoted description in the error message.
    target.iv_shopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shopIcon'", RoundedImageView.class);
    target.tv_shop_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shop_shopname, "field 'tv_shop_shopname'", TextView.class);
    target.tv_shop_shopnum = Utils.findRequiredViewAsType(source, R.id.tv_shop_shopnum, "field 'tv_shop_shopnum'", TextView.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_shop_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_goods_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // One lookup of btn_shop_focus serves both the tv_shop_focus field and the click handler;
    // castView checks the type afterwards.
    view = Utils.findRequiredView(source, R.id.btn_shop_focus, "field 'tv_shop_focus' and method 'onViewClicked'");
    target.tv_shop_focus = Utils.castView(view, R.id.btn_shop_focus, "field 'tv_shop_focus'", TextView.class);
    btnShopFocusView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_shopgoods_price, "field 'iv_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_customer, "field 'fab_customer' and method 'onViewClicked'");
    target.fab_customer = Utils.castView(view, R.id.fab_customer, "field 'fab_customer'", FloatingActionButton.class);
    fabCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_popwindow, "field 'tv_filterPop' and method 'onViewClicked'");
    target.tv_filterPop = Utils.castView(view, R.id.tv_filter_popwindow, "field 'tv_filterPop'", TextView.class);
    tvFilterPopwindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Underline views are bound as plain View, so no type check is needed.
    target.lineComprehjensiveView = Utils.findRequiredView(source, R.id.tv_comprehensive_text, "field 'lineComprehjensiveView'");
    target.lineNewGoodsView = Utils.findRequiredView(source, R.id.tv_newgoods_text, "field 'lineNewGoodsView'");
    target.lineSalenumView = Utils.findRequiredView(source, R.id.tv_salenum_text, "field 'lineSalenumView'");
    target.lineFilterPopupwindowView = Utils.findRequiredView(source, R.id.tv_filter_popwindow_text, "field 'lineFilterPopupwindowView'");
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    // The tab views get no field; they are looked up only to attach clicks.
    view = Utils.findRequiredView(source, R.id.tv_newgoods, "method 'onViewClicked'");
    tvNewgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_salenum, "method 'onViewClicked'");
    tvSortSalenumView = view;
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
    ShopGoodsFragmentV23 target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    target.iv_shopIcon = null;
    target.tv_shop_shopname = null;
    target.tv_shop_shopnum = null;
    target.recyclerGoods = null;
    target.smartRefreshLayout = null;
    target.tv_shop_focus = null;
    target.iv_price = null;
    target.fab_customer = null;
    target.tv_filterPop = null;
    target.lineComprehjensiveView = null;
    target.lineNewGoodsView = null;
    target.lineSalenumView = null;
    target.lineFilterPopupwindowView = null;
    target.ll_null = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment after unbind.
    btnShopFocusView.setOnClickListener(null);
    btnShopFocusView = null;
    fabCustomerView.setOnClickListener(null);
    fabCustomerView = null;
    tvFilterPopwindowView.setOnClickListener(null);
    tvFilterPopwindowView = null;
    tvNewgoodsView.setOnClickListener(null);
    tvNewgoodsView = null;
    tvSortSalenumView.setOnClickListener(null);
    tvSortSalenumView = null;
    llPresalegoodsPriceView.setOnClickListener(null);
    llPresalegoodsPriceView = null;
  }
}
