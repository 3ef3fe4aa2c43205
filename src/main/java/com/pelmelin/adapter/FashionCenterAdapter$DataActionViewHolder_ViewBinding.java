/*
 * Binds a FashionCenterAdapter.DataActionViewHolder, in the style of ButterKnife, to its action
 * views. Three views (note, collect, like) are both fields of the holder and click targets that
 * forward to onNote, onCollect and onLike. Three underline views and the sub-tab layout are looked
 * up only. unbind may run once: it nulls every field and detaches the three click listeners.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionCenterAdapter$DataActionViewHolder_ViewBinding implements Unbinder {
  private FashionCenterAdapter.DataActionViewHolder target;

  private View view2131758070;

  private View view2131758071;

  private View view2131758072;

  @UiThread
  public FashionCenterAdapter$DataActionViewHolder_ViewBinding(
      final FashionCenterAdapter.DataActionViewHolder target, View source) {
    this.target = target;

    View view;
    // Each action view is looked up once and then cast to TextView, so the field and the stored
    // click view are the same object.
    view = Utils.findRequiredView(source, R.id.currentfashioncenter_note, "field 'actionNote' and method 'onNote'");
    target.actionNote = Utils.castView(view, R.id.currentfashioncenter_note, "field 'actionNote'", TextView.class);
    view2131758070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.currentfashioncenter_collect, "field 'actionCollect' and method 'onCollect'");
    target.actionCollect = Utils.castView(view, R.id.currentfashioncenter_collect, "field 'actionCollect'", TextView.class);
    view2131758071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.currentfashioncenter_support, "field 'actionLike' and method 'onLike'");
    target.actionLike = Utils.castView(view, R.id.currentfashioncenter_support, "field 'actionLike'", TextView.class);
    view2131758072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike();
      }
    });
    // The underline views and the tab layout get no listener and need no click-view field.
    target.noteLine = Utils.findRequiredView(source, R.id.currentfashioncenter_note_line, "field 'noteLine'");
    target.collectLine = Utils.findRequiredView(source, R.id.currentfashioncenter_collect_line, "field 'collectLine'");
    target.likeLine = Utils.findRequiredView(source, R.id.currentfashioncenter_support_line, "field 'likeLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.currentfashioncenter_classtab_layout, "field 'tabLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionCenterAdapter.DataActionViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionNote = null;
    target.actionCollect = null;
    target.actionLike = null;
    target.noteLine = null;
    target.collectLine = null;
    target.likeLine = null;
    target.tabLayout = null;

    // Detaching the listeners frees the anonymous classes that reference the holder.
    view2131758070.setOnClickListener(null);
    view2131758070 = null;
    view2131758071.setOnClickListener(null);
    view2131758071 = null;
    view2131758072.setOnClickListener(null);
    view2131758072 = null;
  }
}
