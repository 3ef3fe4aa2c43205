/*
 * Connects FashionEditImageShowFragment to its inflated views: the image and the tag layout are
 * looked up and stored in the fragment's fields, and the edit view gets a debounced click listener
 * that calls onEditClick. unbind clears those fields and the listener, and calling it a second
 * time throws IllegalStateException.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.pelmelin.view.RandomDragTagLayout;

public class FashionEditImageShowFragment_ViewBinding implements Unbinder {
  private FashionEditImageShowFragment target;

  private View editView;

  @UiThread
  public FashionEditImageShowFragment_ViewBinding(final FashionEditImageShowFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.y_fashion_editimage_image, "field 'imageView'", ImageView.class);
    target.randomDragTagLayout = Utils.findRequiredViewAsType(source, R.id.y_fashion_editimage_taglayout, "field 'randomDragTagLayout'", RandomDragTagLayout.class);
    view = Utils.findRequiredView(source, R.id.y_fashion_editimage_edit, "method 'onEditClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so that this.target can be cleared first, which makes a repeated
    // unbind fail at the null check.
    FashionEditImageShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.randomDragTagLayout = null;

    editView.setOnClickListener(null);
    editView = null;
  }
}
