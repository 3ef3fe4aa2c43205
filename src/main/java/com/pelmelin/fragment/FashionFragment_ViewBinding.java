package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionFragment_ViewBinding implements Unbinder {
  private FashionFragment target;

  private View view2131757809;

  private View view2131757804;

  private View view2131757805;

  private View view2131757808;

  private View view2131757807;

  @UiThread
  public FashionFragment_ViewBinding(final FashionFragment target, View source) {
    this.target = target;

    View view;
    target.hotView = Utils.findRequiredView(source, R.id.fashion_reddot, "field 'hotView'");
    view = Utils.findRequiredView(source, R.id.fashion_faceimage, "field 'userFaceimageView' and method 'onOpenCenterClick'");
    target.userFaceimageView = Utils.castView(view, R.id.fashion_faceimage, "field 'userFaceimageView'", ImageView.class);
    view2131757809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenCenterClick();
      }
    });
    target.authIconView = Utils.findRequiredViewAsType(source, R.id.fashion_auth, "field 'authIconView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fashion_follow, "field 'tabFollowView' and method 'switchFollow'");
    target.tabFollowView = Utils.castView(view, R.id.fashion_follow, "field 'tabFollowView'", TextView.class);
    view2131757804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchFollow();
      }
    });
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.fashion_tips_icon, "field 'tipsView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fashion_new, "field 'tabNewView' and method 'switchNew'");
    target.tabNewView = Utils.castView(view, R.id.fashion_new, "field 'tabNewView'", TextView.class);
    view2131757805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashion_serach, "field 'serachView' and method 'onOpenSerach'");
    target.serachView = view;
    view2131757808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenSerach();
      }
    });
    view = Utils.findRequiredView(source, R.id.fashion_create, "field 'createFashionView' and method 'onOpenCreateFashion'");
    target.createFashionView = view;
    view2131757807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenCreateFashion();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fashion_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLine = Utils.findRequiredView(source, R.id.fashion_line, "field 'tabLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotView = null;
    target.userFaceimageView = null;
    target.authIconView = null;
    target.tabFollowView = null;
    target.tipsView = null;
    target.tabNewView = null;
    target.serachView = null;
    target.createFashionView = null;
    target.viewPager = null;
    target.tabLine = null;

    view2131757809.setOnClickListener(null);
    view2131757809 = null;
    view2131757804.setOnClickListener(null);
    view2131757804 = null;
    view2131757805.setOnClickListener(null);
    view2131757805 = null;
    view2131757808.setOnClickListener(null);
    view2131757808 = null;
    view2131757807.setOnClickListener(null);
    view2131757807 = null;
  }
}
