/*
 * Binds TabGoodsActivity's annotated fields to the views in its layout, wires three click
 * handlers, and clears all of them on unbind. The constructor looks up each required view by id,
 * which fails when the id is absent. It also keeps the three clickable views so unbind can detach
 * their listeners. The base class binding runs first in the constructor and last in unbind.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.pelmelin.view.FlowLayout;

public class TabGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TabGoodsActivity target;

  /**
   * Clear-tags view wired to onRemove; kept so unbind can remove its listener.
   */
  private View view2131757742;

  /**
   * Add-tab view wired to addNewTab; kept so unbind can remove its listener.
   */
  private View view2131757746;

  /**
   * Cancel view wired to onFinish; it has no field on the activity, so this is its only reference.
   */
  private View view2131757737;

  @UiThread
  public TabGoodsActivity_ViewBinding(TabGoodsActivity target) {
    // Uses the window's decor view as the root that every id is looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabGoodsActivity_ViewBinding(final TabGoodsActivity target, View source) {
    // The base class binds its own views first, from the same source.
    super(target, source);

    this.target = target;

    View view;
    target.serachView = Utils.findRequiredViewAsType(source, R.id.y_tabgoods_serach, "field 'serachView'", EditText.class);
    target.tabLayout = Utils.findRequiredView(source, R.id.y_tabgoods_tablayout, "field 'tabLayout'");
    target.tabMyTitleView = Utils.findRequiredView(source, R.id.y_tabgoods_tablayout_mytabtitle, "field 'tabMyTitleView'");
    view = Utils.findRequiredView(source, R.id.y_tabgoods_tablayout_myremove, "field 'tabMyRemoveView' and method 'onRemove'");
    target.tabMyRemoveView = view;
    view2131757742 = view;
    // The debouncing listener drops a click that closely follows another, so a double tap does not
    // show the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
    target.goodsEmptyView = Utils.findRequiredView(source, R.id.y_tabgoods_goodslayout_empty, "field 'goodsEmptyView'");
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.y_tabgoods_goodslayout_listview, "field 'goodsListView'", RecyclerView.class);
    target.myTabFlowLayout = Utils.findRequiredViewAsType(source, R.id.y_tabgoods_tablayout_mytablayout, "field 'myTabFlowLayout'", FlowLayout.class);
    target.hotTabFlowLayout = Utils.findRequiredViewAsType(source, R.id.y_tabgoods_tablayout_hottablayout, "field 'hotTabFlowLayout'", FlowLayout.class);
    target.goodsLayout = Utils.findRequiredView(source, R.id.y_tabgoods_goodslayout, "field 'goodsLayout'");
    target.goodsLayoutTitle = Utils.findRequiredViewAsType(source, R.id.y_tabgoods_goodslayout_title, "field 'goodsLayoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.y_tabgoods_goodslayout_add, "field 'addTabButton' and method 'addNewTab'");
    target.addTabButton = view;
    view2131757746 = view;
    // Debouncing here keeps a double tap from sending addNewTab's request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewTab();
      }
    });
    target.createTabNameView = Utils.findRequiredViewAsType(source, R.id.y_tabgoods_goodslayout_createtabtitle, "field 'createTabNameView'", TextView.class);
    // Only the listener is bound here, because the activity keeps no field for the cancel view.
    view = Utils.findRequiredView(source, R.id.y_tabgoods_cancel, "method 'onFinish'");
    view2131757737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  public void unbind() {
    TabGoodsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serachView = null;
    target.tabLayout = null;
    target.tabMyTitleView = null;
    target.tabMyRemoveView = null;
    target.goodsEmptyView = null;
    target.goodsListView = null;
    target.myTabFlowLayout = null;
    target.hotTabFlowLayout = null;
    target.goodsLayout = null;
    target.goodsLayoutTitle = null;
    target.addTabButton = null;
    target.createTabNameView = null;

    // Detaching the listeners ensures the views no longer call back into the released activity.
    view2131757742.setOnClickListener(null);
    view2131757742 = null;
    view2131757746.setOnClickListener(null);
    view2131757746 = null;
    view2131757737.setOnClickListener(null);
    view2131757737 = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
