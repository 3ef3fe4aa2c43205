/*
 * Connects the note action bar holder to its layout. It finds the note button, its underline and
 * the tab container, stores them in the holder, and routes debounced clicks on the note button to
 * the holder's onNote. The note view is also kept in its own field so that unbind can detach the
 * listener. Calling unbind twice throws.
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

public class FashionCenterOtherAdapter$DataActionViewHolder_ViewBinding implements Unbinder {
  private FashionCenterOtherAdapter.DataActionViewHolder target;

  private View view2131758079;

  @UiThread
  public FashionCenterOtherAdapter$DataActionViewHolder_ViewBinding(
      final FashionCenterOtherAdapter.DataActionViewHolder target, View source) {
    this.target = target;

    View view;
    // One view serves as both the actionNote field and the click source, so unbind clears the
    // listener on the same view the holder displays.
    view = Utils.findRequiredView(source, R.id.currentfashioncenterother_note, "field 'actionNote' and method 'onNote'");
    target.actionNote = Utils.castView(view, R.id.currentfashioncenterother_note, "field 'actionNote'", TextView.class);
    view2131758079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNote();
      }
    });
    // The underline and tab container get no listeners; the holder changes them directly through
    // switchButton and setTabButtonList.
    target.noteLine = Utils.findRequiredView(source, R.id.currentfashioncenterother_note_line, "field 'noteLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.currentfashioncenterother_classtab_layout, "field 'tabLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionCenterOtherAdapter.DataActionViewHolder target = this.target;
    // A cleared target means unbind already ran once, and a repeat would find the view field
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionNote = null;
    target.noteLine = null;
    target.tabLayout = null;

    view2131758079.setOnClickListener(null);
    view2131758079 = null;
  }
}
