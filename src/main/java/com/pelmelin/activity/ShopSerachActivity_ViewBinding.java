/*
 * Binds ShopSerachActivity's eight view fields and its four click handlers to the views of its
 * layout, and undoes that in unbind(). The cancel view calls onBack, while the time, sales and
 * price sort views all call onViewClicked with the clicked view, which the activity tells apart by
 * id. Each clicked view is kept in its own field only so that unbind() can detach its listener.
 * After the first unbind() the target is null, and a second call throws.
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
import com.priteria.meneotime.view.EditTextWithDel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSerachActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopSerachActivity target;

  private View cancelView;

  private View timeSortView;

  private View salesSortView;

  private View priceSortView;

  @UiThread
  public ShopSerachActivity_ViewBinding(ShopSerachActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSerachActivity_ViewBinding(final ShopSerachActivity target, View source) {
    // The base class binds its own fields first, from the same source.
    super(target, source);

    this.target = target;

    // Each lookup throws, using its description, if the id is missing or the view is of another
    // class.
    target.shopSerachView = Utils.findRequiredViewAsType(source, R.id.y_shopsearch_edittext, "field 'shopSerachView'", EditTextWithDel.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_shopsearch_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.y_shopsearch_listview, "field 'listView'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
    target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
    target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_1, "field 'tv_line1'", TextView.class);
    target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_2, "field 'tv_line2'", TextView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_3, "field 'tv_line3'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.y_shopsearch_cacnel, "method 'onBack'");
    cancelView = view;
    // Debounced listeners ignore a repeat click that arrives before the main thread runs its next
    // posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presalesearch_goods_time, "method 'onViewClicked'");
    timeSortView = view;
    // Passing p0 through is what lets onViewClicked switch on the view id; all three sort views
    // share this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presalesearch_goods_salenum, "method 'onViewClicked'");
    salesSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presalesearch_goods_price, "method 'onViewClicked'");
    priceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSerachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is refused by the check above.
    this.target = null;

    target.shopSerachView = null;
    target.smartRefreshLayout = null;
    target.listView = null;
    target.ll_null = null;
    target.tv_nulldata = null;
    target.tv_line1 = null;
    target.tv_line2 = null;
    target.tv_line3 = null;

    // Detaching the listeners drops the views' hold on them, since each listener captures the
    // activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    timeSortView.setOnClickListener(null);
    timeSortView = null;
    salesSortView.setOnClickListener(null);
    salesSortView = null;
    priceSortView.setOnClickListener(null);
    priceSortView = null;

    // Superclass bindings are released after this class's own.
    super.unbind();
  }
}
