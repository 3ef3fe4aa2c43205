/*
 * Binds SerachActivity's search box, history and hot tag flow layouts, suggestion list, content
 * area and clear button to views found in the source, and routes clicks on the clear,
 * remove-history and close views to the activity's handlers. Each clicked view is kept in a field
 * so unbind can detach its listener. Unbind then nulls every bound field and hands off to the base
 * binding last.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.pelmelin.view.FlowLayout;

public class SerachActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SerachActivity target;

  private View cleanButtonView;
  private View removeHistoryView;
  private View closeView;

  @UiThread
  public SerachActivity_ViewBinding(SerachActivity target) {
    // The decor view is the root of the whole window, so every id is looked up across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachActivity_ViewBinding(final SerachActivity target, View source) {
    super(target, source);

    this.target = target;

    target.serachEditText = Utils.findRequiredViewAsType(source, R.id.serach_edittext, "field 'serachEditText'", EditText.class);
    target.historyLayout = Utils.findRequiredView(source, R.id.serach_historylayout, "field 'historyLayout'");
    target.historyTagView = Utils.findRequiredViewAsType(source, R.id.serach_historyview, "field 'historyTagView'", FlowLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.serach_hottablayout, "field 'flowLayout'", FlowLayout.class);
    target.historyLine = Utils.findRequiredView(source, R.id.serach_line, "field 'historyLine'");
    target.matchListView = Utils.findRequiredViewAsType(source, R.id.serach_listview, "field 'matchListView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.serach_content_layout, "field 'contentLayout'");
    View view;
    // One lookup serves both the cleanbutton field and its click handler, so the same view is
    // stored twice.
    view = Utils.findRequiredView(source, R.id.serach_clearbutton, "field 'cleanbutton' and method 'onCleanClick'");
    target.cleanbutton = view;
    cleanButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onCleanClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.serach_removehistory, "method 'onRemoveHistory'");
    removeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.serach_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    SerachActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws here rather than touching
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serachEditText = null;
    target.historyLayout = null;
    target.historyTagView = null;
    target.flowLayout = null;
    target.historyLine = null;
    target.matchListView = null;
    target.contentLayout = null;
    target.cleanbutton = null;

    // Listeners are removed so the detached views no longer call back into the activity after
    // unbind.
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    removeHistoryView.setOnClickListener(null);
    removeHistoryView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
