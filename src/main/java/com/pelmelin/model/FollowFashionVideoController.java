/*
 * Plays one video at a time on a TextureView through an IjkMediaPlayer, held in the static
 * lastController so that callers drive it only through static methods. player() either restarts
 * the current controller when the same view and URL come back, or stops it and builds a new one,
 * whose constructor prepares the stream asynchronously with start-on-prepared set. onPrepared
 * sizes the SeekBar in milliseconds and starts a main-thread Handler loop that refreshes the bar
 * and the time text every 16 ms until stop() clears the handler. pause, resume, seek, voice and
 * mute do nothing when no controller exists.
 */
package com.pelmelin.model;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmelin.utils.DateFormatUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class FollowFashionVideoController implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, Handler.Callback {
    /**
     * Message code for the progress refresh loop run by handleMessage.
     */
    private static final int WHAT_UPDATE_PROGRESS = 0;

    /**
     * Notified by pause(), resume(), stop() and onPrepared; in the first three it is called before
     * the player itself is acted on.
     */
    public interface OnVideoRunListener {
        void onVideoPlay();

        void onVideoPause();

        void onVideoStop();
    }

    private IjkMediaPlayer ijkMediaPlayer;
    private TextureView textureView;
    private String videoUrl;
    private Surface surface;
    private Handler handler;
    /**
     * The single active controller shared by all static methods; null before the first player()
     * call and after stop().
     */
    private static FollowFashionVideoController lastController;
    private OnVideoRunListener onVideoRunListener;
    private SeekBar seekBar;
    private TextView timeView;
    /**
     * Set true in the constructor; gates the second progress update in handleMessage.
     */
    private boolean canSeekBarRun;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_UPDATE_PROGRESS:
                // Position and seek bar max are both in milliseconds, so position maps straight to
                // progress; e.g. 65,000 ms on a 90,500 ms clip sets progress 65,000 of max 90,500.
                int progress = (int) ijkMediaPlayer.getCurrentPosition();

                seekBar.setProgress(progress);
                if (canSeekBarRun)
                    seekBar.setProgress(progress);
                // Shows elapsed/total as formatted seconds: 65,000 ms gives formatSeconds(65), and
                // the total is videoTime, e.g. 90, taken from onPrepared.
                timeView.setText(DateFormatUtils.formatSeconds(ijkMediaPlayer.getCurrentPosition() / 1000) + "/" + DateFormatUtils.formatSeconds(videoTime));

                // Reschedules itself, so one message keeps the refresh going for as long as the
                // handler field is non-null.
                sendUpdateVideoProgress();
                break;
        }
        return true;
    }

    /**
     * Queues the next refresh 16 ms later; once stop() has set handler to null nothing more is
     * queued and the loop ends.
     */
    void sendUpdateVideoProgress() {
        if (handler != null)
            handler.sendEmptyMessageDelayed(WHAT_UPDATE_PROGRESS, 16);
    }

    public static final void player(TextureView textureView, String videoUrl, SeekBar mVideoProgress, TextView timeView, OnVideoRunListener listener) {
        // Same view and an equal URL mean the prepared player is reused and only restarted;
        // anything else discards it.
        if (lastController != null && lastController.textureView == textureView && videoUrl.equals(lastController.videoUrl)) {
            lastController.ijkMediaPlayer.start();
        } else {
            // The previous player and surface are released before the new controller is made, so
            // only one controller plays at a time.
            stop();
            FollowFashionVideoController followFashionVideoController = new FollowFashionVideoController(textureView, videoUrl);
            // Listener, seek bar and text view are assigned after the constructor returns; the
            // constructor only starts asynchronous preparation, and these are first read in
            // onPrepared.
            followFashionVideoController.onVideoRunListener = listener;
            followFashionVideoController.seekBar = mVideoProgress;
            followFashionVideoController.timeView = timeView;
            lastController = followFashionVideoController;
        }
    }

    public static final void pause() {
        if (lastController != null) {
            IjkMediaPlayer lastPlayer = lastController.ijkMediaPlayer;
            lastController.onVideoRunListener.onVideoPause();
            if (lastPlayer.isPlaying()) {
                lastPlayer.pause();
            }
        }
    }


    public static final void seek(int progress) {
        if (lastController != null) {
            IjkMediaPlayer lastPlayer = lastController.ijkMediaPlayer;
            lastPlayer.seekTo(progress);
        }
    }


    public static final void resume() {
        if (lastController != null) {
            IjkMediaPlayer lastPlayer = lastController.ijkMediaPlayer;
            lastController.onVideoRunListener.onVideoPlay();
            if (lastPlayer.isPlaying()) {

            } else {
                // start() is skipped when already playing; the listener has been told onVideoPlay
                // either way.
                lastPlayer.start();
            }
        }
    }

    public static final void stop() {
        if (lastController != null) {
            IjkMediaPlayer lastPlayer = lastController.ijkMediaPlayer;
            lastController.onVideoRunListener.onVideoStop();
            // Clearing the handler ends the refresh loop at its next reschedule.
            lastController.handler = null;
            if (lastPlayer.isPlaying()) {
                lastPlayer.stop();
            }
            // Released whether or not it was playing, so this controller cannot be reused
            // afterwards and lastController is cleared.
            lastPlayer.release();
            if (lastController.surface != null) {
                lastController.surface.release();
            }
            lastController = null;
        }
        Runtime.getRuntime().gc();
    }

    public static final void voice() {
        if (lastController != null) {
            IjkMediaPlayer lastPlayer = lastController.ijkMediaPlayer;
            // Full volume on both channels; the constructor starts every player at 0, so sound
            // comes only from this call.
            lastPlayer.setVolume(1.0f, 1.0f);
        }
    }


    public static final void mute() {
        if (lastController != null) {
            IjkMediaPlayer lastPlayer = lastController.ijkMediaPlayer;
            lastPlayer.setVolume(0.0f, 0.0f);
        }
    }

    private FollowFashionVideoController(TextureView textureView, String videoUrl) {
        ijkMediaPlayer = new IjkMediaPlayer();
        // Starts muted; voice() turns the sound on.
        ijkMediaPlayer.setVolume(0.0f, 0.0f);
        this.videoUrl = videoUrl;
        this.textureView = textureView;
        // Bound to the main looper so handleMessage updates views on the UI thread whatever thread
        // calls player().
        handler = new Handler(Looper.getMainLooper(), this);
        canSeekBarRun = true;
        player();
    }

    /**
     * Needs the TextureView's SurfaceTexture at the time of the call. Options must be set before
     * prepareAsync. A setDataSource failure is only printed, and preparing is skipped.
     */
    private void player() {
        surface = new Surface(textureView.getSurfaceTexture());

        ijkMediaPlayer.setLooping(true);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec", 1);//解码方式
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-auto-rotate", 1); //自动旋转
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-handle-resolution-change", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "analyzeduration", 1);
        // With this set, playback begins as soon as preparation ends without a start() call;
        // onPrepared then only updates the UI.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1); //自动播放
        ijkMediaPlayer.setOnPreparedListener(this);

        try {
            ijkMediaPlayer.setDataSource(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Surface and output settings come after setDataSource and are skipped with it when the
        // source fails.
        ijkMediaPlayer.setSurface(surface);
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        ijkMediaPlayer.setScreenOnWhilePlaying(true);
        ijkMediaPlayer.prepareAsync();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning false leaves releasing the SurfaceTexture to the app rather than the TextureView;
     * the other surface callbacks take no action.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Duration in whole seconds, truncated: 90,500 ms becomes 90. Written in onPrepared and read
     * by handleMessage for the total time text.
     */
    int videoTime;

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        videoTime = (int) (iMediaPlayer.getDuration() / 1000.0);
        seekBar.setMax((int) iMediaPlayer.getDuration());
        onVideoRunListener.onVideoPlay();
        // Starts the refresh loop; the first update arrives 16 ms after preparation completes.
        sendUpdateVideoProgress();
    }
}
