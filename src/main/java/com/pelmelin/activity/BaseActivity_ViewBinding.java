/*
 * Connects BaseActivity's title bar. The constructor looks up the back, title and more views under
 * the root, stores them in the activity's fields, and gives back and more debouncing click
 * listeners that call onBackButtonClick and onMoreButtonClick. Screen bindings extend this class,
 * call its constructor first, and end their unbind by calling this one, which empties those fields
 * and listeners.
 */
package com.pelmelin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View backButtonView;

  private View moreButtonView;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and this text names the field and method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.y_titlebar_back, "field 'vBackButton' and method 'onBackButtonClick'");
    target.vBackButton = view;
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    target.tvTitlebarText = Utils.findRequiredViewAsType(source, 
        R.id.y_titlebar_title, "field 'tvTitlebarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.y_titlebar_more, "field 'tvTitlebarMore' and method 'onMoreButtonClick'");
    // The more view is found once and cast to TextView, so the field and the click listener refer
    // to the same view.
    target.tvTitlebarMore = Utils.castView(view, R.id.y_titlebar_more, "field 'tvTitlebarMore'", TextView.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail fast.
    this.target = null;

    target.vBackButton = null;
    target.tvTitlebarText = null;
    target.tvTitlebarMore = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
