/*
 * Binds the image-saving screen's size text and pager into FashionImageActivity and nulls both on
 * unbind. The first constructor binds against the decor view of the activity's window; the second
 * takes any root view that holds both ids.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FashionImageActivity target;

  @UiThread
  public FashionImageActivity_ViewBinding(FashionImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionImageActivity_ViewBinding(FashionImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageSizeView = Utils.findRequiredViewAsType(source, R.id.fashionimagesave_textview, "field 'imageSizeView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fashionimagesave_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FashionImageActivity target = this.target;
    // Guards against a second unbind: the first one set target to null, so this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSizeView = null;
    target.viewPager = null;

    super.unbind();
  }
}
