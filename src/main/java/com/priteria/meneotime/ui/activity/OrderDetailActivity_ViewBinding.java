/*
 * Finds the order-detail screen's views under a root, assigns them to the activity's fields, and
 * routes clicks on five views to the activity's onViewClicked. All lookups happen in the
 * constructor, which throws if a required view is absent or has another type. The binding keeps
 * its own reference to each clickable view. unbind clears the activity's fields, then removes
 * those listeners, and may be called only once.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject a second call.
   */
  private OrderDetailActivity target;

  /**
   * Invoice background text view, held so unbind can remove its listener after the activity's
   * field for it has been nulled.
   */
  private View view2131755816;

  private View view2131755813;

  private View view2131755822;

  private View view2131755823;

  /**
   * Title-bar back view, which has no activity field; this reference is the only way unbind
   * reaches it.
   */
  private View view2131755646;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so the activity must have set its layout before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // An absent id or a view of another class makes the lookup throw IllegalStateException, and
    // the message includes the quoted field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'title'", FontTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_status, "field 'tv_status'", FontTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_name, "field 'tv_name'", FontTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_phone, "field 'tv_phone'", FontTextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_addr, "field 'tv_addr'", FontTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_orderdetail, "field 'recyclerView'", RecyclerView.class);
    target.tv_orderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_code, "field 'tv_orderCode'", FontTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_tiem, "field 'tv_time'", FontTextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_invoice, "field 'tv_invoice'", FontTextView.class);
    // Plain lookup, then a cast, because the same instance must go both into the typed field and
    // under the click listener.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_invoice_bg, "field 'tv_orderdetail_invoice_bg' and method 'onViewClicked'");
    target.tv_orderdetail_invoice_bg = Utils.castView(view, R.id.tv_orderdetail_invoice_bg, "field 'tv_orderdetail_invoice_bg'", FontTextView.class);
    view2131755816 = view;
    // Debouncing ignores further clicks until the main thread handles the re-enable the listener
    // posts, so a rapid double tap calls onViewClicked once; the captured target is why the
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_moneydes, "field 'rl_money'", RelativeLayout.class);
    target.tv_moneydes = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_moneydes, "field 'tv_moneydes'", FontTextView.class);
    target.tv_allmoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_allmoney, "field 'tv_allmoney'", FontTextView.class);
    target.rl_deposit = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_deposit, "field 'rl_deposit'", RelativeLayout.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_deposit, "field 'tv_deposit'", FontTextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_couponmoney, "field 'tv_coupon'", FontTextView.class);
    target.rl_taxesmoney = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_taxesmoney, "field 'rl_taxesmoney'", RelativeLayout.class);
    target.tv_taxesmoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_taxesmoney, "field 'tv_taxesmoney'", FontTextView.class);
    target.tv_freightmoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_freightmoney, "field 'tv_freightmoney'", FontTextView.class);
    target.tv_realemoneydes = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_realemoneydes, "field 'tv_realemoneydes'", FontTextView.class);
    target.tv_realemanoy = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_realemoney, "field 'tv_realemanoy'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onViewClicked'");
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    view2131755813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_statusTime = Utils.findRequiredViewAsType(source, R.id.tv_oerderdetail_statustime, "field 'tv_statusTime'", FontTextView.class);
    // The two bottom buttons share the one handler with the other clickable views, so the activity
    // must distinguish btn_1 from btn_2 by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'onViewClicked'");
    target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", FontTextView.class);
    view2131755822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onViewClicked'");
    target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", FontTextView.class);
    view2131755823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pass_status = Utils.findRequiredViewAsType(source, R.id.tv_pass_status, "field 'tv_pass_status'", FontTextView.class);
    target.rl_orderdetail_bottom = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_bottom, "field 'rl_orderdetail_bottom'", RelativeLayout.class);
    // Click-only binding: only the method appears in the failure description because nothing is
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.y_titlebar_back, "method 'onViewClicked'");
    view2131755646 = view;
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
    OrderDetailActivity target = this.target;
    // Fails fast on a repeated call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, so those views must not be used after
    // unbind.
    target.title = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_addr = null;
    target.recyclerView = null;
    target.tv_orderCode = null;
    target.tv_time = null;
    target.tv_invoice = null;
    target.tv_orderdetail_invoice_bg = null;
    target.rl_money = null;
    target.tv_moneydes = null;
    target.tv_allmoney = null;
    target.rl_deposit = null;
    target.tv_deposit = null;
    target.tv_coupon = null;
    target.rl_taxesmoney = null;
    target.tv_taxesmoney = null;
    target.tv_freightmoney = null;
    target.tv_realemoneydes = null;
    target.tv_realemanoy = null;
    target.iv_copy = null;
    target.tv_statusTime = null;
    target.btn_1 = null;
    target.btn_2 = null;
    target.tv_pass_status = null;
    target.rl_orderdetail_bottom = null;

    // Listeners are removed last and each stored view is dropped; otherwise a view that outlived
    // the binding would keep the captured activity reachable and could deliver clicks to it after
    // its fields were nulled.
    view2131755816.setOnClickListener(null);
    view2131755816 = null;
    view2131755813.setOnClickListener(null);
    view2131755813 = null;
    view2131755822.setOnClickListener(null);
    view2131755822 = null;
    view2131755823.setOnClickListener(null);
    view2131755823 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
  }
}
