/*
 * Connects an OrderInvoiceActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and wires the title-bar back button to the
 * activity's onViewClicked; unbind reverses all of it. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails when an id is absent.
 * The binding's only state is the activity and the back-button view, and unbind may be called
 * once: the cleared target field marks the binding as spent.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

public class OrderInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  private OrderInvoiceActivity target;

  /**
   * Kept so unbind can detach the click listener from the same back button the constructor found.
   */
  private View viewYTitlebarBack;

  @UiThread
  public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInvoiceActivity_ViewBinding(final OrderInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, and the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.y_titlebar_title, "field 'title'", FontTextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", FontTextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.tv_invoice_header, "field 'tvInvoiceHeader'", FontTextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvInvoiceDname = Utils.findRequiredViewAsType(source, R.id.tv_invoice_dname, "field 'tvInvoiceDname'", FontTextView.class);
    target.tvInvoiceDnameDes = Utils.findRequiredViewAsType(source, R.id.tv_invoice_dname_des, "field 'tvInvoiceDnameDes'", FontTextView.class);
    target.rlDname = Utils.findRequiredViewAsType(source, R.id.rl_dname, "field 'rlDname'", RelativeLayout.class);
    target.tvInvoiceDutynume = Utils.findRequiredViewAsType(source, R.id.tv_invoice_dutynume, "field 'tvInvoiceDutynume'", FontTextView.class);
    target.rlDutynum = Utils.findRequiredViewAsType(source, R.id.rl_dutynum, "field 'rlDutynum'", RelativeLayout.class);
    target.tvInvoicePhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_phone, "field 'tvInvoicePhone'", FontTextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_email, "field 'tvInvoiceEmail'", FontTextView.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", FontTextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The back button has no activity field and needs only a click handler, so it is looked up as
    // a plain View.
    view = Utils.findRequiredView(source, R.id.y_titlebar_back, "method 'onViewClicked'");
    viewYTitlebarBack = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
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
    OrderInvoiceActivity target = this.target;
    // A second call finds target already null and fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated call hits the check above.
    this.target = null;

    target.title = null;
    target.tvInvoiceType = null;
    target.rlType = null;
    target.tvInvoiceHeader = null;
    target.rlHeader = null;
    target.tvInvoiceDname = null;
    target.tvInvoiceDnameDes = null;
    target.rlDname = null;
    target.tvInvoiceDutynume = null;
    target.rlDutynum = null;
    target.tvInvoicePhone = null;
    target.rlPhone = null;
    target.tvInvoiceEmail = null;
    target.rlEmail = null;
    target.tvInvoiceContent = null;
    target.rlContent = null;

    // Removing the listener drops the anonymous class that captures the activity, so the button no
    // longer keeps the activity reachable.
    viewYTitlebarBack.setOnClickListener(null);
    viewYTitlebarBack = null;
  }
}
