/*
 * Connects a FollowVideoControllerViewHolder to its views. The constructor looks up each required
 * view in source, stores it into the holder's fields and hooks the three click views to the
 * holder's click methods, keeping those views so unbind() can detach them. unbind() works once: it
 * clears the holder's view fields and the click listeners, which reach the holder through their
 * captured target.
 */
package com.pelmelin.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class FollowVideoControllerViewHolder_ViewBinding implements Unbinder {
    private FollowVideoControllerViewHolder target;

    private View playerClickView;

    private View vioceClickView;

    private View fullClickView;

    @UiThread
    public FollowVideoControllerViewHolder_ViewBinding(final FollowVideoControllerViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error; castView likewise fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.videocontroll_start, "field 'playButton' and method 'onPlayerClick'");
        target.playButton = Utils.castView(view, R.id.videocontroll_start, "field 'playButton'", ImageView.class);
        playerClickView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.videocontroll_vioce, "field 'vioceView' and method 'onVioceClick'");
        target.vioceView = Utils.castView(view, R.id.videocontroll_vioce, "field 'vioceView'", ImageView.class);
        vioceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVioceClick();
            }
        });
        target.timeView = Utils.findRequiredViewAsType(source, R.id.videocontroll_time, "field 'timeView'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.videocontroll_seek, "field 'seekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.videocontroll_full, "field 'fullView' and method 'onFullClick'");
        // fullView is package-private in the holder, so this class, in the same package, assigns
        // it directly with no cast.
        target.fullView = view;
        fullClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFullClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowVideoControllerViewHolder target = this.target;
        // A second unbind() fails here instead of dereferencing the already cleared click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playButton = null;
        target.vioceView = null;
        target.timeView = null;
        target.seekBar = null;
        target.fullView = null;

        playerClickView.setOnClickListener(null);
        playerClickView = null;

        vioceClickView.setOnClickListener(null);
        vioceClickView = null;

        fullClickView.setOnClickListener(null);
        fullClickView = null;
    }
}
