/*
 * Connects PresaleGoodsFragment's fields to the views in its layout and sends clicks from five
 * views to onViewClicked, under ButterKnife's Unbinder contract. The constructor looks up each
 * view by id and keeps the clickable ones in fields so unbind can detach their listeners. unbind
 * may run only once: it drops the target, nulls every bound field and removes the click listeners.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PresaleGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private PresaleGoodsFragment target;

  /**
   * Each of these five fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131756311;

  private View view2131755499;

  private View view2131756313;

  private View view2131755501;

  private View view2131755503;

  @UiThread
  public PresaleGoodsFragment_ViewBinding(final PresaleGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.presale_goods_banner, "field 'banner'", Banner.class);
    // The calendar icon is both a bound field and a click source, so it is looked up once, cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_presale_goods_calendar, "field 'iv_calendar' and method 'onViewClicked'");
    target.iv_calendar = Utils.castView(view, R.id.iv_presale_goods_calendar, "field 'iv_calendar'", ImageView.class);
    view2131756311 = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout_presale_goods, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerCalendar = Utils.findRequiredViewAsType(source, R.id.recycler_presale_calendar, "field 'recyclerCalendar'", RecyclerView.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_presale_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_1, "field 'tv_line1'", TextView.class);
    target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_2, "field 'tv_line2'", TextView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_3, "field 'tv_line3'", TextView.class);
    target.tv_line4 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_4, "field 'tv_line4'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_presalegoods_price, "field 'iv_price'", ImageView.class);
    // The four sort views only receive clicks: no field holds them, and they all share
    // onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_sort_recommend, "method 'onViewClicked'");
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_time, "method 'onViewClicked'");
    view2131756313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_salenum, "method 'onViewClicked'");
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presalegoods_price, "method 'onViewClicked'");
    view2131755503 = view;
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
    PresaleGoodsFragment target = this.target;
    // A second call fails here rather than working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.iv_calendar = null;
    target.smartRefreshLayout = null;
    target.recyclerCalendar = null;
    target.recyclerGoods = null;
    target.tv_line1 = null;
    target.tv_line2 = null;
    target.tv_line3 = null;
    target.tv_line4 = null;
    target.iv_price = null;

    // Removing the listeners drops their hold on the fragment, which each listener keeps through
    // the final target parameter.
    view2131756311.setOnClickListener(null);
    view2131756311 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131756313.setOnClickListener(null);
    view2131756313 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
  }
}
