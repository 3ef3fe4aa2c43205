package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

/**
 * Binds the image grid of ImageSelectActivity on top of the base bindings.
 */
public class ImageSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageSelectActivity target;

  @UiThread
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view is required. A missing id or a view that is not a RecyclerView throws at bind time.
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.y_activity_imageselect_listview, "field 'imageListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageSelectActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageListView = null;

    super.unbind();
  }
}
