/*
 * Binds views from FashionCenterOtherActivity's layout to the activity's fields and sends clicks
 * on five of those views to its onViewClicked method, using ButterKnife's lookup helpers. The
 * constructor finds each view by id, casts it to the field's type and, where a click is wanted,
 * attaches a debouncing listener and keeps its own reference to that view. unbind undoes this
 * once: it nulls the activity's fields, then detaches every listener the constructor attached.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.CircleImageView;

public class FashionCenterOtherActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null here means the binding has
   * already been released.
   */
  private FashionCenterOtherActivity target;

  /**
   * Each of these five fields holds a clickable view so unbind can detach its listener; the three
   * ll_ views have no field on the activity, so these fields are the only references to them.
   */
  private View btnConcentCenterView;
  private View imgCenterSettingView;
  private View llAttentionView;
  private View llFansView;
  private View llZanView;

  @UiThread
  public FashionCenterOtherActivity_ViewBinding(FashionCenterOtherActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionCenterOtherActivity_ViewBinding(final FashionCenterOtherActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.circle_fashion_center, "field 'imgCircle'", CircleImageView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_center_signature = Utils.findRequiredViewAsType(source, R.id.center_signature, "field 'tv_center_signature'", TextView.class);
    target.tv_center_note = Utils.findRequiredViewAsType(source, R.id.center_other_note, "field 'tv_center_note'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_concent_center, "field 'btn_concent_center' and method 'onViewClicked'");
    target.btn_concent_center = Utils.castView(view, R.id.btn_concent_center, "field 'btn_concent_center'", Button.class);
    btnConcentCenterView = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, so rapid taps do not reach onViewClicked twice; every target here shares that one
    // handler, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_center_setting, "field 'img_center_setting' and method 'onViewClicked'");
    target.img_center_setting = Utils.castView(view, R.id.img_center_setting, "field 'img_center_setting'", ImageView.class);
    imgCenterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.center_other_recycle, "field 'recyclerView'", RecyclerView.class);
    target.authIconView = Utils.findRequiredViewAsType(source, R.id.fashion_center_authenicon, "field 'authIconView'", ImageView.class);
    target.authTextView = Utils.findRequiredViewAsType(source, R.id.fashion_center_authentext, "field 'authTextView'", TextView.class);
    // Only a click handler is bound for this id, with no activity field, so the view is kept
    // solely in llAttentionView; ll_fans and ll_zan below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onViewClicked'");
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionCenterOtherActivity target = this.target;
    // A second call throws, because the first call left target null; unbind can succeed only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCircle = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_zan = null;
    target.tv_center_signature = null;
    target.tv_center_note = null;
    target.btn_concent_center = null;
    target.img_center_setting = null;
    target.recyclerView = null;
    target.authIconView = null;
    target.authTextView = null;

    // Each anonymous listener captures the activity, so removing them from the kept views stops
    // those views from referencing it after unbinding.
    btnConcentCenterView.setOnClickListener(null);
    btnConcentCenterView = null;
    imgCenterSettingView.setOnClickListener(null);
    imgCenterSettingView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
  }
}
