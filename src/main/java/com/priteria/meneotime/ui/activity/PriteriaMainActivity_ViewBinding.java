/*
 * Looks up the main screen's view pager, bottom bar buttons, labels and containers by id and
 * stores them in a PriteriaMainActivity's fields. unbind clears each of them. No listeners are
 * attached here, so unbinding only drops references. One binding object serves one activity and
 * can be unbound once.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.NoSlideViewPager;

//主页面
public class PriteriaMainActivity_ViewBinding implements Unbinder {
  private PriteriaMainActivity target;

  @UiThread
  public PriteriaMainActivity_ViewBinding(PriteriaMainActivity target) {
    // Without an explicit root the window decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriteriaMainActivity_ViewBinding(PriteriaMainActivity target, View source) {
    this.target = target;

    // Each required lookup fails if its id is absent from the layout or the view has another type,
    // and it names the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'viewPager'", NoSlideViewPager.class);
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.main_bottom_btn_home, "field 'btn_home'", Button.class);
    target.btn_classification = Utils.findRequiredViewAsType(source, R.id.main_bottom_btn_classification, "field 'btn_classification'", Button.class);
    target.btn_fashion = Utils.findRequiredViewAsType(source, R.id.main_bottom_btn_fashion, "field 'btn_fashion'", Button.class);
    target.btn_book = Utils.findRequiredViewAsType(source, R.id.main_bottom_btn_book, "field 'btn_book'", Button.class);
    target.btn_mine = Utils.findRequiredViewAsType(source, R.id.main_bottom_btn_mine, "field 'btn_mine'", Button.class);
    // Some field names do not match their ids: tv_examine reads main_bottom_shineButton_tv_planter
    // and tv_contact reads main_bottom_shineButton_tv_land, so go by the id when changing the
    // layout.
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.main_bottom_shineButton_tv_home, "field 'tv_home'", TextView.class);
    target.tv_examine = Utils.findRequiredViewAsType(source, R.id.main_bottom_shineButton_tv_planter, "field 'tv_examine'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.main_bottom_shineButton_tv_land, "field 'tv_contact'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.main_bottom_shineButton_tv_mine, "field 'tv_mine'", TextView.class);
    target.rl_home = Utils.findRequiredViewAsType(source, R.id.main_bottom_rl_home, "field 'rl_home'", RelativeLayout.class);
    target.rl_planter = Utils.findRequiredViewAsType(source, R.id.main_bottom_rl_planter, "field 'rl_planter'", RelativeLayout.class);
    target.rl_land = Utils.findRequiredViewAsType(source, R.id.main_bottom_rl_land, "field 'rl_land'", RelativeLayout.class);
    target.rl_statistical = Utils.findRequiredViewAsType(source, R.id.main_bottom_rl_statistical, "field 'rl_statistical'", RelativeLayout.class);
    target.rl_person = Utils.findRequiredViewAsType(source, R.id.main_bottom_rl_person, "field 'rl_person'", RelativeLayout.class);
    target.tv_statistical = Utils.findRequiredViewAsType(source, R.id.main_bottom_shineButton_tv_statistical, "field 'tv_statistical'", TextView.class);
    // fashion_rot is kept as a plain View, so a view of any type with that id is accepted.
    target.fashion_rot = Utils.findRequiredView(source, R.id.fashion_rot, "field 'fashion_rot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PriteriaMainActivity target = this.target;
    // A second call throws, so the activity must call unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added there needs a matching null
    // here too.
    target.viewPager = null;
    target.btn_home = null;
    target.btn_classification = null;
    target.btn_fashion = null;
    target.btn_book = null;
    target.btn_mine = null;
    target.tv_home = null;
    target.tv_examine = null;
    target.tv_contact = null;
    target.tv_mine = null;
    target.rl_home = null;
    target.rl_planter = null;
    target.rl_land = null;
    target.rl_statistical = null;
    target.rl_person = null;
    target.tv_statistical = null;
    target.fashion_rot = null;
  }
}
