/*
 * Links FashionCameraFragment to its inflated views: the close, flash and flip views are found by
 * id, each must exist, and each gets a debounced click listener that calls onClose, onFlash or
 * onFlip on the fragment. unbind undoes this by removing the listeners and dropping the view and
 * target references.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionCameraFragment_ViewBinding implements Unbinder {
  private FashionCameraFragment target;

  private View cameraCloseView;

  private View cameraFlashView;

  private View cameraFlipView;

  @UiThread
  public FashionCameraFragment_ViewBinding(final FashionCameraFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.camera_close, "method 'onClose'");
    cameraCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_flash, "method 'onFlash'");
    cameraFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_flip, "method 'onFlip'");
    cameraFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves as the bound flag, so a second unbind throws instead of running on views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cameraCloseView.setOnClickListener(null);
    cameraCloseView = null;
    cameraFlashView.setOnClickListener(null);
    cameraFlashView = null;
    cameraFlipView.setOnClickListener(null);
    cameraFlipView = null;
  }
}
