/*
 * Binds FashionCenterActivity's annotated fields to the views in its layout and wires click
 * listeners on four views to its switchNote, switchCollect, switchLike and onClose methods. The
 * constructor looks up every view by id and stores a reference to each clicked view so unbind can
 * later detach its listener. unbind nulls the target's fields and listeners, then defers to the
 * base binder; it may run only once per binding.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FashionCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FashionCenterActivity target;

  /**
   * Kept so unbind can remove the note view's click listener; the three fields after it do the
   * same for the collect, like and back views.
   */
  private View view2131758070;

  private View view2131758071;

  private View view2131758072;

  private View view2131757435;

  @UiThread
  public FashionCenterActivity_ViewBinding(FashionCenterActivity target) {
    // Without an explicit source view, the activity's window decor view is used as the root to
    // search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FashionCenterActivity_ViewBinding(final FashionCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The find-required helpers fail immediately when an id is missing from the layout or the view
    // has the wrong type; the quoted text names the field or method in that failure message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_title, "field 'titleView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashioncenter_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_listview, "field 'recyclerView'", RecyclerView.class);
    target.defaultHeadView = Utils.findRequiredView(source, R.id.fashioncenter_default_head, "field 'defaultHeadView'");
    // The note view is both stored as actionNote and wired to switchNote, so it is looked up once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.currentfashioncenter_note, "field 'actionNote' and method 'switchNote'");
    target.actionNote = Utils.castView(view, R.id.currentfashioncenter_note, "field 'actionNote'", TextView.class);
    view2131758070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.currentfashioncenter_collect, "field 'actionCollect' and method 'switchCollect'");
    target.actionCollect = Utils.castView(view, R.id.currentfashioncenter_collect, "field 'actionCollect'", TextView.class);
    view2131758071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.currentfashioncenter_support, "field 'actionLike' and method 'switchLike'");
    target.actionLike = Utils.castView(view, R.id.currentfashioncenter_support, "field 'actionLike'", TextView.class);
    view2131758072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchLike();
      }
    });
    target.noteLine = Utils.findRequiredView(source, R.id.currentfashioncenter_note_line, "field 'noteLine'");
    target.collectLine = Utils.findRequiredView(source, R.id.currentfashioncenter_collect_line, "field 'collectLine'");
    target.likeLine = Utils.findRequiredView(source, R.id.currentfashioncenter_support_line, "field 'likeLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.currentfashioncenter_classtab_layout, "field 'tabLayout'", LinearLayout.class);
    // The back view is only wired to onClose and has no field in the activity, so it is kept only
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.fashioncenter_back, "method 'onClose'");
    view2131757435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    FashionCenterActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.defaultHeadView = null;
    target.actionNote = null;
    target.actionCollect = null;
    target.actionLike = null;
    target.noteLine = null;
    target.collectLine = null;
    target.likeLine = null;
    target.tabLayout = null;

    // Removing each listener drops its reference to the target activity before the stored view is
    // released.
    view2131758070.setOnClickListener(null);
    view2131758070 = null;
    view2131758071.setOnClickListener(null);
    view2131758071 = null;
    view2131758072.setOnClickListener(null);
    view2131758072 = null;
    view2131757435.setOnClickListener(null);
    view2131757435 = null;

    // The base binder's own bindings are cleared last, after this class has released its views.
    super.unbind();
  }
}
