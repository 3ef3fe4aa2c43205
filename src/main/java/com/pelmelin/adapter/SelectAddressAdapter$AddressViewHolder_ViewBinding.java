/*
 * Binds the icon, title and text views of an address row holder by id, then clears them on unbind.
 * The constructor fills the fields, and unbind nulls them together with the stored target. Because
 * the target is gone after the first unbind, calling it again throws.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class SelectAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
    private SelectAddressAdapter.AddressViewHolder target;

    @UiThread
    public SelectAddressAdapter$AddressViewHolder_ViewBinding(SelectAddressAdapter.AddressViewHolder target, View source) {
        this.target = target;

        // The icon field is declared as a plain View, so it is looked up without a type cast.
        target.imageView = Utils.findRequiredView(source, R.id.item_selectaddress_icon, "field 'imageView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.item_selectaddress_title, "field 'titleView'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_selectaddress_text, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressAdapter.AddressViewHolder target = this.target;
        // A second unbind fails here because the target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleView = null;
        target.textView = null;
    }
}
