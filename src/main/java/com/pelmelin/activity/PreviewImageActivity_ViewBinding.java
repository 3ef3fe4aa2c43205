/*
 * Binds the zoomable image of the single-image preview into PreviewImageActivity's photoView field
 * and clears it on unbind. Unbinding twice throws, because the first call drops the target
 * reference.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.priteria.meneotime.R;

public class PreviewImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    super(target, source);

    this.target = target;

    // The cast to PhotoView is checked, so a plain ImageView under this id would fail at bind
    // time.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.y_previewimage_imageview, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    super.unbind();
  }
}
