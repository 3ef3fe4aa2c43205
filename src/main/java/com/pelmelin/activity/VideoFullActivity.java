/*
 * Plays one video URL full-screen with ijkplayer drawing into a TextureView, plus fading playback
 * controls. start() launches the screen with a shared-element transition. onInitView reads the URL
 * and waits for the surface; onSurfaceTextureAvailable then builds a muted, looping player and
 * prepares it asynchronously. Once prepared, a 16 ms main-thread message loop keeps the progress
 * bar, seek bar and time label in step with the player, while onVideoSizeChanged fits the view to
 * the screen at the video's aspect ratio. Play and sound state live in Boolean view tags, and
 * onDestroy stops the loop before releasing the player and the surface.
 */
package com.pelmelin.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.utils.DateFormatUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@BindLayout(layoutId = R.layout.y_activity_follow_videofull)
@StatusBarColor(color = Color.BLACK, lightStatusBar = false)
public class VideoFullActivity extends BaseActivity
        implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        Handler.Callback {

    /**
     * Message code for the progress-polling loop; it is the only code handleMessage acts on.
     */
    private static final int WHAT_UPDATE_PROGRESS = 0;

    /**
     * Intent extra key for the video URL string that onInitView reads.
     */
    public static final String KEY_VIDEO = "VideoFullActivity::Video";

    /**
     * The player renders here, and a tap on it toggles the controller overlay.
     */
    @BindView(R.id.follow_full_video)
    TextureView textureView;
    @BindView(R.id.follow_full_play)
    ImageView playView;
    @BindView(R.id.follow_full_vioce)
    ImageView voiceView;
    /**
     * Indeterminate until onVideoSizeChanged gives it a max in milliseconds; after that it shows
     * the playback position and fades opposite to the controls.
     */
    @BindView(R.id.follow_full_progress)
    ProgressBar progressBar;
    /**
     * Its max is the duration in milliseconds, so its progress can be passed straight to seekTo.
     */
    @BindView(R.id.follow_full_seek)
    SeekBar seekBar;
    @BindView(R.id.follow_full_time)
    TextView timeView;
    @BindView(R.id.follow_full_full)
    ImageView fullView;

    /**
     * Shown and hidden only through alpha; an alpha of exactly 0 is what onSwitchController treats
     * as hidden.
     */
    @BindView(R.id.videofull_controlayout)
    View controllerLayout;

    /**
     * Zero until onVideoSizeChanged runs; held as doubles so the ratio arithmetic in
     * resetVideoLayout is not integer division.
     */
    double videoWidth;//视频宽
    double videoHeight;//视频高
    String videoUrl;//需要播放的视频url

    /**
     * Bound to the main looper with this activity as callback, so polling messages run where views
     * may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Stays null until the surface exists, which is why the lifecycle methods null-check it.
     */
    IjkMediaPlayer ijkMediaPlayer;
    Surface surface;
    /**
     * Duration in whole seconds, truncated: 95500 ms gives 95.
     */
    int videoTime;
    AnimatorSet showCtrlAnimation,hideCtrlAnimation;

    /**
     * The same name "shareView" is set on the view and given to the transition options;
     * setTransitionName exists only from Lollipop, so older devices skip that call.
     */
    public static void start(Activity act, View shareView, String video) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shareView.setTransitionName("shareView");
        }
        Bundle bundle = ActivityOptionsCompat
                .makeSceneTransitionAnimation(act, shareView, "shareView")
                .toBundle();
        Intent intent = new Intent(act, VideoFullActivity.class);
        intent.putExtra(KEY_VIDEO, video);
        act.startActivity(intent, bundle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onInitView() {
        setTitleBarText("");
        // State kept as tags: sound starts false to match the muted player, play starts true to
        // match start-on-prepared.
        voiceView.setTag(com.priteria.im.R.string.define_0_var, false);
        playView.setTag(com.priteria.im.R.string.define_0_var, true);
        videoUrl = getIntent().getStringExtra(KEY_VIDEO);
        // The player is not built here; building it waits for onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);
        progressBar.setIndeterminate(true);
        initAnimation();
        // Controls start invisible, so the first tap on the video runs showCtrlAnimation.
        controllerLayout.setAlpha(0f);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops handleMessage from moving the thumb while the user drags it.
                canSeekBarRun = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds: releasing at the middle of a 60000 ms video seeks
                // to 30000.
                ijkMediaPlayer.seekTo(seekBar.getProgress());
                canSeekBarRun = true;
            }
        });;
    }

    /**
     * Builds two 300 ms fades that cross over: show takes the controls from 0 to 1 and the
     * progress bar from 1 to 0, and hide does the reverse.
     */
    private void initAnimation() {
        ObjectAnimator ctrSwAnimation =
                ObjectAnimator.ofFloat(controllerLayout, "alpha",0,1);
        ObjectAnimator proHiAnimation =
                ObjectAnimator.ofFloat(progressBar,"alpha",1,0);
        showCtrlAnimation = new AnimatorSet();
        showCtrlAnimation.setDuration(300);
        showCtrlAnimation.play(ctrSwAnimation).with(proHiAnimation);

        ObjectAnimator ctrHiAnimation =
                ObjectAnimator.ofFloat(controllerLayout, "alpha",1,0);
        ObjectAnimator proSwAnimation =
                ObjectAnimator.ofFloat(progressBar,"alpha",0,1);
        hideCtrlAnimation = new AnimatorSet();
        hideCtrlAnimation.setDuration(300);
        hideCtrlAnimation.play(ctrHiAnimation).with(proSwAnimation);

        // One listener serves both sets, keeping canAnimationRun true for the length of any fade
        // so taps in the middle of a fade are ignored.
        Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canAnimationRun = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                canAnimationRun = true;
            }
        };
        showCtrlAnimation.addListener(animatorListener);
        hideCtrlAnimation.addListener(animatorListener);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept in a field so onDestroy can release it.
        surface = new Surface(surfaceTexture);
        ijkMediaPlayer = new IjkMediaPlayer();
        // Starts silent; onVoiceClick switches between volume 0 and 1.
        ijkMediaPlayer.setVolume(0,0);
        ijkMediaPlayer.setLooping(true);
        // Player, codec and format options are set by name before the data source;
        // start-on-prepared makes playback begin by itself, so onPrepared never calls start.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter",  0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize",  10240);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets",  1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnPreparedListener(this);
        // If the source cannot be set, the screen closes and the surface is never attached or
        // prepared.
        try {
            ijkMediaPlayer.setDataSource(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        ijkMediaPlayer.setSurface(surface);
        ijkMediaPlayer.setAudioStreamType (AudioManager.STREAM_MUSIC);
        ijkMediaPlayer.setScreenOnWhilePlaying(true);
        // Asynchronous; onPrepared and onVideoSizeChanged arrive later.
        ijkMediaPlayer.prepareAsync();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release its SurfaceTexture itself; the Surface
        // wrapper is released in onDestroy.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

        // Milliseconds to whole seconds for the total shown in the time label.
        videoTime = (int) (iMediaPlayer.getDuration() / 1000d);

        seekBar.setMax((int) iMediaPlayer.getDuration());
        // Starts the polling loop; each handled message schedules the next one.
        sendUpdateVideoProgress();

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

        // Stored so resetVideoLayout can reuse the size after a configuration change.
        videoWidth = width;
        videoHeight = height;

        resetVideoLayout(
                getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels
        );
        // Duration values are set here too; the progress bar gets its max and leaves indeterminate
        // mode only in this callback.
        videoTime = (int) (mp.getDuration() / 1000d);

        progressBar.setIndeterminate(false);
        progressBar.setMax((int) mp.getDuration());
        seekBar.setMax((int) mp.getDuration());
    }

    /**
     * Fits the video to the width first, then to the height if it would be too tall. On a
     * 1080x1920 screen a 1920x1080 video gets 1080x607; on a 1920x1080 screen a 1080x1920 video
     * gives 3413 > 1080, so it becomes 607x1080.
     */
    private void resetVideoLayout(double windowWidth, double videoLayoutHeight) {

        // The cast requires the TextureView's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams)
                        textureView.getLayoutParams();

        int surfaceWidth = (int) windowWidth;
        int surfaceHeight = (int) (windowWidth / videoWidth * videoHeight);
        if (surfaceHeight > videoLayoutHeight) {
            surfaceHeight = (int) videoLayoutHeight;
            surfaceWidth = (int) (surfaceHeight * videoWidth / videoHeight);
        }

        layoutParams.width = surfaceWidth;
        layoutParams.height = surfaceHeight;

        //重新设置视频布局大小
        textureView.setLayoutParams(layoutParams);
    }

    /**
     * A 16 ms delay is about one frame at 60 Hz; the null check skips scheduling when there is no
     * handler.
     */
    void sendUpdateVideoProgress() {
        if(handler != null) {
            handler.sendEmptyMessageDelayed(WHAT_UPDATE_PROGRESS, 16);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case WHAT_UPDATE_PROGRESS:
                // Position in milliseconds, the same unit as both bars' max.
                int progress = (int) ijkMediaPlayer.getCurrentPosition();
                progressBar.setProgress(progress);
                // Skipped while a drag is in progress, so the user's thumb is not pulled back.
                if(canSeekBarRun) {
                    seekBar.setProgress(progress);
                }
                timeView.setText(
                 DateFormatUtils.formatSeconds(ijkMediaPlayer.getCurrentPosition() / 1000) + "/"
                 + DateFormatUtils.formatSeconds(videoTime));
                // Reschedules itself; the loop runs until onDestroy removes pending messages.
                sendUpdateVideoProgress();
                break;
        }
        // Every message is reported as handled, including unknown codes.
        return true;
    }

    /**
     * 控制滚动条不执行标志
     */
    private boolean canSeekBarRun = true;

    /**
     * 动画执行标志
     */
    boolean canAnimationRun = false;

    /**
     * Does nothing during a fade; otherwise alpha exactly 0 shows the controls and any other value
     * hides them.
     */
    @OnClick(R.id.follow_full_video)
    void onSwitchController() {
        if(!canAnimationRun) {
            if(controllerLayout.getAlpha() == 0){
                showCtrlAnimation.start();
            }else{
                hideCtrlAnimation.start();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when the play tag is true, so a video the user paused stays paused after
        // returning.
        if(ijkMediaPlayer != null && !ijkMediaPlayer.isPlaying()
                && (boolean) playView.getTag(com.priteria.im.R.string.define_0_var)){
            ijkMediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()){
            ijkMediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending progress messages are removed before release, so handleMessage no longer reads
        // the player once it is freed.
        handler.removeCallbacksAndMessages(null);
        if(ijkMediaPlayer != null){
            ijkMediaPlayer.release();
        }
        if(surface != null){
            surface.release();
        }
    }

    /**
     * The back button and fullView both close the screen; the override exists to carry the click
     * binding.
     */
    @OnClick({R.id.follow_full_back,R.id.follow_full_full})
    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.follow_full_play)
    void onPlayClick() {

        // A tag of true means playing. The tag is flipped first; then playback pauses with the run
        // icon or starts with the pause icon.
        boolean canPlayer = (boolean)playView.getTag(com.priteria.im.R.string.define_0_var);
        playView.setTag(com.priteria.im.R.string.define_0_var,!canPlayer);
        if(canPlayer) {
            ijkMediaPlayer.pause();
            playView.setImageResource(R.mipmap.icon_run);
        }else{
            ijkMediaPlayer.start();
            playView.setImageResource(R.mipmap.icon_pause);

        }

    }

    @OnClick(R.id.follow_full_vioce)
    void onVoiceClick() {

        // A tag of true means sound on; a click toggles between volume 0 and full volume 1 and
        // swaps the speaker icon.
        boolean voice = (boolean)voiceView.getTag(com.priteria.im.R.string.define_0_var);
        voiceView.setTag(com.priteria.im.R.string.define_0_var,!voice);
        if(voice) {
            ijkMediaPlayer.setVolume(0,0);
            voiceView.setImageResource(R.mipmap.icon_speaker_off);
        }else{
            voiceView.setImageResource(R.mipmap.icon_speaker_on);
            ijkMediaPlayer.setVolume(1,1);
        }

    }

    /**
     * Refits the view to the new display size using the stored video size, for example after a
     * rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetVideoLayout(
                getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels
        );
    }
}
