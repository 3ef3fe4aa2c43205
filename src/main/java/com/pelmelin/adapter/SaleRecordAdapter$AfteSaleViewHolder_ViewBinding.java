/*
 * Binds the seven views of an after-sale row holder by finding each id in the source view and
 * casting it to the field's type, then clears them again on unbind. The constructor fills the
 * holder, and unbind nulls both the holder's fields and the stored target. Because of that, a
 * second unbind finds no target and throws.
 */
package com.pelmelin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class SaleRecordAdapter$AfteSaleViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; null means the bindings are already
     * cleared.
     */
    private SaleRecordAdapter.AfteSaleViewHolder target;

    @UiThread
    public SaleRecordAdapter$AfteSaleViewHolder_ViewBinding(SaleRecordAdapter.AfteSaleViewHolder target, View source) {
        this.target = target;

        // The quoted field description is only used in the error Butter Knife raises when the id
        // is missing or the view has a different type.
        target.shopNameView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_shopname, "field 'shopNameView'", TextView.class);
        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_title, "field 'titleNameView'", TextView.class);
        target.attribView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_attrb, "field 'attribView'", TextView.class);
        target.sizeView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_size, "field 'sizeView'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_status, "field 'statusView'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_button, "field 'button'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.y_item_aftersale_img, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleRecordAdapter.AfteSaleViewHolder target = this.target;
        // Guards against calling unbind twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views after unbind.
        target.shopNameView = null;
        target.titleNameView = null;
        target.attribView = null;
        target.sizeView = null;
        target.statusView = null;
        target.button = null;
        target.imageView = null;
    }
}
