/*
 * Connects SerachResultActivity's fields to views in its layout and sends clicks to its handler
 * methods, after the base class has bound its own views. The constructor looks up each view under
 * source and stores it in the activity. For each clickable view it also keeps a private reference,
 * so unbind can detach the listener. Each tab and its underline share one handler, so tapping
 * either one switches to the same page. unbind may run only once, and afterwards the activity's
 * bound fields are null.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class SerachResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SerachResultActivity target;

  /**
   * These are kept so unbind can clear each click listener; for the close view this is the only
   * reference, since the activity has no field for it.
   */
  private View noteTabView;
  private View noteLineView;
  private View userTabView;
  private View userLineView;
  private View goodsTabView;
  private View goodsLineView;
  private View shopingTabView;
  private View shopingLineView;
  private View cleanButtonView;
  private View closeView;

  @UiThread
  public SerachResultActivity_ViewBinding(SerachResultActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window,
    // and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerachResultActivity_ViewBinding(final SerachResultActivity target, View source) {
    // The base bindings run first, so views owned by the base class are bound before these.
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.serachresult_viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // If the id is absent under source, findRequiredView throws IllegalStateException and quotes
    // this description string; castView throws the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.serachresult_note, "field 'tabNote' and method 'onSwitchNote'");
    target.tabNote = Utils.castView(view, R.id.serachresult_note, "field 'tabNote'", TextView.class);
    noteTabView = view;
    // DebouncingOnClickListener drops any click, on this or another debounced view, until its
    // posted re-enable runs, so a fast double tap calls onSwitchNote once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchNote();
      }
    });
    // The underline is stored as a plain View and uses the same handler as its tab, so either view
    // selects the same page.
    view = Utils.findRequiredView(source, R.id.serachresult_note_line, "field 'noteLine' and method 'onSwitchNote'");
    target.noteLine = view;
    noteLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.serachresult_user, "field 'tabUser' and method 'onSwitchUser'");
    target.tabUser = Utils.castView(view, R.id.serachresult_user, "field 'tabUser'", TextView.class);
    userTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.serachresult_user_line, "field 'userLine' and method 'onSwitchUser'");
    target.userLine = view;
    userLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.serachresult_goods, "field 'tabGoods' and method 'onSwitchGoods'");
    target.tabGoods = Utils.castView(view, R.id.serachresult_goods, "field 'tabGoods'", TextView.class);
    goodsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.serachresult_goods_line, "field 'goodsLine' and method 'onSwitchGoods'");
    target.goodsLine = view;
    goodsLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.serachresult_shoping, "field 'tabShoping' and method 'onSwitchShopping'");
    target.tabShoping = Utils.castView(view, R.id.serachresult_shoping, "field 'tabShoping'", TextView.class);
    shopingTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchShopping();
      }
    });
    view = Utils.findRequiredView(source, R.id.serachresult_shoping_line, "field 'shopingLine' and method 'onSwitchShopping'");
    target.shopingLine = view;
    shopingLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchShopping();
      }
    });
    // The edit text and the list get no listener here; they are only stored on the activity.
    target.serachEditView = Utils.findRequiredViewAsType(source, R.id.serachresult_edittext, "field 'serachEditView'", EditText.class);
    target.matchListView = Utils.findRequiredViewAsType(source, R.id.serachresult_listview, "field 'matchListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.serachresult_clear, "field 'cleanButton' and method 'clearSerach'");
    target.cleanButton = view;
    cleanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSerach();
      }
    });
    target.contentLayout = Utils.findRequiredView(source, R.id.serachresult_content, "field 'contentLayout'");
    // Close is bound only for its click, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.serachresult_close, "method 'onClose'");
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
    SerachResultActivity target = this.target;
    // A second unbind fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it holds no view references once unbound; any later use
    // of them gives a NullPointerException.
    target.viewPager = null;
    target.tabNote = null;
    target.noteLine = null;
    target.tabUser = null;
    target.userLine = null;
    target.tabGoods = null;
    target.goodsLine = null;
    target.tabShoping = null;
    target.shopingLine = null;
    target.serachEditView = null;
    target.matchListView = null;
    target.cleanButton = null;
    target.contentLayout = null;

    // Listeners are detached so these views stop calling into the activity.
    noteTabView.setOnClickListener(null);
    noteTabView = null;
    noteLineView.setOnClickListener(null);
    noteLineView = null;
    userTabView.setOnClickListener(null);
    userTabView = null;
    userLineView.setOnClickListener(null);
    userLineView = null;
    goodsTabView.setOnClickListener(null);
    goodsTabView = null;
    goodsLineView.setOnClickListener(null);
    goodsLineView = null;
    shopingTabView.setOnClickListener(null);
    shopingTabView = null;
    shopingLineView.setOnClickListener(null);
    shopingLineView = null;
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
