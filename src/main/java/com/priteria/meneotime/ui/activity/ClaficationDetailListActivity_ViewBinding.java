/*
 * Connects ClaficationDetailListActivity's layout views to the activity's fields and routes clicks
 * on five views into its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view under the given root and fails if one is missing or has the wrong
 * type. unbind reverses this by nulling the activity's fields and removing the click listeners,
 * and it may run only once.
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

public class ClaficationDetailListActivity_ViewBinding implements Unbinder {
  private ClaficationDetailListActivity target;

  /**
   * Keeps the clickable filter view so unbind can detach its listener. The four view fields below
   * do the same, and three of their views are never stored on the activity.
   */
  private View filterPopwindowView;

  private View smallLoveView;

  private View newGoodsView;

  private View sortSalenumView;

  private View presaleGoodsPriceView;

  @UiThread
  public ClaficationDetailListActivity_ViewBinding(ClaficationDetailListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaficationDetailListActivity_ViewBinding(final ClaficationDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field or method being bound and appears in the error
    // thrown when the id is not found under source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_clasifation, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashion_clafication, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view both fills a field and gets a click handler, so it is found once untyped, then
    // cast for the field and kept in filterPopwindowView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_filter_popwindow, "field 'tv_filterPop' and method 'onViewClicked'");
    target.tv_filterPop = Utils.castView(view, R.id.tv_filter_popwindow, "field 'tv_filterPop'", TextView.class);
    filterPopwindowView = view;
    // The debouncing listener drops rapid repeat clicks. Every handler here passes the clicked
    // view to onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_shopgoods_price, "field 'iv_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_smalllove, "field 'iv_smalllove' and method 'onViewClicked'");
    target.iv_smalllove = Utils.castView(view, R.id.iv_smalllove, "field 'iv_smalllove'", ImageView.class);
    smallLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineComprehjensiveView = Utils.findRequiredView(source, R.id.tv_comprehensive_text, "field 'lineComprehjensiveView'");
    target.lineNewGoodsView = Utils.findRequiredView(source, R.id.tv_newgoods_text, "field 'lineNewGoodsView'");
    target.lineSalenumView = Utils.findRequiredView(source, R.id.tv_salenum_text, "field 'lineSalenumView'");
    target.lineFilterPopupwindowView = Utils.findRequiredView(source, R.id.tv_filter_popwindow_text, "field 'lineFilterPopupwindowView'");
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    // From here on the views are only click targets with no field on the activity, so this
    // binding's own fields are the only place it keeps them.
    view = Utils.findRequiredView(source, R.id.tv_newgoods, "method 'onViewClicked'");
    newGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_salenum, "method 'onViewClicked'");
    sortSalenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presalegoods_price, "method 'onViewClicked'");
    presaleGoodsPriceView = view;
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
    // Copies target to a local before clearing the field so the fields below can still be nulled;
    // a second call finds null and throws.
    ClaficationDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tv_filterPop = null;
    target.ll_tab = null;
    target.iv_price = null;
    target.iv_smalllove = null;
    target.lineComprehjensiveView = null;
    target.lineNewGoodsView = null;
    target.lineSalenumView = null;
    target.lineFilterPopupwindowView = null;
    target.ll_null = null;

    // Detaching the listeners stops a later click from reaching an activity whose fields are now
    // null.
    filterPopwindowView.setOnClickListener(null);
    filterPopwindowView = null;
    smallLoveView.setOnClickListener(null);
    smallLoveView = null;
    newGoodsView.setOnClickListener(null);
    newGoodsView = null;
    sortSalenumView.setOnClickListener(null);
    sortSalenumView = null;
    presaleGoodsPriceView.setOnClickListener(null);
    presaleGoodsPriceView = null;
  }
}
