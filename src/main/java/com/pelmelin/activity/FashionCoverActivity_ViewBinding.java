/*
 * Attaches FashionCoverActivity's view fields and its back and next click handlers to views found
 * under a root view, and detaches them in unbind. The one-argument constructor searches the
 * window's decor view. Any missing view throws during lookup. unbind nulls the three fields,
 * removes both listeners and throws if called twice.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FashionCoverActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FashionCoverActivity target;

    /**
     * The two buttons are kept so unbind can remove their listeners.
     */
    private View view2131757450;
    private View view2131757451;

    @UiThread
    public FashionCoverActivity_ViewBinding(FashionCoverActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FashionCoverActivity_ViewBinding(final FashionCoverActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.backgroundView = Utils.findRequiredView(source, R.id.y_fashioncover_layout, "field 'backgroundView'");
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.y_fashioncover_imagelayout, "field 'imageLayout'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.y_fashioncover_image, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.y_fashioncover_back, "method 'onBackEvent'");
        view2131757450 = view;
        // Debounced clicks, so a fast double tap calls onBackEvent or onNext only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.y_fashioncover_next, "method 'onNext'");
        view2131757451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        FashionCoverActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundView = null;
        target.imageLayout = null;
        target.imageView = null;

        // Removes the listeners so the buttons no longer hold references to the target activity.
        view2131757450.setOnClickListener(null);
        view2131757450 = null;

        view2131757451.setOnClickListener(null);
        view2131757451 = null;

        super.unbind();
    }
}
