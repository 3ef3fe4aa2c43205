/*
 * Drives one shared MediaPlayer for voice clips. play either resumes the current url or resets the
 * player, prepares the new url asynchronously and starts it once prepared. While it plays, the
 * progress Runnable reports position and duration on the main thread every 500 ms. Completion and
 * errors clear the remembered url so the next play starts over; pauseSound keeps it so play
 * resumes.
 */
package com.priteria.im.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays a voice message with the given MediaPlayer: pause and resume, progress reports every
 * half second, and the end of the clip.
 */
public class PlaySoundManager {

    public interface PlaySoundProgressListener {
        void onSoundStart();

        void onSoundProgress(int position, int duration);
    }

    public interface PlaySoundFinishedListener {
        void onSoundFinished();
    }

    public interface PlaySoundStopListener {
        void onSoundStart();

        void onSoundStop();

        void onSoundError();
    }

    /**
     * Passed in by the caller; play resets it and replaces its prepared and completion listeners.
     */
    private final MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaySoundProgressListener progressListener;
    private PlaySoundStopListener stopListener;
    private String url;
    private boolean prepared;
    /**
     * It reschedules itself only while the player is playing, so pausing or finishing ends the
     * reports even without removeCallbacks.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                if (progressListener != null) {
                    progressListener.onSoundProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public PlaySoundManager(Context context, MediaPlayer mediaPlayer, String master) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setOnPlaySoundProgressListener(PlaySoundProgressListener listener) {
        progressListener = listener;
    }

    /** Plays url from its start, or resumes it when it was paused. */
    public void play(String url, final PlaySoundFinishedListener finished, final PlaySoundStopListener stop) {
        stopListener = stop;
        // Same url: while it is still preparing nothing happens, because onPrepared will start it;
        // once prepared, playback resumes from the paused position.
        if (url.equals(this.url)) {
            if (prepared) {
                started();
            }
            return;
        }
        this.url = url;
        // Reset before the new source is loaded, so a repeat call during preparation does not
        // start a player that is not ready.
        prepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    started();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(progress);
                    // Clearing url makes the next play of the same clip reload it from the start
                    // instead of resuming.
                    PlaySoundManager.this.url = null;
                    finished.onSoundFinished();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Cleared so a retry with the same url goes through reset and setDataSource again.
            this.url = null;
            stop.onSoundError();
        }
    }

    private void started() {
        mediaPlayer.start();
        stopListener.onSoundStart();
        if (progressListener != null) {
            progressListener.onSoundStart();
        }
        // Posted rather than run directly, so the first progress report comes on the next pass of
        // the main thread.
        handler.post(progress);
    }

    public void pauseSound() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // The pending report is removed even when nothing was playing, and the stop listener is
        // told in either case.
        handler.removeCallbacks(progress);
        if (stopListener != null) {
            stopListener.onSoundStop();
        }
    }
}
