/*
 * Binds ClaficationThirdActivity's annotated fields to views found by id and routes clicks on four
 * tab views to its onViewClicked. The constructor looks up every view at once, so it needs the
 * activity's layout already set. A missing id or wrong view type makes the lookup throw with the
 * field's name in the message. The four clicked views are kept in fields so unbind can remove
 * their listeners. unbind nulls the target's fields and works only once.
 */
package com.priteria.meneotime.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClaficationThirdActivity_ViewBinding implements Unbinder {
  private ClaficationThirdActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the three fields
   * below.
   */
  private View filterPopwindowView;

  private View newgoodsView;

  private View salenumSortView;

  private View presalePriceView;

  @UiThread
  public ClaficationThirdActivity_ViewBinding(ClaficationThirdActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaficationThirdActivity_ViewBinding(final ClaficationThirdActivity target, View source
    ) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // tv_filter_popwindow is both a bound field and a click target, so it is looked up once, cast
    // for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_filter_popwindow, "field 'tv_filterPop' and method 'onViewClicked'");
    target.tv_filterPop = Utils.castView(view, R.id.tv_filter_popwindow, "field 'tv_filterPop'", TextView.class);
    filterPopwindowView = view;
    // The debouncing listener ignores a tap that comes before the previous one has finished being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_shopgoods_price, "field 'iv_price'", ImageView.class);
    target.lineComprehjensiveView = Utils.findRequiredView(source, R.id.tv_comprehensive_text, "field 'lineComprehjensiveView'");
    target.lineNewGoodsView = Utils.findRequiredView(source, R.id.tv_newgoods_text, "field 'lineNewGoodsView'");
    target.lineSalenumView = Utils.findRequiredView(source, R.id.tv_salenum_text, "field 'lineSalenumView'");
    target.lineFilterPopupwindowView = Utils.findRequiredView(source, R.id.tv_filter_popwindow_text, "field 'lineFilterPopupwindowView'");
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_newgoods, "method 'onViewClicked'");
    newgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_salenum, "method 'onViewClicked'");
    salenumSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presalegoods_price, "method 'onViewClicked'");
    presalePriceView = view;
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
    ClaficationThirdActivity target = this.target;
    // Clearing target first makes a second call fail here instead of on the fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tv_filterPop = null;
    target.ll_tab = null;
    target.iv_price = null;
    target.lineComprehjensiveView = null;
    target.lineNewGoodsView = null;
    target.lineSalenumView = null;
    target.lineFilterPopupwindowView = null;
    target.ll_null = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    filterPopwindowView.setOnClickListener(null);
    filterPopwindowView = null;
    newgoodsView.setOnClickListener(null);
    newgoodsView = null;
    salenumSortView.setOnClickListener(null);
    salenumSortView = null;
    presalePriceView.setOnClickListener(null);
    presalePriceView = null;
  }
}
