/*
 * Looks up the order-creation screen's views under a given root, stores them in the activity's
 * fields, and wires six clickable views to the activity's single onViewClicked handler. The
 * constructor does every lookup at once and throws as soon as a required view is absent or has the
 * wrong type. The binding keeps the activity and each clickable view in its own fields. That lets
 * unbind null every activity field, detach each click listener and drop its own references. unbind
 * may run only once per binding, and a second call throws.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

public class OrderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it
   * already ran.
   */
  private OrderCreateActivity target;

  /**
   * Coupon row, kept here because unbind nulls the activity's fields before it detaches listeners,
   * so it needs its own reference.
   */
  private View view2131755788;

  private View view2131755789;

  private View view2131755790;

  private View view2131755805;

  /**
   * Title-bar back view; the activity has no field for it, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View view2131755646;

  private View view2131755780;

  @UiThread
  public OrderCreateActivity_ViewBinding(OrderCreateActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up, cast into a field where there
    // is one, saved for unbind, then given a listener.
    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from the root or the view is not of the given class.
    target.title = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'title'", FontTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FontTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", FontTextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", FontTextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", FontTextView.class);
    target.rl_idcard = Utils.findRequiredViewAsType(source, R.id.rl_idcard, "field 'rl_idcard'", RelativeLayout.class);
    target.rlOrdercreateIdcardDes = Utils.findRequiredViewAsType(source, R.id.rl_ordercreate_idcard_des, "field 'rlOrdercreateIdcardDes'", FontTextView.class);
    target.edit_idCard = Utils.findRequiredViewAsType(source, R.id.edit_ordercreate_idcard, "field 'edit_idCard'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_ordercreate, "field 'recyclerView'", RecyclerView.class);
    // Found as a plain View first and then cast, because both the typed field and the listener
    // need the same instance; the description names the field and the method, so a failure points
    // at both.
    view = Utils.findRequiredView(source, R.id.ll_ordercreate_choose_coupon, "field 'll_ChooseCoupon' and method 'onViewClicked'");
    target.ll_ChooseCoupon = Utils.castView(view, R.id.ll_ordercreate_choose_coupon, "field 'll_ChooseCoupon'", LinearLayout.class);
    view2131755788 = view;
    // The debouncing listener ignores further clicks until the main thread handles the re-enable
    // it posts, so a quick double tap reaches onViewClicked once. The anonymous class captures
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this binding goes to the same method with the clicked view, so the
        // activity has to tell the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ordercreate_choose_coupon, "field 'tv_desCoupon' and method 'onViewClicked'");
    target.tv_desCoupon = Utils.castView(view, R.id.tv_ordercreate_choose_coupon, "field 'tv_desCoupon'", FontTextView.class);
    view2131755789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ordercreate_choose_invoice, "field 'll_ChooseInvoice' and method 'onViewClicked'");
    target.ll_ChooseInvoice = Utils.castView(view, R.id.ll_ordercreate_choose_invoice, "field 'll_ChooseInvoice'", LinearLayout.class);
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invoice description text gets only a field and no click listener, unlike the coupon
    // description text above.
    target.tv_desInvoice = Utils.findRequiredViewAsType(source, R.id.tv_ordercreate_choose_invoice, "field 'tv_desInvoice'", FontTextView.class);
    target.tvOrderdetailMoneydes = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_moneydes, "field 'tvOrderdetailMoneydes'", FontTextView.class);
    target.tvOrderdetailAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_allmoney, "field 'tvOrderdetailAllmoney'", FontTextView.class);
    target.rlOrderdetailMoneydes = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_moneydes, "field 'rlOrderdetailMoneydes'", RelativeLayout.class);
    target.tvOrderdetailDeposit = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_deposit, "field 'tvOrderdetailDeposit'", FontTextView.class);
    target.rlDeposit = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_deposit, "field 'rlDeposit'", RelativeLayout.class);
    target.tvCouponmoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_couponmoney, "field 'tvCouponmoney'", FontTextView.class);
    target.rlOrderdetailCoupon = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_coupon, "field 'rlOrderdetailCoupon'", RelativeLayout.class);
    target.tvTaxesmoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_taxesmoney, "field 'tvTaxesmoney'", FontTextView.class);
    target.rlTaxesmoney = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_taxesmoney, "field 'rlTaxesmoney'", RelativeLayout.class);
    target.tvFreightmoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_freightmoney, "field 'tvFreightmoney'", FontTextView.class);
    target.rlFreightmoney = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail_freightmoney, "field 'rlFreightmoney'", RelativeLayout.class);
    target.llPresaleDes = Utils.findRequiredViewAsType(source, R.id.ll_ordercreate_des, "field 'llPresaleDes'", LinearLayout.class);
    target.tvOrdercreatePrice = Utils.findRequiredViewAsType(source, R.id.tv_ordercreate_price, "field 'tvOrdercreatePrice'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ordercreate_up, "field 'tvOrdercreateUp' and method 'onViewClicked'");
    target.tvOrdercreateUp = Utils.castView(view, R.id.tv_ordercreate_up, "field 'tvOrdercreateUp'", FontTextView.class);
    view2131755805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrdercreateBottom = Utils.findRequiredViewAsType(source, R.id.ll_ordercreate_bottom, "field 'llOrdercreateBottom'", LinearLayout.class);
    // Found with findRequiredView only, because nothing is assigned to the activity, so a failure
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.y_titlebar_back, "method 'onViewClicked'");
    view2131755646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address row, likewise bound only for its click and held in the binding solely so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.rl_ordercreate_addr, "method 'onViewClicked'");
    view2131755780 = view;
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
    OrderCreateActivity target = this.target;
    // A second call finds target already null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity must not touch these views after
    // unbind.
    target.title = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tv_default = null;
    target.rl_idcard = null;
    target.rlOrdercreateIdcardDes = null;
    target.edit_idCard = null;
    target.recyclerView = null;
    target.ll_ChooseCoupon = null;
    target.tv_desCoupon = null;
    target.ll_ChooseInvoice = null;
    target.tv_desInvoice = null;
    target.tvOrderdetailMoneydes = null;
    target.tvOrderdetailAllmoney = null;
    target.rlOrderdetailMoneydes = null;
    target.tvOrderdetailDeposit = null;
    target.rlDeposit = null;
    target.tvCouponmoney = null;
    target.rlOrderdetailCoupon = null;
    target.tvTaxesmoney = null;
    target.rlTaxesmoney = null;
    target.tvFreightmoney = null;
    target.rlFreightmoney = null;
    target.llPresaleDes = null;
    target.tvOrdercreatePrice = null;
    target.tvOrdercreateUp = null;
    target.llOrdercreateBottom = null;

    // Detaches each listener before dropping the view. The listeners hold the activity, so a view
    // that outlived the binding would otherwise keep the activity reachable and forward clicks to
    // it after its fields were nulled.
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
    view2131755789.setOnClickListener(null);
    view2131755789 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
    view2131755805.setOnClickListener(null);
    view2131755805 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
    view2131755780.setOnClickListener(null);
    view2131755780 = null;
  }
}
