/*
 * Loads the video path from the intent into a VideoView with standard media controls and starts
 * playback as soon as the screen is created.
 */
package com.priteria.im.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.priteria.im.R;

/** Plays the video of a chat message (extra "attachVideo", its URL). */
public class VideoPlayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        // The MediaController gives the user play, pause and seek over the view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("attachVideo"));
        videoView.start();
    }
}
