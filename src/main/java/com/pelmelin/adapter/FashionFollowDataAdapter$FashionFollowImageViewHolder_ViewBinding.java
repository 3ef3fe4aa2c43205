/*
 * Looks up the image pager, the layout that wraps it and the page-counter text in an image post's
 * row view and stores them on the holder, after the parent constructor has bound the fields every
 * post row shares. unbind nulls these three fields and then hands off to the parent, and a second
 * call throws IllegalStateException.
 */
package com.pelmelin.adapter;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionFollowDataAdapter$FashionFollowImageViewHolder_ViewBinding extends FashionFollowDataAdapter$FollowFashionViewHolder_ViewBinding {
  private FashionFollowDataAdapter.FashionFollowImageViewHolder target;

  @UiThread
  public FashionFollowDataAdapter$FashionFollowImageViewHolder_ViewBinding(FashionFollowDataAdapter.FashionFollowImageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // row view or the view is of another type, so the image row layout must contain all three ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.followfashion_item_viewpager, "field 'viewPager'", ViewPager.class);
    target.viewPagerLayout = Utils.findRequiredViewAsType(source, R.id.followfashion_item_viewpager_layout, "field 'viewPagerLayout'", LinearLayout.class);
    target.viewPagerSeekBar = Utils.findRequiredViewAsType(source, R.id.followfashion_item_viewpager_seekbar, "field 'viewPagerSeekBar'", TextView.class);
  }

  @Override
  public void unbind() {
    FashionFollowDataAdapter.FashionFollowImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerLayout = null;
    target.viewPagerSeekBar = null;

    // The parent keeps its own target reference, so its unbind still works after this class has
    // nulled its own.
    super.unbind();
  }
}
