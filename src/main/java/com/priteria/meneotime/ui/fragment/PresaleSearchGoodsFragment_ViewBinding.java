/*
 * Connects PresaleSearchGoodsFragment's view fields to views in its layout, routes clicks on the
 * three sort tabs to onViewClicked, and undoes all of this in unbind. The constructor needs the
 * inflated root as source, and unbind may be called only once.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PresaleSearchGoodsFragment_ViewBinding implements Unbinder {
  private PresaleSearchGoodsFragment target;

  /**
   * Kept so unbind can detach the click listener from the time tab; the two fields below do the
   * same for the sales and price tabs.
   */
  private View view2131756320;

  private View view2131756321;

  private View view2131756322;

  @UiThread
  public PresaleSearchGoodsFragment_ViewBinding(final PresaleSearchGoodsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the string names the
    // field in that error.
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_presalesearch_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_1, "field 'tv_line1'", TextView.class);
    target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_2, "field 'tv_line2'", TextView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_3, "field 'tv_line3'", TextView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_presalesearch_goods, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_presalesearch_goods_time, "method 'onViewClicked'");
    view2131756320 = view;
    // ButterKnife's debouncing listener passes the click on to the fragment while ignoring rapid
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presalesearch_goods_salenum, "method 'onViewClicked'");
    view2131756321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presalesearch_goods_price, "method 'onViewClicked'");
    view2131756322 = view;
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
    PresaleSearchGoodsFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGoods = null;
    target.tv_line1 = null;
    target.tv_line2 = null;
    target.tv_line3 = null;
    target.ll_null = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment held through
    // target.
    view2131756320.setOnClickListener(null);
    view2131756320 = null;
    view2131756321.setOnClickListener(null);
    view2131756321 = null;
    view2131756322.setOnClickListener(null);
    view2131756322 = null;
  }
}
