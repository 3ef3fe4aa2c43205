/*
 * Connects ExchangeActivity's annotated fields and click handlers to views under a root view. The
 * constructor looks up each id, stores the view in the activity's field, and attaches click
 * listeners that call the matching handler. unbind reverses this: it nulls the fields, detaches
 * the listeners, then calls the base unbind. A second unbind throws.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class ExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private ExchangeActivity target;

  /**
   * These five view fields keep each view that got a listener, so unbind can detach it after the
   * activity's fields are nulled.
   */
  private View view2131757413;

  private View view2131757411;

  private View view2131757428;

  private View view2131757414;

  private View view2131757433;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    // The base class binds its own views before this class binds ExchangeActivity's.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has the wrong type. The string describes
    // the field in that error.
    target.reasonEditText = Utils.findRequiredViewAsType(source, R.id.y_exchange_reason_edit, "field 'reasonEditText'", EditText.class);
    target.reasonSizeView = Utils.findRequiredViewAsType(source, R.id.y_exchange_reason_size, "field 'reasonSizeView'", TextView.class);
    target.sleectReasonTextView = Utils.findRequiredViewAsType(source, R.id.y_exchange_selectreason_text, "field 'sleectReasonTextView'", TextView.class);
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.y_exchange_imagelist, "field 'imageListView'", RecyclerView.class);
    target.headTitleView = Utils.findRequiredViewAsType(source, R.id.y_exchange_name, "field 'headTitleView'", TextView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.y_exchange_image, "field 'headImageView'", ImageView.class);
    target.headAttrView = Utils.findRequiredViewAsType(source, R.id.y_exchange_attr, "field 'headAttrView'", TextView.class);
    target.headMoneyView = Utils.findRequiredViewAsType(source, R.id.y_exchange_money, "field 'headMoneyView'", TextView.class);
    target.headSizeView = Utils.findRequiredViewAsType(source, R.id.y_exchange_size, "field 'headSizeView'", TextView.class);
    // sizeLayout is declared as View, so no type cast is checked.
    target.sizeLayout = Utils.findRequiredView(source, R.id.y_exchange_sizelayout, "field 'sizeLayout'");
    target.sizeContentView = Utils.findRequiredViewAsType(source, R.id.y_exchange_sizetext, "field 'sizeContentView'", TextView.class);
    // A single lookup both fills the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.y_exchange_sizebtn_left, "field 'sizeLeftButton' and method 'onSizeLeftClick'");
    target.sizeLeftButton = view;
    view2131757413 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_exchange_sizebtn_right, "field 'sizeRightButton' and method 'onSizeRightClick'");
    target.sizeRightButton = view;
    view2131757411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeRightClick();
      }
    });
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.y_exchange_username, "field 'userNameEdit'", EditText.class);
    target.userPhoneEdit = Utils.findRequiredViewAsType(source, R.id.y_exchange_userphone, "field 'userPhoneEdit'", EditText.class);
    target.namePhoneView = Utils.findRequiredViewAsType(source, R.id.y_exchange_address_head, "field 'namePhoneView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.y_exchange_address_content, "field 'addressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.y_exchange_address_layout, "field 'addressLayout' and method 'onAddressSelect'");
    target.addressLayout = view;
    view2131757428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressSelect();
      }
    });
    // These two views only carry handlers and are stored only for unbind.
    view = Utils.findRequiredView(source, R.id.y_exchange_selectreason, "method 'onSelectReasonDialog'");
    view2131757414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectReasonDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_exchange_button, "method 'onCreateButton'");
    view2131757433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateButton();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.reasonEditText = null;
    target.reasonSizeView = null;
    target.sleectReasonTextView = null;
    target.imageListView = null;
    target.headTitleView = null;
    target.headImageView = null;
    target.headAttrView = null;
    target.headMoneyView = null;
    target.headSizeView = null;
    target.sizeLayout = null;
    target.sizeContentView = null;
    target.sizeLeftButton = null;
    target.sizeRightButton = null;
    target.userNameEdit = null;
    target.userPhoneEdit = null;
    target.namePhoneView = null;
    target.addressView = null;
    target.addressLayout = null;

    // Detaching listeners stops each view from keeping a reference to the activity through its
    // handler.
    view2131757413.setOnClickListener(null);
    view2131757413 = null;
    view2131757411.setOnClickListener(null);
    view2131757411 = null;
    view2131757428.setOnClickListener(null);
    view2131757428 = null;
    view2131757414.setOnClickListener(null);
    view2131757414 = null;
    view2131757433.setOnClickListener(null);
    view2131757433 = null;

    // The base bindings are cleared last, after this class's own views.
    super.unbind();
  }
}
