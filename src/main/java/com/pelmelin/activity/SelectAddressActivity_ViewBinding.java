/*
 * Wires a SelectAddressActivity's search input and address list fields to their views and makes
 * the cancel view finish the activity; unbind reverses this. The binding keeps the target and the
 * cancel view so unbind can clear both, and the base binding is set up first and torn down last.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class SelectAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectAddressActivity target;

  private View cancelView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sreachInputView = Utils.findRequiredViewAsType(source, R.id.y_selectaddress_input, "field 'sreachInputView'", EditText.class);
    target.addressListView = Utils.findRequiredViewAsType(source, R.id.selectaddress_listview, "field 'addressListView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.y_selectaddress_cancel, "method 'finish'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sreachInputView = null;
    target.addressListView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
