/*
 * Finds the fragment's refresh layout and list by id in the inflated view, checks their types and
 * stores them in the fragment's fields; unbind clears those fields again.
 */
package com.pelmelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FashionNewestFragment_ViewBinding implements Unbinder {
	private FashionNewestFragment target;

	@UiThread
	public FashionNewestFragment_ViewBinding(FashionNewestFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has a different type, and
		// names the field in its message.
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fashionnewest_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.fashionListView = Utils.findRequiredViewAsType(source, R.id.fashionnewest_fashionlistview, "field 'fashionListView'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		FashionNewestFragment target = this.target;
		// A second unbind fails here because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smartRefreshLayout = null;
		target.fashionListView = null;
	}
}
