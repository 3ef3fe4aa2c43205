/*
 * Binds the nine view fields of FashionCenterFashionAdapter23.FashionViewHolder to children of an
 * inflated item view, and later clears them. The constructor looks up each id in the source view
 * through Butter Knife's Utils, which throws when an id is missing or has the wrong type and names
 * the quoted field in its message. unbind nulls every field and the stored target, so each binding
 * can be released only once.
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

public class FashionCenterFashionAdapter23$FashionViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; a null here means the bindings are already cleared.
     */
    private FashionCenterFashionAdapter23.FashionViewHolder target;

    @UiThread
    public FashionCenterFashionAdapter23$FashionViewHolder_ViewBinding(FashionCenterFashionAdapter23.FashionViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_image, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_title, "field 'titleView'", TextView.class);
        target.faceImageView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_fachimage, "field 'faceImageView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_name, "field 'nameView'", TextView.class);
        target.supportImageView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_follw, "field 'supportImageView'", ImageView.class);
        target.supportSizeView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_follwsize, "field 'supportSizeView'", TextView.class);
        // Looked up as a plain View with no type check, because the holder declares videoView as
        // View.
        target.videoView = Utils.findRequiredView(source, R.id.fashioncenter_fashion_video, "field 'videoView'");
        target.maskView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_mask, "field 'maskView'", TextView.class);
        target.authIconView = Utils.findRequiredViewAsType(source, R.id.fashioncenter_fashion_authicon, "field 'authIconView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FashionCenterFashionAdapter23.FashionViewHolder target = this.target;
        // A second unbind throws here instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the item's views after unbinding.
        target.imageView = null;
        target.titleView = null;
        target.faceImageView = null;
        target.nameView = null;
        target.supportImageView = null;
        target.supportSizeView = null;
        target.videoView = null;
        target.maskView = null;
        target.authIconView = null;
    }
}
