/*
 * Displays one saved chat message, passed in the launching Intent as a serialized ChatMessage
 * under "info", in a detail screen. onCreate reads the message and initView reveals the container
 * that matches its content type ("txt", "pic", "audio", "video" or "location") and fills in the
 * sender, the elapsed-time text and the label. Pictures and video thumbnails are loaded on a
 * worker thread one second after creation, sized to the width of conter, and applied on the UI
 * thread. Audio plays through a PlaySoundManager built on a MediaPlayer that this activity owns;
 * the play button's tag holds the play/pause state, onPause rewinds playback and onDestroy
 * releases the player. Tapping the label opens an editor, and its result updates both msg and the
 * label text.
 */
package com.priteria.im.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.FileUtils;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.baseim.utils.PermissionUtils;
import com.priteria.im.R;
import com.priteria.im.manager.PlaySoundManager;
import com.priteria.im.utils.GlideLoader;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ChatCollectInfoActivity extends BaseActivity implements PlaySoundManager.PlaySoundProgressListener {
    private static final String TAG = "ChatCollectInfoActivity";
    /**
     * Request code for the label editor started from onClick; onActivityResult acts only on
     * results carrying this code.
     */
    private static final int RESULR_LABEL = 100;
    /**
     * Set in onCreate from the "info" extra and read by nearly every method; initView dereferences
     * it without a check, so the extra must be present.
     */
    private ChatMessage msg;
    /**
     * Directory for local chat files of the current user, set only for video messages;
     * handleGirlVideoData looks for the downloaded clip here.
     */
    private String videoPath;
    /**
     * Created only by initSound for audio messages and shared with playSoundManager;
     * updatePausePlay, onPause and onDestroy all skip their work while it is null.
     */
    private MediaPlayer mediaPlayer = null;
    private PlaySoundManager playSoundManager = null;
    @BindView(R.id.addLabel)
    TextView addLabel;
    @BindView(R.id.imag_container)
    View imagContainer;
    @BindView(R.id.audioContainer)
    View audioContainer;
    @BindView(R.id.video_container)
    View videoContainer;
    @BindView(R.id.video_container_play)
    View videoContainerPlay;
    @BindView(R.id.conter)
    View conter;
    @BindView(R.id.locationContainer)
    View locationContainer;
    @BindView(R.id.txtContainer)
    View txtContainer;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.attach_video)
    ImageView attach_video;
    @BindView(R.id.attach_imag)
    ImageView attach_imag;
    @BindView(R.id.soundTime)
    TextView soundTime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.userAvatar)
    ImageView userAvatar;
    @BindView(R.id.collectTime)
    TextView collectTime;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.mediaProgress)
    ProgressBar mediaProgress;
    @BindView(R.id.play)
    ImageView play;
    /**
     * Formatter writes into this builder; stringForTime clears it before every call. Both are
     * created only in initSound, so stringForTime is usable only for audio messages.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    /**
     * Tag values for the play button: SOUND_STATE_IN means idle or paused, so a tap starts
     * playback; SOUND_STATE_OUT means playing, so a tap pauses.
     */
    private enum SEND_STATE {
        SOUND_STATE_IN,//播放
        SOUND_STATE_OUT//暂停
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_chat_collect_info);
        addActivity(this);
        // Binding must follow setContentView so the @BindView fields resolve; initView and the
        // listener below rely on them.
        ButterKnife.bind(this);
        title.setText("详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The same "info" key is used when msg is handed to CommonLabelActivity's editor in
            // onClick.
            msg = (ChatMessage) bundle.getSerializable("info");
        }
        initView();
        /**
         * 长按调用复制弹框
         */
        txtContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                contentManager(msg);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    /**
     * Exactly one content container is made visible per recognised type; for any other type none
     * is shown, but the sender, time and label are still filled in.
     */
    private void initView() {
        SpannableString showSS = null;
        if (msg.getContentType().equals("txt")) {
            // Text content goes through CommonUtil.getExpressionString to build the
            // SpannableString that is displayed.
            showSS = CommonUtil.getExpressionString(this.getApplication(), msg.getContent());
        }

        if (msg.getContentType().equals("txt")) {
            txtContainer.setVisibility(View.VISIBLE);
            content.setText(showSS);
        } else if (msg.getContentType().equals("pic")) {
            imagContainer.setVisibility(View.VISIBLE);
            // handleGirlPicData blocks on a synchronous bitmap load and reads conter's width,
            // which is 0 before layout, so it runs on a new thread started one second after
            // creation rather than here.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handleGirlPicData();
                        }
                    }).start();
                }
            }, 1000);
        } else if (msg.getContentType().equals("audio")) {
            audioContainer.setVisibility(View.VISIBLE);
            initSound();
        } else if (msg.getContentType().equals("video")) {
            // No video container is made visible here; handleGirlVideoData chooses between the
            // inline player and the thumbnail depending on whether the clip exists under this
            // directory.
            videoPath = FileUtils.getChatPath() +
                    getUserInfo().id + File.separator;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handleGirlVideoData();
                        }
                    }).start();
                }
            }, 1000);
        } else if (msg.getContentType().equals("location")) {
            locationContainer.setVisibility(View.VISIBLE);
            location.setText(msg.getContent() + "");
        }

        GlideLoader.LoderAvatar(this, msg.getUserIcon(), userAvatar);
        userName.setText(msg.getNickname() + "");
        // The current time is formatted as text and passed with the message time to
        // CommonUtil.getDuration, whose result is shown after the "收藏于" prefix.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String collectTimes = df.format(new Date());
        String time = CommonUtil.getDuration(getApplication(), msg.getTime(), collectTimes);
        collectTime.setText("收藏于" + time);
        // With a blank label the layout's default text for addLabel stays in place.
        if (!CommonUtil.isBlank(msg.getLabel())) {
            addLabel.setText(msg.getLabel() + "");
        }
    }

    /**
     * The progress bar runs 0 to 100 because onSoundProgress reports percentages. msg.getExtra()
     * is parsed as whole seconds: "75" becomes 75000 ms and shows "01:15"; a non-numeric extra
     * throws NumberFormatException.
     */
    private void initSound() {
        mediaProgress.setMax(100);
        mediaPlayer = new MediaPlayer();
        playSoundManager = new PlaySoundManager(getApplicationContext(), mediaPlayer, getUserInfo().id);
        playSoundManager.setOnPlaySoundProgressListener(this);
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mediaProgress.setProgress(0);
        soundTime.setText(stringForTime(Integer.parseInt(msg.getExtra()) * 1000));
        // Starting in SOUND_STATE_IN makes the first tap on play start playback.
        play.setTag(SEND_STATE.SOUND_STATE_IN);
    }

    @OnClick({ R.id.play, R.id.imag_container, R.id.video_container, R.id.video_container_play, R.id.addLabel, R.id.back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play) {
            // The tag is flipped before playing or pausing; updatePausePlay then picks the icon
            // from the player's real state, not from the tag.
            if (play.getTag().equals(SEND_STATE.SOUND_STATE_IN)) {
                play.setTag(SEND_STATE.SOUND_STATE_OUT);
                playSound();
                updatePausePlay();
            } else if (play.getTag().equals(SEND_STATE.SOUND_STATE_OUT)) {
                play.setTag(SEND_STATE.SOUND_STATE_IN);
                playSoundManager.pauseSound();
                updatePausePlay();
            }
        } else if (id == R.id.imag_container) {
            // Only URLs that CommonUtil.isPicture accepts open the gallery, which receives under
            // "data" a one-element list holding a one-element list with msg.
            if (CommonUtil.isPicture(msg.getUrl())) {
                ArrayList mlist = new ArrayList<>();
                List<ChatMessage> imagList = new ArrayList<>();
                imagList.add(msg);
                mlist.add(imagList);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", mlist);
                Intent intent = new Intent(this, IMGalleryActivity.class);
                intent.putExtras(bundle);
                // The tapped view becomes the shared element, matched by the transitional_image
                // name.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        view, getString(R.string.transitional_image));
                ActivityCompat.startActivity(this, intent, options.toBundle());
            }
        } else if (id == R.id.video_container) {
            // The player opens only when checkPermissionsAll reports storage permission; otherwise
            // the tap does nothing further.
            if (checkPermissionsAll(PermissionUtils.STORAGE)) {
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra("attachVideo", msg.getUrl());
                intent.putExtra("master", getUserInfo().getId());
                // Transactions to activities with shared elements
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this,
                        view, getString(R.string.transitional_image));
                ActivityCompat.startActivity(this, intent, options.toBundle());
            }
        } else if (id == R.id.video_container_play) {
            // Same launch as video_container; this container is the inline preview shown when the
            // clip is already stored locally.
            if (checkPermissionsAll(PermissionUtils.STORAGE)) {
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra("attachVideo", msg.getUrl());
                intent.putExtra("master", getUserInfo().getId());
                // Transactions to activities with shared elements
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this,
                        view, getString(R.string.transitional_image));
                ActivityCompat.startActivity(this, intent, options.toBundle());
            }
        } else if (id == R.id.addLabel) {
            // The editor receives msg under "info"; its reply comes back through onActivityResult
            // with RESULR_LABEL.
            Intent intent = new Intent(this, CompileLabelActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", msg);
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULR_LABEL);
        } else if (id == R.id.back) {
            this.onBackPressed();
        }
    }

    private void contentManager(final ChatMessage msg) {
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_content_dialog_alert);
        final LinearLayout[] linearLayouts = new LinearLayout[]{
                (LinearLayout) window.findViewById(R.id.ll_content1),//复制
                (LinearLayout) window.findViewById(R.id.ll_content2),
                (LinearLayout) window.findViewById(R.id.ll_content3),
                (LinearLayout) window.findViewById(R.id.ll_content4),
                (LinearLayout) window.findViewById(R.id.ll_content5),
                (LinearLayout) window.findViewById(R.id.ll_content6)
        };
        // Entry 0 is copy; entries 1 and 2 are hidden, and entries 3 to 5 keep the layout's
        // visibility.
        linearLayouts[0].setVisibility(View.VISIBLE);//复制
        linearLayouts[1].setVisibility(View.GONE);
        linearLayouts[2].setVisibility(View.GONE);
        for (int i = 0; i < linearLayouts.length; i++) {
            final int finalI = i;
            linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every entry closes the dialog first; only index 0 then acts, copying the
                    // message through CommonUtil.contentClipboard.
                    dialog.cancel();
                    if (finalI == 0) {//复制
                        CommonUtil.contentClipboard(getApplication(), msg);
                    } else if (finalI == 1) {

                    } else if (finalI == 2) {

                    } else if (finalI == 3) {

                    } else if (finalI == 4) {

                    } else if (finalI == 5) {
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled label edit leaves msg and the view unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RESULR_LABEL:
                if (data != null) {
                    String label = data.getStringExtra("label");
                    // msg is updated in memory too, so a later edit opens with the new label.
                    msg.setLabel(label);
                    addLabel.setText(label + "");
                }
                break;
            }
    }

    /**
     * 播放语音消息
     */
    private void playSound() {
        // On finish, the bar, remaining time, tag and icon all return to the idle state; a stop
        // only refreshes the icon.
        playSoundManager.play(msg.getUrl(), new PlaySoundManager.PlaySoundFinishedListener() {
            @Override
            public void onSoundFinished() {
                mediaProgress.setProgress(0);
                soundTime.setText(stringForTime(Integer.parseInt(msg.getExtra()) * 1000));
                play.setTag(SEND_STATE.SOUND_STATE_IN);
                updatePausePlay();
            }
        }, new PlaySoundManager.PlaySoundStopListener() {

            @Override
            public void onSoundStart() {
            }

            @Override
            public void onSoundStop() {
                updatePausePlay();
            }

            @Override
            public void onSoundError() {
            }
        });
    }

    /**
     * Reads mediaPlayer.isPlaying() rather than the tag. When it is called right after playSound
     * the player may not have started yet, so onSoundStart calls it again once playback begins.
     */
    private void updatePausePlay() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                play.setImageResource(R.drawable.ic_play_btn_pause);
            } else {
                play.setImageResource(R.drawable.ic_play_btn_play);
            }
        }
    }

    @Override
    public void onSoundStart() {
        updatePausePlay();
    }

    @Override
    public void onSoundProgress(final int position, final int duration) {
        // The percentage and remaining-time text are applied inside runOnUiThread. The 100L factor
        // keeps the product in long: position 30000 of duration 60000 gives 50 and a remaining
        // "00:30". A duration of 0 would throw ArithmeticException inside the runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long pos = 100L * position / duration;
                mediaProgress.setProgress((int) pos);
                soundTime.setText(stringForTime(duration - position));
                Log.d(TAG, "onSoundProgress: " + (int) pos);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Playback is paused and rewound when the screen leaves the foreground, so the next tap
        // plays the clip from its start.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            mediaProgress.setProgress(0);
            // The time label returns to the full clip length, computed from the extra exactly as
            // in initSound.
            soundTime.setText(stringForTime(Integer.parseInt(msg.getExtra()) * 1000));
            play.setTag(SEND_STATE.SOUND_STATE_IN);
            updatePausePlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // stop is called only while playing; reset and release follow, and the field is nulled so
        // the null checks elsewhere skip the released player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Hours are not wrapped: 3725000 ms becomes 3725 s, shown as "1:02:05", while 75000 ms becomes
     * "01:15".
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Formatter appends to the builder, so without this reset each result would carry the
        // earlier ones.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Runs on a worker thread. For URLs that CommonUtil.isPicture accepts, the bitmap's aspect
     * ratio scales the image to conter's width: an 800x400 bitmap gives ratio 2.0, so a 1080-pixel
     * width yields a height of 540. If the bitmap is null nothing is shown.
     */
    private void handleGirlPicData() {
        String url = msg.getUrl();
        final int imageViewWidth;
        final int imageViewHeight;
        if (CommonUtil.isPicture(url)) {
            Bitmap bitmap = GlideLoader.load(this, msg.getUrl());
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float ratio = width * 1.0f / height;

                imageViewWidth = conter.getWidth();
                imageViewHeight = (int) (imageViewWidth / ratio);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params = attach_imag.getLayoutParams();
                        params.height = imageViewHeight;
                        params.width = imageViewWidth;
                        attach_imag.setLayoutParams(params);
                        GlideLoader.LoderGalleryImage(ChatCollectInfoActivity.this.getApplication(), msg.getUrl(), attach_imag);
                    }
                });
            }
        } else {
            // URLs that are not pictures go to the GIF loader without resizing; post moves the
            // call onto the UI thread.
            attach_imag.post(new Runnable() {
                @Override
                public void run() {
                    GlideLoader.LoderGifImage(ChatCollectInfoActivity.this.getApplication(),
                            msg.getUrl(), attach_imag);
                }
            });
        }
    }

    /**
     * Runs on a worker thread and is sized from the thumbnail exactly as in handleGirlPicData; if
     * the thumbnail bitmap is null neither video container appears. The local file name is the
     * URL's last path segment, so ".../clip.mp4" is looked up as videoPath + "clip.mp4".
     */
    private void handleGirlVideoData() {
        final int imageViewWidth;
        final int imageViewHeight;
        Bitmap bitmap = GlideLoader.load(this, msg.getThumbnailUrl());
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratio = width * 1.0f / height;

            imageViewWidth = conter.getWidth();
            imageViewHeight = (int) (imageViewWidth / ratio);
            final String videoName = msg.getUrl().substring(msg.getUrl().lastIndexOf("/") + 1);
            File videoFile = new File(videoPath + videoName);
            if (videoFile.exists()) {
                LogUtil.i(TAG, "file had downloaded, play it now");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoContainerPlay.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = videoView.getLayoutParams();
                        params.height = imageViewHeight;
                        params.width = imageViewWidth;
                        videoView.setLayoutParams(params);
                videoView.setBackgroundColor(Color.TRANSPARENT);
                videoView.setVideoPath(videoPath + videoName);
                videoView.start();
                // The listeners are attached after start. The preview is muted through volume 0 in
                // onPrepared.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setVolume(0f, 0f);
                    }
                });
                // On completion the same path is set again and restarted, so the inline preview
                // loops.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoView.setVideoPath(videoPath + videoName);
                        videoView.start();
                    }
                });
                    }
                });
            } else {
                // In this branch only the thumbnail is shown, in videoContainer; tapping it opens
                // VideoPlayActivity with the message URL.
                LogUtil.i(TAG, "file not found, start download...");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoContainer.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = attach_video.getLayoutParams();
                        params.height = imageViewHeight;
                        params.width = imageViewWidth;
                        attach_video.setLayoutParams(params);
                        GlideLoader.LoderGalleryImage(ChatCollectInfoActivity.this.getApplication(),
                                msg.getThumbnailUrl(), attach_video);
                    }
                });
            }
        }
    }
}
