/*
 * Connects VideoFullActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches click
 * listeners that call the matching activity method. It keeps the clickable views so unbind can
 * detach those listeners and clear every field. Calling unbind a second time throws.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.meneotime.R;

public class VideoFullActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VideoFullActivity target;

  /**
   * These fields hold the views that carry click listeners, so unbind can remove them; they are
   * used under these names.
   */
  private View view2131757551;

  private View view2131757555;

  private View view2131757557;

  private View view2131757556;

  private View view2131757552;

  @UiThread
  public VideoFullActivity_ViewBinding(VideoFullActivity target) {
    // Looks up ids across the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFullActivity_ViewBinding(final VideoFullActivity target, View source) {
    // The base class binds BaseActivity's own views before this class binds the rest.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.follow_full_video, "field 'textureView' and method 'onSwitchController'");
    target.textureView = Utils.castView(view, R.id.follow_full_video, "field 'textureView'", TextureView.class);
    view2131757551 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchController();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_full_play, "field 'playView' and method 'onPlayClick'");
    target.playView = Utils.castView(view, R.id.follow_full_play, "field 'playView'", ImageView.class);
    view2131757555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_full_vioce, "field 'voiceView' and method 'onVoiceClick'");
    target.voiceView = Utils.castView(view, R.id.follow_full_vioce, "field 'voiceView'", ImageView.class);
    view2131757557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.follow_full_progress, "field 'progressBar'", ProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.follow_full_seek, "field 'seekBar'", SeekBar.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.follow_full_time, "field 'timeView'", TextView.class);
    // The full button is bound both as a field and to finish.
    view = Utils.findRequiredView(source, R.id.follow_full_full, "field 'fullView' and method 'finish'");
    target.fullView = Utils.castView(view, R.id.follow_full_full, "field 'fullView'", ImageView.class);
    view2131757556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.controllerLayout = Utils.findRequiredView(source, R.id.videofull_controlayout, "field 'controllerLayout'");
    // The back button has no field, only a click binding to finish.
    view = Utils.findRequiredView(source, R.id.follow_full_back, "method 'finish'");
    view2131757552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    VideoFullActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.playView = null;
    target.voiceView = null;
    target.progressBar = null;
    target.seekBar = null;
    target.timeView = null;
    target.fullView = null;
    target.controllerLayout = null;

    // Listeners are cleared so the views no longer hold references to the activity.
    view2131757551.setOnClickListener(null);
    view2131757551 = null;
    view2131757555.setOnClickListener(null);
    view2131757555 = null;
    view2131757557.setOnClickListener(null);
    view2131757557 = null;
    view2131757556.setOnClickListener(null);
    view2131757556 = null;
    view2131757552.setOnClickListener(null);
    view2131757552 = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
