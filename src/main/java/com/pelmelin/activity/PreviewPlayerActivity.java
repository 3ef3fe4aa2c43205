/*
 * Plays one video, given as a path string, with ExoPlayer. The path arrives as an intent extra.
 * onInitView builds and starts the player, onPause pauses it and onDestroy releases it, so
 * onInitView must run before either lifecycle call reaches the player.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import butterknife.BindView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;

/**
 * 功能: 视频预览 (plays the one video chosen in FashionSelectMediaFragment)
 */
@BindLayout(layoutId = R.layout.y_activity_previewplayer)
@StatusBarColor(color = Color.WHITE)
public class PreviewPlayerActivity extends BaseActivity {

    public static final String KEY_VIDEO = "PreviewPlayerActivity::Video";

    @BindView(R.id.y_previewplayer_playerview)
    PlayerView playerView;

    SimpleExoPlayer player;

    /**
     * The path string is read back and turned into a URI in onInitView. The caller's context
     * starts the activity.
     */
    public static final void startPreviewPlayerActivity(Context context, String path) {
        Intent intent = new Intent(context, PreviewPlayerActivity.class);
        intent.putExtra(KEY_VIDEO, path);
        context.startActivity(intent);
    }

    @Override
    protected void onInitView() {
        setTitleBarText("");

        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra(KEY_VIDEO)));
        player.prepare();
        // Playback starts as soon as the player is prepared, with no tap needed.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A released player cannot be used again; each new activity builds its own.
        player.release();
    }
}
