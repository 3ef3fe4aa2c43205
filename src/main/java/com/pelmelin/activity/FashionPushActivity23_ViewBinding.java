/*
 * Wires the views of the FashionPushActivity23 screen into that activity's fields and routes
 * clicks on five of them to its handlers, then undoes both in unbind. The constructor looks each
 * view up by id under the given root. Required views go straight into the activity's fields, and
 * every clickable view is also kept in a private field of this class so unbind can detach its
 * listener. The base binding is set up first and torn down last, and unbind may run only once per
 * binding.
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

@SuppressWarnings("ALL")
public class FashionPushActivity23_ViewBinding extends BaseActivity_ViewBinding {
  private FashionPushActivity23 target;

  private View goodsView;

  private View topicView;

  private View addressView;

  private View closeView;

  private View pushView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set; otherwise the required lookups fail.
   */
  @UiThread
  public FashionPushActivity23_ViewBinding(FashionPushActivity23 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionPushActivity23_ViewBinding(final FashionPushActivity23 target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at construction if the id is missing from the layout or the view
    // is not of the stated type; the quoted text names the field in that error.
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.y_pushactivity23_imagelist, "field 'imageListView'", RecyclerView.class);
    target.titleInputView = Utils.findRequiredViewAsType(source, R.id.y_pushactivity23_title, "field 'titleInputView'", EditText.class);
    target.titleTextSizeView = Utils.findRequiredViewAsType(source, R.id.y_pushactivity23_titlesize, "field 'titleTextSizeView'", TextView.class);
    target.topicTextView = Utils.findRequiredViewAsType(source, R.id.y_pushactivity23_topic_text, "field 'topicTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.y_pushactivity23_address_text, "field 'addressTextView'", TextView.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.y_pushactivity23_content, "field 'contentEditText'", EditText.class);
    // The goods view is both a plain View field on the activity and a click target, so one lookup
    // feeds both, and the private copy is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.y_pushactivity23_goods, "field 'goodsButton' and method 'onSelectGoodsClick'");
    target.goodsButton = view;
    goodsView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts after an accepted click, so rapid taps do not stack up calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectGoodsClick();
      }
    });
    target.goodsListTitleView = Utils.findRequiredView(source, R.id.y_pushactivity23_listview_title, "field 'goodsListTitleView'");
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.y_pushactivity23_listview, "field 'goodsListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.y_pushactivity23_topic, "method 'onTopicClick'");
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_pushactivity23_address, "method 'onSelectAddressClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddressClick();
      }
    });
    // The close button calls the activity's own onBackPressed, so it takes the same path as the
    // system back key.
    view = Utils.findRequiredView(source, R.id.y_pushactivity23_close, "method 'onBackPressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_pushactivity23_push, "method 'sendFashionEvent'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFashionEvent();
      }
    });
  }

  @Override
  public void unbind() {
    FashionPushActivity23 target = this.target;
    // Clearing target before the resets makes a second unbind throw instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageListView = null;
    target.titleInputView = null;
    target.titleTextSizeView = null;
    target.topicTextView = null;
    target.addressTextView = null;
    target.contentEditText = null;
    target.goodsButton = null;
    target.goodsListTitleView = null;
    target.goodsListView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity and would keep it reachable from the views.
    goodsView.setOnClickListener(null);
    goodsView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    pushView.setOnClickListener(null);
    pushView = null;

    super.unbind();
  }
}
