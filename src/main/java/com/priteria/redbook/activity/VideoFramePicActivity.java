/*
 * Lets the user pick a cover frame from a local video: it plays the video passed in the
 * "video_path" extra, extracts seven thumbnails on a worker thread and shows them in a one-row
 * grid. onCreate must run initIntent, initData and initView in that order, because the path feeds
 * the player and the info util, and the util feeds getFrameList. The worker posts each saved frame
 * to MainHandler, which appends it to the adapter. Tapping a thumbnail stores it in
 * mVideoEditInfo, and the next button posts that choice on the default EventBus and closes the
 * screen. onDestroy releases the util, stops extraction and drops queued messages.
 */
package com.priteria.redbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.priteria.redbook.R;
import com.priteria.redbook.adapter.VideoFramesAdapter;
import com.priteria.redbook.beans.VideoEditInfo;
import com.priteria.redbook.utils.DeviceUtils;
import com.priteria.redbook.utils.ExtractFrameWorkThread;
import com.priteria.redbook.utils.ExtractVideoInfoUtil;
import com.priteria.redbook.utils.ToastUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class VideoFramePicActivity extends AppCompatActivity {

    public static final String TAG = "VideoFramePicActivity";
    private JCVideoPlayerStandard player;
    private ImageView imgPic;
    private RecyclerView rvPics;
    private TextView tvNext;
    private VideoFramesAdapter adapter;
    private String videoPath;
    private VideoEditInfo mVideoEditInfo;
    /**
     * Base folder on external storage; outPutFileDirPath below is the subfolder path handed to the
     * extraction thread.
     */
    private final String videoFramePath = Environment.getExternalStorageDirectory() + "/meneotime";
    private final String outPutFileDirPath = videoFramePath + "/videoPic";
    /**
     * Created as the activity is constructed on the main thread, so messages from the worker
     * thread are handled there; it holds the activity only weakly.
     */
    private final MainHandler mUIHandler = new MainHandler(this);
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame_pic);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imgPic = (ImageView) findViewById(R.id.img_pic);
        rvPics = (RecyclerView) findViewById(R.id.rv_pics);
        tvNext = (TextView) findViewById(R.id.tv_next);
        player = (JCVideoPlayerStandard) findViewById(R.id.play_video);


        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The choice goes to EventBus listeners rather than through setResult; with no thumbnail
        // tapped, the screen stays open and a toast asks for a cover.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoEditInfo!=null)
                {
                    EventBus.getDefault().post(mVideoEditInfo);
                    finish();
                }else
                {
                    Toast.makeText(VideoFramePicActivity.this,"请选择封面",Toast.LENGTH_SHORT).show();
                }
            }
        });

        initIntent();
        initData();

        initView();
    }

    private void initView() {
        adapter = new VideoFramesAdapter(this);
        // Seven columns match the seven thumbnails requested in getFrameList, so the frames fill
        // one row.
        rvPics.setLayoutManager(new GridLayoutManager(this, 7));
        rvPics.setAdapter(adapter);

        adapter.setOnItemListener(new VideoFramesAdapter.OnItemListener() {
            @Override
            public void onItem(int pos, VideoEditInfo bean) {
                mVideoEditInfo = bean;

            }
        });

        getFrameList();
    }


    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra("video_path");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 1001 comes back with RESULT_OK, this activity reports RESULT_OK to its
        // own caller and closes as well.
        if (requestCode == 1001&&resultCode ==RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void initData() {
        // The path must be non-null and point to an existing file; otherwise the activity shows a
        // toast and finishes, leaving mExtractVideoInfoUtil null.
        if (videoPath != null && new File(videoPath).exists()) {

            player.setUp("file://" + videoPath,JCVideoPlayerStandard.SCREEN_LAYOUT_LIST,"");
            player.startPlayLogic();
            //本地视频预处理工作
            mExtractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);

        } else {
            Toast.makeText(VideoFramePicActivity.this, "视频文件不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void getFrameList() {
        long startPosition;
        long endPosition;
        try {
            // The length is parsed into the end position. Any exception, including the one from a
            // null util when initData found no file, shows an error toast and closes the screen.
            endPosition =Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
        } catch (Exception e) {
            ToastUtils.showShort("视频有误，请重试");
            finish();
            return;
        }
        startPosition = 0;
        int mThumbnailsCount = 7;

        // Each thumbnail is one seventh of the screen width minus 50 px; for example, a 1080 px
        // screen gives 1080/7 = 154, minus 50 = 104 px wide. The height is a fixed 55 dp converted
        // to pixels.
        int extractW = DeviceUtils.getScreenWidth(this)/7-50;

        int extractH = DeviceUtils.dip2px(this , 55);
        mExtractFrameWorkThread = new ExtractFrameWorkThread(extractW, extractH, mUIHandler, videoPath,
                outPutFileDirPath, startPosition, endPosition, mThumbnailsCount);
        // Results come back asynchronously through mUIHandler, one message per frame.
        mExtractFrameWorkThread.start();
    }


    private static class MainHandler extends Handler {

        /**
         * A weak reference lets the activity be collected while messages are still queued; when
         * get() returns null, the message is dropped.
         */
        private final WeakReference<VideoFramePicActivity> mActivity;

        MainHandler(VideoFramePicActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoFramePicActivity activity = mActivity.get();
            if (activity != null) {
                // MSG_SAVE_SUCCESS carries one VideoEditInfo per extracted frame. Frames are appended in
                // arrival order, and other message codes are ignored.
                if (msg.what == ExtractFrameWorkThread.MSG_SAVE_SUCCESS) {
                    if (activity.adapter != null) {
                        VideoEditInfo bean = (VideoEditInfo) msg.obj;
                        activity.adapter.addData(bean);
                    }
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, nothing else happens; otherwise
        // normal back handling finishes the activity.
        if (JCVideoPlayer.backPress())
        {

        }else
        {
            super.onBackPressed();

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        // Clearing the handler after stopping the thread keeps frames queued earlier from reaching
        // the adapter after destruction.
        mUIHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
