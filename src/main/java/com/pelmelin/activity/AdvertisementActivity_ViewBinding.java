/*
 * Puts the advert screen's image view and pager into AdvertisementActivity's fields and takes them
 * out again on unbind. The one-argument constructor searches the activity's decor view; the
 * superclass binding runs first, and its unbind runs last.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class AdvertisementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    super(target, source);

    this.target = target;

    // The image id comes from the com.priteria.redbook R class. Both lookups throw if the view is
    // absent or is of another type.
    target.iv = Utils.findRequiredViewAsType(source, com.priteria.redbook.R.id.iv, "field 'iv'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.y_advertisement_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdvertisementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.viewPager = null;

    super.unbind();
  }
}
