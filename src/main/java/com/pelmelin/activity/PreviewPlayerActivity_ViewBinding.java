/*
 * Binds PreviewPlayerActivity's playerView field to the player view in its layout, searching from
 * the window decor view when no source is given. unbind clears that field.
 */
package com.pelmelin.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.priteria.meneotime.R;

public class PreviewPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewPlayerActivity target;

  @UiThread
  public PreviewPlayerActivity_ViewBinding(PreviewPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPlayerActivity_ViewBinding(PreviewPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.y_previewplayer_playerview, "field 'playerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    PreviewPlayerActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;

    // Parent bindings are released after this class's own.
    super.unbind();
  }
}
