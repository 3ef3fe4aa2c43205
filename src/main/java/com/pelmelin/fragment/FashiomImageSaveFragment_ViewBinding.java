/*
 * Binds FashiomImageSaveFragment's full-size image: a long press calls onSaveImage and a tap calls
 * onClose. Both listeners sit on the same view that also fills the imageView field. The binding
 * keeps that view too, so that unbind can remove both listeners.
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

public class FashiomImageSaveFragment_ViewBinding implements Unbinder {
  private FashiomImageSaveFragment target;

  private View viewFashionimagesaveImageview;

  @UiThread
  public FashiomImageSaveFragment_ViewBinding(final FashiomImageSaveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fashionimagesave_imageview, "field 'imageView' and method 'onSaveImage' and method 'onClose'");
    // castView checks the already-found view against ImageView without a second lookup.
    target.imageView = Utils.castView(view, R.id.fashionimagesave_imageview, "field 'imageView'", ImageView.class);
    viewFashionimagesaveImageview = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's return value is passed through; true consumes the long press, so no tap
        // follows it.
        return target.onSaveImage();
      }
    });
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
    FashiomImageSaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    viewFashionimagesaveImageview.setOnClickListener(null);
    viewFashionimagesaveImageview.setOnLongClickListener(null);
    viewFashionimagesaveImageview = null;
  }
}
