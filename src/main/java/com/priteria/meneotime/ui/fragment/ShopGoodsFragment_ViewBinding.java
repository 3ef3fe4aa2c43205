/*
 * Connects a ShopGoodsFragment to its inflated layout: the constructor looks up each view by id in
 * the given root, stores it in the fragment's fields and attaches click handlers, and unbind
 * undoes all of it. Every click handler forwards to the fragment's single onViewClicked, so that
 * method must tell the six clickable views apart by id. The binding keeps its own references to
 * the clickable views because three of them have no fragment field, and unbind needs all six to
 * detach their listeners. Construct it once the layout exists, and call unbind once before the
 * views are dropped.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ShopGoodsFragment target;

  /**
   * Clickable views are held here only so unbind can clear their listeners. Each one is nulled
   * there.
   */
  private View viewBtnShopFocus;
  private View viewFabCustomer;
  private View viewFilterPopwindow;
  private View viewNewgoods;
  private View viewSortSalenum;
  private View viewPresalegoodsPrice;

  @UiThread
  public ShopGoodsFragment_ViewBinding(final ShopGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source. A layout lacking any of these views therefore fails here, not later
    // with a null field.
    target.iv_shopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shopIcon'", RoundedImageView.class);
    target.tv_shop_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shop_shopname, "field 'tv_shop_shopname'", TextView.class);
    target.tv_shop_shopnum = Utils.findRequiredViewAsType(source, R.id.tv_shop_shopnum, "field 'tv_shop_shopnum'", TextView.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_shop_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_goods_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The field and the listener therefore refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_shop_focus, "field 'tv_shop_focus' and method 'onViewClicked'");
    target.tv_shop_focus = Utils.castView(view, R.id.btn_shop_focus, "field 'tv_shop_focus'", TextView.class);
    viewBtnShopFocus = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them after this one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_shopgoods_price, "field 'iv_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_customer, "field 'fab_customer' and method 'onViewClicked'");
    target.fab_customer = Utils.castView(view, R.id.fab_customer, "field 'fab_customer'", FloatingActionButton.class);
    viewFabCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_popwindow, "field 'tv_filterPop' and method 'onViewClicked'");
    target.tv_filterPop = Utils.castView(view, R.id.tv_filter_popwindow, "field 'tv_filterPop'", TextView.class);
    viewFilterPopwindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as plain View with no listener, so the fragment can use only View
    // methods on them without a cast.
    target.lineComprehjensiveView = Utils.findRequiredView(source, R.id.tv_comprehensive_text, "field 'lineComprehjensiveView'");
    target.lineNewGoodsView = Utils.findRequiredView(source, R.id.tv_newgoods_text, "field 'lineNewGoodsView'");
    target.lineSalenumView = Utils.findRequiredView(source, R.id.tv_salenum_text, "field 'lineSalenumView'");
    target.lineFilterPopupwindowView = Utils.findRequiredView(source, R.id.tv_filter_popwindow_text, "field 'lineFilterPopupwindowView'");
    // The next three views have no fragment field; they only route clicks. The binding's own
    // fields are their sole reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_newgoods, "method 'onViewClicked'");
    viewNewgoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_salenum, "method 'onViewClicked'");
    viewSortSalenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presalegoods_price, "method 'onViewClicked'");
    viewPresalegoodsPrice = view;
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
    // target is read and nulled first, so a repeated unbind throws instead of clearing twice.
    ShopGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous handlers, which hold a reference to the fragment.
    viewBtnShopFocus.setOnClickListener(null);
    viewBtnShopFocus = null;
    viewFabCustomer.setOnClickListener(null);
    viewFabCustomer = null;
    viewFilterPopwindow.setOnClickListener(null);
    viewFilterPopwindow = null;
    viewNewgoods.setOnClickListener(null);
    viewNewgoods = null;
    viewSortSalenum.setOnClickListener(null);
    viewSortSalenum = null;
    viewPresalegoodsPrice.setOnClickListener(null);
    viewPresalegoodsPrice = null;
  }
}
