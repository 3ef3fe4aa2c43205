/*
 * Connects FashionSelectMediaFragment's fields to views found in the source view and routes
 * clicks. The next button goes to onNext, the title text and the arrow icon both go to
 * onAlbumTitleClick, and the close view goes to onClose. Each clicked view is kept in a field so
 * that unbind can detach its listener. unbind clears the fragment's view fields and may run only
 * once.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionSelectMediaFragment_ViewBinding implements Unbinder {
  private FashionSelectMediaFragment target;

  /**
   * Next button, kept so unbind can clear its click listener.
   */
  private View view2131758095;

  /**
   * Title text, kept so unbind can clear its click listener.
   */
  private View view2131758093;

  /**
   * Title arrow icon, kept so unbind can clear its click listener.
   */
  private View view2131758094;

  /**
   * Close view; it has no fragment field of its own, only a click handler.
   */
  private View view2131758092;

  @UiThread
  public FashionSelectMediaFragment_ViewBinding(final FashionSelectMediaFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id.
    target.titlebarView = Utils.findRequiredView(source, R.id.y_fashionselectmedia_titlebar, "field 'titlebarView'");
    view = Utils.findRequiredView(source, R.id.y_fashionselectmedia_button, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.y_fashionselectmedia_button, "field 'nextButton'", TextView.class);
    view2131758095 = view;
    // DebouncingOnClickListener ignores any further click, on this or another debounced view,
    // until a posted task turns clicks back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView to match onNext's parameter.
        target.onNext(Utils.castParam(p0, "doClick", 0, "onNext", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.y_fashionselectmedia_title_text, "field 'titleTextButton' and method 'onAlbumTitleClick'");
    target.titleTextButton = Utils.castView(view, R.id.y_fashionselectmedia_title_text, "field 'titleTextButton'", TextView.class);
    view2131758093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.y_fashionselectmedia_title_icon, "field 'titleIconView' and method 'onAlbumTitleClick'");
    target.titleIconView = Utils.castView(view, R.id.y_fashionselectmedia_title_icon, "field 'titleIconView'", ImageView.class);
    view2131758094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumTitleClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.y_fashionselectmedia_listview, "field 'recyclerView'", RecyclerView.class);
    target.albumView = Utils.findRequiredViewAsType(source, R.id.y_fashionselectmedia_albumlistview, "field 'albumView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.y_fashionselectmedia_close, "method 'onClose'");
    view2131758092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionSelectMediaFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.nextButton = null;
    target.titleTextButton = null;
    target.titleIconView = null;
    target.recyclerView = null;
    target.albumView = null;

    // Detaching the listeners means the views stop holding references to the fragment.
    view2131758095.setOnClickListener(null);
    view2131758095 = null;
    view2131758093.setOnClickListener(null);
    view2131758093 = null;
    view2131758094.setOnClickListener(null);
    view2131758094 = null;
    view2131758092.setOnClickListener(null);
    view2131758092 = null;
  }
}
