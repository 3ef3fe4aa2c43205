/*
 * Binds the image view and tag layout of the image fragment and routes clicks on the image to
 * openImageSaveClick. unbind clears both fields and detaches that click listener.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashiomImageFragment_ViewBinding implements Unbinder {
  private FashiomImageFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View openImageSaveView;

  @UiThread
  public FashiomImageFragment_ViewBinding(final FashiomImageFragment target, View source) {
    this.target = target;

    // One lookup serves both the imageView field and the click listener, and castView then checks
    // the view's type.
    View view = Utils.findRequiredView(source, R.id.fashionimage_imageview, "field 'imageView' and method 'openImageSaveClick'");
    target.imageView = Utils.castView(view, R.id.fashionimage_imageview, "field 'imageView'", ImageView.class);
    openImageSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset from the previous
    // click has run on the UI thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImageSaveClick();
      }
    });
    target.randomDragTagLayout = Utils.findRequiredViewAsType(source, R.id.fashionimage_taglayout, "field 'randomDragTagLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashiomImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.randomDragTagLayout = null;

    // Removing the listener stops the view from holding the anonymous class, and through it the
    // fragment.
    openImageSaveView.setOnClickListener(null);
    openImageSaveView = null;
  }
}
