/*
 * Connects CollectActivity's four tab buttons and its pager after the base binding wires the title
 * bar. Each tab view is stored both in the activity's field and in a private field here. Each also
 * gets a debouncing click listener that passes the tapped view to selectTabButton, which tells the
 * tabs apart by id. unbind clears the activity's fields, then the listeners, then calls the base
 * unbind.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class CollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectActivity target;

  private View saleTabView;

  private View goodsTabView;

  private View shopTabView;

  private View designerTabView;

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the id is absent under source, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, 
        R.id.y_collect_sale, "field 'btnSaleButton' and method 'selectTabButton'");
    target.btnSaleButton = view;
    saleTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets one handler serve all four tabs.
        target.selectTabButton(p0);
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.y_collect_goods, "field 'btnGoodsButton' and method 'selectTabButton'");
    target.btnGoodsButton = view;
    goodsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTabButton(p0);
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.y_collect_shop, "field 'btnShopntment' and method 'selectTabButton'");
    target.btnShopntment = view;
    shopTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTabButton(p0);
      }
    });
    view = Utils.findRequiredView(source, 
        R.id.y_collect_designer, "field 'btnDesigner' and method 'selectTabButton'");
    target.btnDesigner = view;
    designerTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTabButton(p0);
      }
    });
    // The pager gets no listener here; its type is checked when it is found, so a view of another
    // class fails at this point.
    target.viewPager = Utils.findRequiredViewAsType(source, 
        R.id.y_collect_listview, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    final CollectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling target first makes a second unbind throw before any view is touched.
    this.target = null;

    target.btnSaleButton = null;
    target.btnGoodsButton = null;
    target.btnShopntment = null;
    target.btnDesigner = null;
    target.viewPager = null;

    saleTabView.setOnClickListener(null);
    saleTabView = null;
    goodsTabView.setOnClickListener(null);
    goodsTabView = null;
    shopTabView.setOnClickListener(null);
    shopTabView = null;
    designerTabView.setOnClickListener(null);
    designerTabView = null;

    // Calling the base last clears the title bar bindings; BaseActivity_ViewBinding marks unbind
    // @CallSuper, so this call is required.
    super.unbind();
  }
}
