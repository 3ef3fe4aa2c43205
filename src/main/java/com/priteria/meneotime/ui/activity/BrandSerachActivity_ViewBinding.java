/*
 * Connects BrandSerachActivity's annotated view fields and click methods to its layout. The
 * constructor looks up eight views by id into the activity's fields and attaches debouncing click
 * listeners to four views: the cancel view calls onBack, and the time, sales and price tabs call
 * onViewClicked. It needs the layout to be in place already, and the activity's fields are only
 * usable after it runs. unbind reverses all of it and may only be called once per binding.
 */
package com.priteria.meneotime.ui.activity;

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
import com.pelmelin.activity.BaseActivity_ViewBinding;

public class BrandSerachActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BrandSerachActivity target;

    private View view2131757731;

    private View view2131756320;

    private View view2131756321;

    private View view2131756322;

    @UiThread
    public BrandSerachActivity_ViewBinding(BrandSerachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandSerachActivity_ViewBinding(final BrandSerachActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup finds the view by id and casts it to the field's type; the quoted text names
        // the field in the error raised when the view is missing or of another type.
        target.shopSerachView = Utils.findRequiredViewAsType(source, R.id.y_shopsearch_edittext, "field 'shopSerachView'", EditTextWithDel.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.y_shopsearch_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.y_shopsearch_listview, "field 'listView'", RecyclerView.class);
        target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_1, "field 'tv_line1'", TextView.class);
        target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_2, "field 'tv_line2'", TextView.class);
        target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.line_presale_goods_3, "field 'tv_line3'", TextView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_nulldata, "field 'll_null'", LinearLayout.class);
        target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.y_shopsearch_cacnel, "method 'onBack'");
        // The clicked views are kept in fields so unbind can remove their listeners.
        view2131757731 = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has run its
        // queued re-enable, so a quick double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_presalesearch_goods_time, "method 'onViewClicked'");
        view2131756320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_presalesearch_goods_salenum, "method 'onViewClicked'");
        view2131756321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_presalesearch_goods_price, "method 'onViewClicked'");
        view2131756322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BrandSerachActivity target = this.target;
        // A second unbind is refused with an exception, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to these views.
        target.shopSerachView = null;
        target.smartRefreshLayout = null;
        target.listView = null;
        target.tv_line1 = null;
        target.tv_line2 = null;
        target.tv_line3 = null;
        target.ll_null = null;
        target.tv_nulldata = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131757731.setOnClickListener(null);
        view2131757731 = null;
        view2131756320.setOnClickListener(null);
        view2131756320 = null;
        view2131756321.setOnClickListener(null);
        view2131756321 = null;
        view2131756322.setOnClickListener(null);
        view2131756322 = null;

        super.unbind();
    }
}
