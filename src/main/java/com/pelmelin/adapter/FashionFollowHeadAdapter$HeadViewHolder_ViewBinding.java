/*
 * Binds FashionFollowHeadAdapter.HeadViewHolder in the ButterKnife way: the constructor finds four
 * views in the tile layout and assigns them to the holder's fields, and unbind sets them back to
 * null. findRequiredViewAsType throws when an id is missing or has the wrong type, and its message
 * names the field.
 */
package com.pelmelin.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public final class FashionFollowHeadAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private FashionFollowHeadAdapter.HeadViewHolder target;

    @UiThread
    public FashionFollowHeadAdapter$HeadViewHolder_ViewBinding(FashionFollowHeadAdapter.HeadViewHolder target, View source) {
        this.target = target;
        target.faceImageLayout = Utils.findRequiredViewAsType(source, R.id.followfashion_background, "field 'faceImageLayout'", ConstraintLayout.class);
        target.faceImageView = Utils.findRequiredViewAsType(source, R.id.followfashion_image, "field 'faceImageView'", ImageView.class);
        target.authView = Utils.findRequiredViewAsType(source, R.id.followfashion_auth, "field 'authView'", ImageView.class);
        target.followTextView = Utils.findRequiredViewAsType(source, R.id.followfashion_text, "field 'followTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FashionFollowHeadAdapter.HeadViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.faceImageLayout = null;
        target.faceImageView = null;
        target.authView = null;
        target.followTextView = null;
    }
}
