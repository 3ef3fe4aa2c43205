/*
 * Drives a segmented short-video recorder screen. A camera preview is set up and started when the
 * view is built, and each start tap records one clip file whose path is appended to videosToMerge.
 * A RecordProgressController mirrors the clips as segments of a bar capped at MAX_DURATION. Its
 * callbacks, together with the kit's info and error listeners, keep the chronometer, time labels
 * and button visibility in step. The back-off button deletes the last clip in two confirmed steps,
 * and the next button passes the clip list to MergeVideoUtil and opens an activity found by class
 * name with the merged file path.
 */
package com.telnelix.videomergedemo.fragment;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ksyun.media.shortvideo.kit.KSYRecordKit;
import com.ksyun.media.streamer.capture.camera.CameraTouchHelper;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.ksyun.media.streamer.logstats.StatsLogReport;
import com.telnelix.videomergedemo.MergeVideoUtil;
import com.telnelix.videomergedemo.R;
import com.telnelix.videomergedemo.bean.RecordDetail;
import com.telnelix.videomergedemo.bean.ShortVideoConfig;
import com.telnelix.videomergedemo.dao.DatabaseContext;
import com.telnelix.videomergedemo.dao.RecordDao;
import com.telnelix.videomergedemo.inter.CompletionListener;
import com.telnelix.videomergedemo.manager.FfmpegManager;
import com.telnelix.videomergedemo.manager.VideoStitchingRequest;
import com.telnelix.videomergedemo.utils.SelectPicDialog;
import com.telnelix.videomergedemo.view.CameraHintView;
import com.telnelix.videomergedemo.view.RecordProgressController;
import com.telnelix.videomergedemo.view.RecordProgressView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用这个实例化的片段
 * {@link RecordFragment#newInstance} 工厂
 * 方法创建此片段的实例。
 */
public class RecordFragment extends Fragment implements View.OnClickListener {

    private static final int MERGER_OK = 1;
    private static String TAG = "RecordActivity";

    /**
     * Bundle keys: newInstance stores both strings under them and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Limit in milliseconds: 60 * 1000 = 60000. The progress bar's maximum, the remaining-time
     * text and its full-time check in onRecordClick use it.
     */
    public static final int MAX_DURATION = 60 * 1000; // 最大60s
    /**
     * Lower limit of 3 * 1000 = 3000 ms; the next-step check in onClick applies the same 3 second
     * floor through isPassMinPoint(3).
     */
    public static final int MIN_DURATION = 3 * 1000; // 最小3s

    private String mParam1;
    private String mParam2;

    /**
     * Screen size in pixels, read in onCreate; it sizes the preview, first as width by width*16/9
     * in initCameraData and then through the ratio cycle in onClockClick.
     */
    private int screenWidth;
    private int screenHeight;

    private Handler mMainHandler;
    /**
     * Created in initView, released and set to null in onDestroy; every camera, recording and
     * file-count call goes through it.
     */
    private KSYRecordKit mKSYRecordKit;
    /**
     * Owns the segment bar and the recorded time in milliseconds; it is started in initView and
     * stopped and released in onDestroy.
     */
    private RecordProgressController mRecordProgressCtl;

    private GLSurfaceView mCameraPreviewView;
    private CameraHintView mCameraHintView;
    private RelativeLayout mBarBottomLayout;
    private LinearLayout topView;
    private View viewTop;

    private Chronometer mChronometer;
    private ImageView flash;
    private ImageView camera;
    private ImageView clock;
    private TextView tv_resolution;
    private TextView tv_next;
    private TextView tv_no_next;
    private TextView tv_record_time_all;
    private TextView tv_time_now;
    private ImageView mPointerMaker;
    private ImageButton mRecordControler;
    private ImageButton mRecordControlerPause;
    private ImageView mRecordStop;
    private RelativeLayout rl_root;
    private SelectPicDialog selectPicDialog;

    private ShortVideoConfig mShortVideoConfig;
    /**
     * True from startRecord until stopRecord; onRecordClick reads it to decide whether a tap stops
     * the current clip or starts a new one.
     */
    private boolean mIsFileRecording;
    /**
     * Torch state toggled by onFlashClick; the flash icon's drawable level follows it, 1 when off
     * and 2 when on.
     */
    private boolean mIsFlashOpened = false;
    /**
     * Set by the first "recording started" info event, so the chronometer base is reset only for
     * the first clip and later clips keep counting from it.
     */
    private boolean isStart = false;
    /**
     * Timestamp string set when next is tapped; saveFlagPointer uses it as the stored record name.
     */
    private String newName;

    /**
     * Clip file paths in recording order. startRecord appends one, confirmed back-off removes the
     * last one, and the whole list is handed to the merge.
     */
    private ArrayList<String> videosToMerge = new ArrayList<>();
    private String mRecordUrl;
    private int surPlusTime = 0;
    /**
     * Ratio step for onClockClick, naming the ratio the next press applies: 0 gives width*4/3, 1
     * gives a square, 2 gives full screen height, and each press advances 0 to 1 to 2 to 0.
     */
    int type = 0;

    private OnPushListener mListener;


    /************************ 初始化 ************************/

    public static RecordFragment newInstance(String param1, String param2) {
        // Arguments are kept in the fragment's Bundle so the framework can supply them again when
        // it re-creates the fragment.
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so parameters
     * travel only through newInstance's arguments.
     */
    public RecordFragment() {
        // 需要空的公共构造函数
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // 获取屏幕的高宽
        Application context = getActivity().getApplication();
        getActivity().getApplication();
        // The default display's width and height are read once here and cached for all later
        // preview sizing.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 这个片段使用 inflater 布局
        View root = inflater.inflate(R.layout.activity_video_record, container, false);
        // initData must run before initView, because initView calls initCameraData, which reads
        // every field of mShortVideoConfig.
        initData();
        initView(root);
        return root;
    }

    /**
     * Fixed encoder settings; initCameraData passes each value unchanged to the kit, for example
     * fps 60 becomes both the preview and the target frame rate.
     */
    private void initData() {
        mShortVideoConfig = new ShortVideoConfig();
        mShortVideoConfig.fps = 60;
        mShortVideoConfig.videoBitrate = 2048;
        mShortVideoConfig.audioBitrate = 64;
        mShortVideoConfig.encodeType = 1;
        mShortVideoConfig.encodeProfile = 2;
        mShortVideoConfig.encodeMethod = 3;
        mShortVideoConfig.resolution = 3;
    }

    private void initView(View root) {
        // The handler binds to the looper of the thread running onCreateView, the UI thread. It
        // carries the delayed restart after an encoder error, and onDestroy clears it.
        mMainHandler = new Handler();
        // 初始化录像Kit
        mKSYRecordKit = new KSYRecordKit(getActivity());

        ImageView back = root.findViewById(R.id.iv_back);
        camera = root.findViewById(R.id.iv_camera_switch);
        clock = root.findViewById(R.id.iv_clock);
        tv_resolution = root.findViewById(R.id.tv_resolution);
        tv_next = root.findViewById(R.id.tv_next);
        tv_no_next = root.findViewById(R.id.tv_no_next);
        tv_record_time_all = root.findViewById(R.id.tv_record_time1);
        tv_time_now = root.findViewById(R.id.tv_time_now);
        tv_resolution = root.findViewById(R.id.tv_resolution);
        flash = root.findViewById(R.id.iv_flash);
        topView = root.findViewById(R.id.ll_top);
        mChronometer = root.findViewById(R.id.tv_record_time);
        mCameraHintView = root.findViewById(R.id.camera_hint);
        viewTop = root.findViewById(R.id.view_top);
        mCameraPreviewView = root.findViewById(R.id.camera_preview);
        mPointerMaker = root.findViewById(R.id.iv_point_maker1);

        mRecordControler = root.findViewById(R.id.iv_record);
        mRecordControlerPause = root.findViewById(R.id.iv_record_stop);
        mRecordStop = root.findViewById(R.id.iv_stop);
        mBarBottomLayout = root.findViewById(R.id.rl_progress_bar);
        rl_root = root.findViewById(R.id.rl_root);
        // 初始化断点进度条
        mRecordProgressCtl = new RecordProgressController(mBarBottomLayout);
        mRecordProgressCtl.setMaxDuration(MAX_DURATION);
        mRecordProgressCtl.setRecordingLengthChangedListener(mRecordLengthChangedListener);
        mRecordProgressCtl.start();
        mRecordControler.setVisibility(View.VISIBLE);
        mRecordControlerPause.setVisibility(View.GONE);
        // Level 1 is the no-clip state for both icons; onRecordClick and updateDeleteView move the
        // marker to level 2 once a clip exists.
        mRecordStop.getDrawable().setLevel(1);
        mPointerMaker.getDrawable().setLevel(1);

        // 页面点击事件
        back.setOnClickListener(this);
        clock.setOnClickListener(this);
        camera.setOnClickListener(this);
        tv_resolution.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        flash.setOnClickListener(this);
        mPointerMaker.setOnClickListener(this);
        mRecordControler.setOnClickListener(this);
        mRecordControlerPause.setOnClickListener(this);
        mRecordStop.setOnClickListener(this);

        // Runs after the views are found, since the kit needs mCameraPreviewView for display and
        // the touch helper needs mCameraHintView.
        initCameraData();

        // Updates the elapsed-time label from the bar's time string. For "60.0" it shows 60.0s
        // with 0s left; for "0.0" it formats the total recorded milliseconds instead; any other
        // value is shown as given with an "s" suffix.
        mRecordProgressCtl.setTimeListener(new RecordProgressView.OnTimeListener() {
            @Override
            public void onTime(String time) {
                Log.i(TAG, "onTime: time=" + time + ",mRecordProgressCtl.getRecordedTime()=" + mRecordProgressCtl.getRecordedTime());
                if ("60.0".equals(time)) {
                    tv_time_now.setText("60.0s");
                    tv_record_time_all.setText("0s");
                } else {
                    int recordTime = mRecordProgressCtl.getRecordedTime();
                    if ("0.0".equals(time)) {
                            // Example: 4560 ms recorded gives 4560 / 1000f = 4.56, formatted as
                            // "4.6s".
                            tv_time_now.setText(String.format("%.1fs",(recordTime / 1000f)));
                    } else {
                        tv_time_now.setText(time + "s");
                    }
                }
            }
        });
    }

    /**
     * Pushes mShortVideoConfig into the kit, attaches the preview surface and listeners, and
     * starts only the preview. Recording starts later, in startRecord.
     */
    private void initCameraData() {
        // 设置camera图像帧率，kit内采集预览帧率和目标帧率相等
        mKSYRecordKit.setPreviewFps(mShortVideoConfig.fps);
        // 设置视频编码的目标帧率
        mKSYRecordKit.setTargetFps(mShortVideoConfig.fps);
        // 设置音视频码率
        mKSYRecordKit.setVideoKBitrate(mShortVideoConfig.videoBitrate);
        mKSYRecordKit.setAudioKBitrate(mShortVideoConfig.audioBitrate);
        // 视频预览以及编码的分辨率
        mKSYRecordKit.setPreviewResolution(mShortVideoConfig.resolution);
        mKSYRecordKit.setTargetResolution(mShortVideoConfig.resolution);
        // 视频编码格式
        mKSYRecordKit.setVideoCodecId(mShortVideoConfig.encodeType);
        // 设置编码方式
        mKSYRecordKit.setEncodeMethod(mShortVideoConfig.encodeMethod);
        // 设置编码profile
        mKSYRecordKit.setVideoEncodeProfile(mShortVideoConfig.encodeProfile);

        // No extra rotation is applied, and frames are drawn into mCameraPreviewView.
        mKSYRecordKit.setRotateDegrees(0);
        mKSYRecordKit.setDisplayPreview(mCameraPreviewView);

        mKSYRecordKit.setEnableRepeatLastFrame(false);

        // Starts with facing value 0, and front-camera frames are not mirrored.
        mKSYRecordKit.setCameraFacing(0);
        mKSYRecordKit.setFrontCameraMirror(false);

        // 设置录像信息接口监听器
        mKSYRecordKit.setOnInfoListener(mOnInfoListener);
        // 设置错误监听器
        mKSYRecordKit.setOnErrorListener(mOnErrorListener);
        // 设置统计日志监听器
        mKSYRecordKit.setOnLogEventListener(mOnLogEventListener);

        // Replaces the resolution index set above with an explicit pixel size of width by
        // width*16/9; for example 1080 gives 1080 * 16 / 9 = 1920 in integer math.
        mKSYRecordKit.setPreviewResolution(screenWidth, screenWidth * 16 / 9);
        // 提供一些基本的相机功能的触摸帮助
        CameraTouchHelper cameraTouchHelper = new CameraTouchHelper();
        // The touch helper needs the kit's camera capture to act on touches and the hint view to
        // draw its feedback over the preview.
        cameraTouchHelper.setCameraCapture(mKSYRecordKit.getCameraCapture());
        mCameraPreviewView.setOnTouchListener(cameraTouchHelper);
        cameraTouchHelper.setCameraHintView(mCameraHintView);

        // 启动相机预览，不启动录制
        mKSYRecordKit.startCameraPreview();
    }

    @Override
    public void onClick(View v) {
        // Routes each clickable view to its handler. The back button stops any clip without
        // merging and closes the host activity.
        int id = v.getId();
        if (id == R.id.iv_back) { // 返回
            stopRecord(false);
            getActivity().finish();
        } else if (id == R.id.iv_flash) {
            onFlashClick();
        } else if (id == R.id.iv_clock) {
            onClockClick();
        } else if (id == R.id.iv_camera_switch) {
            onSwitchCamera();
        } else if (id == R.id.iv_stop) { // 退格
            onBackoffClick();
        } else if (id == R.id.iv_record) { // 录制视频
            // The argument only decides which record button is visible; whether a clip starts or
            // stops is decided by mIsFileRecording inside onRecordClick.
            onRecordClick(1);
        } else if (id == R.id.iv_record_stop) { // 停止录制视频
            onRecordClick(2);
        } else if (id == R.id.tv_next) { // 下一步
            // Merging needs at least 3 seconds recorded; below that a toast is shown and nothing
            // is merged.
            if (mRecordProgressCtl != null && !mRecordProgressCtl.isPassMinPoint(3)) {
                Toast.makeText(getActivity(), "录制视频不能小于3秒", Toast.LENGTH_SHORT).show();
            } else {
                // 合并视频
                newName = String.valueOf(System.currentTimeMillis());
                // An empty or null value from the merge is treated as failure and shows a toast;
                // otherwise the merged file at videoPath is opened in the next activity.
                MergeVideoUtil.getInstance().startMerge(getActivity(), newName,videosToMerge,new MergeVideoUtil.OnMergeListener() {

                    @Override
                    public void OnResult(String value, String videoPath) {
                        Log.i(TAG, "OnResult: " + value);
                        if (TextUtils.isEmpty(value)) {
                            Toast.makeText(getActivity(), "啊哦，录制失败了！请重新尝试...", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The target activity and its extra keys are found by name at
                                // runtime. Static fields are read with get(clazz), where the
                                // object argument is ignored. A missing class or field lands in
                                // the catch, which prints the stack trace and starts nothing.
                                Class<?> clazz = Class.forName("com.pelmelin.activity.FashionPushActivity23");
                                Intent intent=new Intent(getActivity(),clazz);
                                Field dataTypeField = clazz.getDeclaredField("DATA_TYPE");
                                dataTypeField.setAccessible(true);
                                String DATA_TYPE = (String)dataTypeField.get(clazz);
                                Field dataTypeVideoField = clazz.getDeclaredField("DATA_TYPE_VIDEO");
                                dataTypeVideoField.setAccessible(true);
                                int DATA_TYPE_VIDEO = (Integer)dataTypeVideoField.get(clazz);
                                Field dataVideoUriField = clazz.getDeclaredField("DATA_VIDEOURI");
                                dataVideoUriField.setAccessible(true);
                                String DATA_VIDEOURI = (String)dataVideoUriField.get(clazz);

                                intent.putExtra(DATA_TYPE, DATA_TYPE_VIDEO);
                                intent.putExtra(DATA_VIDEOURI, videoPath);
                                // The activity is started from the host activity with request code
                                // 10002, so the result arrives in that activity's onActivityResult
                                // and not in this fragment's.
                                getActivity().startActivityForResult(intent,10002);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Resizes the preview and the kit's preview resolution to the ratio chosen by type, then
     * advances type. Example with screenWidth 1080: type 0 gives height 1440, type 1 gives 1080
     * and shows viewTop, and type 2 gives screenHeight.
     */
    private void onClockClick() {
        ViewGroup.LayoutParams params = mCameraPreviewView.getLayoutParams();
        params.width = screenWidth;
        // viewTop is hidden on every press and shown again only in the square step.
        viewTop.setVisibility(View.GONE);
        if (type == 0) {
            params.height = screenWidth * 4 / 3;
            mKSYRecordKit.setPreviewResolution(screenWidth, screenWidth * 4 / 3);
            Bitmap myBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_scale_3_4);
            clock.setImageBitmap(myBitmap);
            type = 1;
        } else if (type == 1) {
            params.height = screenWidth;
            mKSYRecordKit.setPreviewResolution(screenWidth, screenWidth);
            Bitmap myBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_scale_1_1);
            clock.setImageBitmap(myBitmap);
            type = 2;
            viewTop.setVisibility(View.VISIBLE);
        } else {
            params.height = screenHeight;
            mKSYRecordKit.setPreviewResolution(screenWidth, screenHeight);
            Bitmap myBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_scale_9_16);
            clock.setImageBitmap(myBitmap);
            type = 0;
        }
        // The changed params are set back on the view so the new height is applied.
        mCameraPreviewView.setLayoutParams(params);

    }

    /**
     * Two-step deletion behind a confirm dialog. The first confirm marks the last segment as
     * pending, and the second confirm deletes it. When the kit has no recorded file, confirming
     * closes the activity instead.
     */
    private void onBackoffClick() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage("您确定要删除这一部分视频内容吗？");
        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mKSYRecordKit.getRecordedFilesCount() >= 1) {
                    if (!mPointerMaker.isSelected()) {
                        mPointerMaker.setSelected(true);
                        mRecordProgressCtl.setLastClipPending();
                    } else {
                        mPointerMaker.setSelected(false);
                        // Any running clip is stopped first, so the kit's last recorded file is
                        // closed before it is deleted.
                        if (mIsFileRecording) {
                            stopRecord(false);
                        }
                        // 删除录制的视频片段
                        if (videosToMerge.size() > 0) videosToMerge.remove(videosToMerge.size() - 1);
                        mKSYRecordKit.deleteRecordFile(mKSYRecordKit.getLastRecordedFiles());
                        mRecordProgressCtl.rollback();
                        updateDeleteView();
                    }
                } else {
                    // With no clips, the chronometer is stopped and the flag cleared before the
                    // activity finishes.
                    mChronometer.stop();
                    mIsFileRecording = false;
                    getActivity().finish();
                }
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //什么也不发生
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview surface is reattached and the preview restarted each time the fragment
        // resumes; the hint view starts cleared.
        mKSYRecordKit.setDisplayPreview(mCameraPreviewView);
        mKSYRecordKit.onResume();
        mKSYRecordKit.startCameraPreview();
        mCameraHintView.hideAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mKSYRecordKit.onPause();
        // The preview is kept running while the kit is still recording, so a clip in progress
        // keeps receiving frames.
        if (!mKSYRecordKit.isRecording() && !mKSYRecordKit.isFileRecording()) {
            mKSYRecordKit.stopCameraPreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注意在调用mReacordKit的release之前调用
        mKSYRecordKit.onPause();
        if (!mKSYRecordKit.isRecording() && !mKSYRecordKit.isFileRecording()) {
            mKSYRecordKit.stopCameraPreview();
        }
        // 释放消息队列
        if (null != mMainHandler) {
            // Pending callbacks, such as the 3000 ms delayed startRecord, are dropped before the
            // kit is released.
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
        // 释放拍摄进度条控制类
        mRecordProgressCtl.stop();
        mRecordProgressCtl.setRecordingLengthChangedListener(null);
        mRecordProgressCtl.release();
        // 释放streamer
        mKSYRecordKit.setOnLogEventListener(null);
        mKSYRecordKit.release();
        mKSYRecordKit = null;
    }

    /************************ 拍摄 ************************/
    // 开始拍摄录制
    private void startRecord() {
        // 以当前时间拼接文件名
        mRecordUrl = MergeVideoUtil.getRecordFileFolder() + "/" + System.currentTimeMillis() + ".mp4";
        // The path is appended before recording starts, so list order matches recording order;
        // each file is named by the current time in milliseconds plus ".mp4".
        videosToMerge.add(mRecordUrl);
        mKSYRecordKit.setVoiceVolume(50);
        mKSYRecordKit.startRecord(mRecordUrl);
        // With the flag set, the next record tap goes down the stop branch of onRecordClick.
        mIsFileRecording = true;
        mRecordControler.setVisibility(View.GONE);
        mRecordControlerPause.setVisibility(View.VISIBLE);
    }

    // 开始或暂停拍摄录制
    private void onRecordClick(int isStart) {
        // Strictly greater than MAX_DURATION, so exactly 60000 ms recorded still passes this
        // guard.
        if (mRecordProgressCtl.getRecordedTime() > MAX_DURATION) {
            Toast.makeText(getActivity(), "录制结束", Toast.LENGTH_SHORT).show();
            return;
        }

        // This parameter shadows the isStart field and only switches the visible record button.
        if (isStart == 1) {
            mRecordControler.setVisibility(View.GONE);
            mRecordControlerPause.setVisibility(View.VISIBLE);
        } else {
            mRecordControler.setVisibility(View.VISIBLE);
            mRecordControlerPause.setVisibility(View.GONE);
        }

        // The top bar and the ratio button are hidden on every tap. Nothing in this class shows
        // the ratio button again, so the ratio can only change before the first recording.
        topView.setVisibility(View.GONE);
        clock.setVisibility(View.GONE);
        if (mIsFileRecording) {
            // Stop branch: ends the clip, shows the marker at level 2, shows the back-off and next
            // buttons, and swaps the remaining-time label for the elapsed-time label.
            mPointerMaker.getDrawable().setLevel(2);
            mChronometer.stop();
            stopRecord(false);
            tv_time_now.setVisibility(View.VISIBLE);
            tv_record_time_all.setVisibility(View.GONE);
            mChronometer.setVisibility(View.GONE);
            mRecordStop.setVisibility(View.VISIBLE);
            topView.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.VISIBLE);
            tv_no_next.setVisibility(View.GONE);
        } else {
            // Start branch: hides next, begins a new clip and shows the time still available.
            tv_next.setVisibility(View.GONE);
            tv_no_next.setVisibility(View.VISIBLE);
            mChronometer.setVisibility(View.GONE);
            tv_record_time_all.setVisibility(View.VISIBLE);
            tv_time_now.setVisibility(View.VISIBLE);
            mRecordStop.setVisibility(View.GONE);
            mPointerMaker.getDrawable().setLevel(1);
            startRecord();

            // Remaining time in milliseconds. With nothing recorded it equals MAX_DURATION and
            // shows "60s"; 12300 ms recorded gives 47700, shown as "47.7s".
            int time = MAX_DURATION - mRecordProgressCtl.getRecordedTime() ;
            if (time == MAX_DURATION) {
                tv_record_time_all.setText("60s");
            } else  if (time <= 0) {
                tv_record_time_all.setText("0s");
            } else {
                tv_record_time_all.setText(String.format("%.1fs",((MAX_DURATION - mRecordProgressCtl.getRecordedTime()) / 1000f)));
            }
        }
        // Any tap on the record buttons cancels a pending back-off mark.
        clearBackoff();
    }

    /**
     * Returns true only when a pending deletion mark was cleared; the segment is then drawn
     * normally again.
     */
    private boolean clearBackoff() {
        boolean result = false;
        if (mPointerMaker.isSelected()) {
            mPointerMaker.setSelected(false);
            mRecordProgressCtl.setLastClipNormal();
            result = true;
        }
        return result;
    }

    // 切换摄像机
    private void onSwitchCamera() {
        mKSYRecordKit.switchCamera();
    }

    // 开关闪光灯
    private void onFlashClick() {
        // Flips the torch and the flag together; drawable level 2 means on and level 1 means off.
        if (mIsFlashOpened) {
            mKSYRecordKit.toggleTorch(false);
            mIsFlashOpened = false;
            flash.getDrawable().setLevel(1);
        } else {
            mKSYRecordKit.toggleTorch(true);
            mIsFlashOpened = true;
            flash.getDrawable().setLevel(2);
        }
    }

    /************************ 相机事件监听器 ************************/
    private KSYStreamer.OnInfoListener mOnInfoListener = new KSYStreamer.OnInfoListener() {
        // Reacts to kit info codes. Code 1 starts the chronometer and the bar, so bar time begins
        // when the kit reports recording, not at the tap.
        @Override
        public void onInfo(int what, int msg1, int msg2) {
            switch (what) {
                // 录制开始
                case 1:
                    if (!isStart) {
                        isStart = true;
                        // The base is set only on the first start, so the chronometer keeps
                        // counting across later clips.
                        mChronometer.setBase(SystemClock.elapsedRealtime());
                    }
                    mChronometer.start();
                    mRecordProgressCtl.startRecording();
                    break;
                // 设置为AntiBanding 50hz
                case 1000:
                    setCameraAntiBanding50Hz();
                    break;
                case 1002:
                    updateFaceunitParams();
                    break;
                default:
                    break;
            }
        }
    };

    private void setCameraAntiBanding50Hz() {
        // The camera parameters can be null, for example before the camera is open; in that case
        // nothing changes.
        android.hardware.Camera.Parameters parameters = mKSYRecordKit.getCameraCapture().getCameraParameters();
        if (parameters != null) {
            parameters.setAntibanding(android.hardware.Camera.Parameters.ANTIBANDING_50HZ);
            mKSYRecordKit.getCameraCapture().setCameraParameters(parameters);
        }
    }

    private void updateFaceunitParams() {

    }

    private KSYStreamer.OnErrorListener mOnErrorListener = new KSYStreamer.OnErrorListener() {
        @Override
        public void onError(int what, int msg1, int msg2) {
            // The first switch only logs a name for each known code and the raw values for any
            // other code. The second switch acts on the code.
            switch (what) {
                case -2007:
                    Log.d(TAG, "KSY_STREAMER_CAMERA_ERROR_EVICTED");
                    break;
                case -2006:
                    Log.d(TAG, "KSY_STREAMER_CAMERA_ERROR_SERVER_DIED");
                    break;
                case -2005:
                    Log.d(TAG, "KSY_STREAMER_AUDIO_RECORDER_ERROR_UNKNOWN");
                    break;
                case -2004:
                    Log.d(TAG, "KSY_STREAMER_ERROR_AV_ASYNC " + msg1 + "ms");
                    break;
                case -2003:
                    Log.d(TAG, "KSY_STREAMER_AUDIO_RECORDER_ERROR_START_FAILED");
                    break;
                case -2002:
                    Log.d(TAG, "KSY_STREAMER_CAMERA_ERROR_START_FAILED");
                    break;
                case -2001:
                    Log.d(TAG, "KSY_STREAMER_CAMERA_ERROR_UNKNOWN");
                    break;
                case -1011:
                    Log.d(TAG, "KSY_STREAMER_AUDIO_ENCODER_ERROR_UNKNOWN");
                    break;
                case -1008:
                    Log.d(TAG, "KSY_STREAMER_AUDIO_ENCODER_ERROR_UNSUPPORTED");
                    break;
                case -1004:
                    Log.d(TAG, "KSY_STREAMER_VIDEO_ENCODER_ERROR_UNSUPPORTED");
                    break;
                case -1003:
                    Log.d(TAG, "KSY_STREAMER_VIDEO_ENCODER_ERROR_UNKNOWN");
                    break;
                default:
                    Log.d(TAG, "what=" + what + " msg1=" + msg1 + " msg2=" + msg2);
                    break;
            }

            switch (what) {
                // For the -4000 to -4004 codes, the clip is stopped and bar segments without a
                // matching kit file are rolled back.
                case -4004:
                case -4003:
                case -4002:
                case -4001:
                case -4000:
                    stopRecord(false);
                    rollBackClipForError();
                    break;
                case -2007:
                case -2006:
                case -2002:
                case -2001:
                    // Camera failure codes stop only the preview; no clip bookkeeping changes.
                    mKSYRecordKit.stopCameraPreview();
                    break;
                case -1004:
                case -1003:
                    // 视频编码出错，停止后延时重新录制
                    stopRecord(false);
                    rollBackClipForError();
                    // After an encoder error, recording restarts 3000 ms later on the UI thread.
                    // startRecord adds a new path, so the failed clip's path stays in
                    // videosToMerge.
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startRecord();
                        }
                    }, 3000);
                    break;
                default:
                    break;
            }
        }
    };

    private StatsLogReport.OnLogEventListener mOnLogEventListener = new StatsLogReport.OnLogEventListener() {
        @Override
        public void onLogEvent(StringBuilder singleLogContent) {
            // Each stats log entry from the kit is written to the info log.
            Log.i(TAG, "***onLogEvent : " + singleLogContent.toString());
        }
    };

    /************************ 录制事件监听器 ************************/
    // 达到最大拍摄时长时回调，弹出提示
    private RecordProgressController.RecordingLengthChangedListener mRecordLengthChangedListener = new RecordProgressController.RecordingLengthChangedListener() {
        // The min-point callback takes no action; the 3 second check happens on tap in onClick.
        @Override
        public void passMinPoint(boolean pass) {
        }

        @Override
        public void passMaxPoint() {
            // Posts to the UI thread because the handler changes views: it stops the clip, shows
            // next and the record button, and shows a toast.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopRecord(false);
                    topView.setVisibility(View.VISIBLE);
                    tv_next.setVisibility(View.VISIBLE);
                    tv_no_next.setVisibility(View.GONE);
                    mRecordControler.setVisibility(View.VISIBLE);
                    mRecordControlerPause.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "录制结束，请继续操作", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };


    /************************ 类ffmpeg合并视频 ************************/
    private String mMessage = null;
    public static final String ACTION = "composeFinish";
    /**
     * Output path for the merged file. MergeVideos sets it in doInBackground, and onPostExecute
     * and saveFlagPointer read it.
     */
    private String finalPath;
    /**
     * Background merge of the given clip paths through FfmpegManager. A progress dialog is shown
     * during the merge, and a null result is treated as success.
     */
    private class MergeVideos extends AsyncTask<String, Integer, String> {

        private String workingPath;
        private ArrayList<String> videosToMerge;
        private ProgressDialog progressDialog;

        private MergeVideos(String workingPath, ArrayList<String> videosToMerge) {
            this.workingPath = workingPath;
            this.videosToMerge = videosToMerge;
        }

        /**
         * Runs on the UI thread before the background work and shows an indeterminate progress
         * dialog.
         */
        @Override
        protected void onPreExecute() {
        //显示进度条
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(getActivity(), "合并中...", "请稍等...", true);
            } else {
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // Ensures the working folder exists; the result of mkdirs is not checked.
            File dir = new File(workingPath);
            dir.mkdirs();
            try {
                // The output path comes from a storage helper looked up by name. If the lookup or
                // the call throws, the stack trace is printed and finalPath keeps its previous
                // value.
                Class<?> clazz = Class.forName("com.pelmelin.utils.ExternalStorageManager");
                 Method getVideoPathMethod = clazz.getMethod("getVideoFilePath", String.class);
                getVideoPathMethod.setAccessible(true);
                 finalPath = (String)getVideoPathMethod.invoke(clazz,System.currentTimeMillis() + ".mp4");
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoStitchingRequest request = new VideoStitchingRequest.Builder()
                    .inputVideoFilePath(videosToMerge)
                    .outputPath(finalPath)
                    .build();
            FfmpegManager ffmpegManager = FfmpegManager.getInstance();
            // The listener stores the stitcher's message in mMessage; a null message means
            // processing finished.
            ffmpegManager.stitchVideos(getActivity(), request, new CompletionListener() {
                @Override
                public void onProcessCompleted(String message, List<String> outputPaths) {
                    // 如果没有信息返回，则message为空，即为处理完成
                    mMessage = message;
                }
            });

            // Returns whatever mMessage holds when stitchVideos returns, and onPostExecute reads
            // null as success.
            return mMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread. The dialog is dismissed and dropped, and any non-null result
            // shows the failure toast.
            super.onPostExecute(result);

            //隐藏进度条
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;

            // 合成失败
            if (result != null) {
                Toast.makeText(getActivity(), "啊哦，录制失败了！请重新尝试...", Toast.LENGTH_SHORT).show();
            } else {   // 合成成功
                // 将断点信息记录到DB
                saveFlagPointer(mRecordProgressCtl.getFlagPointers());

                // After the flag points are saved, the next activity is opened with finalPath,
                // using the same lookup by name as the other merge path; the empty catch means a
                // lookup failure starts nothing and logs nothing.
                try {
                    Class<?> clazz = Class.forName("com.pelmelin.activity.FashionPushActivity");
                    Intent intent=new Intent(getActivity(),clazz);
                    Field dataTypeField = clazz.getDeclaredField("DATA_TYPE");
                    dataTypeField.setAccessible(true);
                    String DATA_TYPE = (String)dataTypeField.get(clazz);
                    Field dataTypeVideoField = clazz.getDeclaredField("DATA_TYPE_VIDEO");
                    dataTypeVideoField.setAccessible(true);
                    int DATA_TYPE_VIDEO = (Integer)dataTypeVideoField.get(clazz);
                    Field dataVideoUriField = clazz.getDeclaredField("DATA_VIDEOURI");
                    dataVideoUriField.setAccessible(true);
                    String DATA_VIDEOURI = (String)dataVideoUriField.get(clazz);

                    intent.putExtra(DATA_TYPE, DATA_TYPE_VIDEO);
                    intent.putExtra(DATA_VIDEOURI, finalPath);
                    getActivity().startActivityForResult(intent,10002);
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Callback interface for passing a string result to the host; setOnPushListener stores the
     * instance in mListener.
     */
    public interface OnPushListener{
        public void onPush(String value);
    }

    public void setOnPushListener(OnPushListener listener){
        mListener = listener;
    }

    /************************ 配合DB使用 ************************/
    private void saveFlagPointer(List<Integer> flags) {
        // Saves one record holding newName + ".mp4", format "mp4", path finalPath and the bar's
        // flag points.
        DatabaseContext databaseContext = new DatabaseContext(getActivity());
        RecordDao recordDao = new RecordDao(databaseContext);
        RecordDetail recordDetail = new RecordDetail();
        recordDetail.setName(newName + ".mp4");
        recordDetail.setFormat("mp4");
        recordDetail.setPath(finalPath);
        recordDetail.setFlags(flags);
        recordDao.add(recordDetail);
    }


    private void updateDeleteView() {
        // The marker shows level 2 while the kit holds at least one recorded file, and level 1
        // when it holds none.
        if (mKSYRecordKit.getRecordedFilesCount() >= 1) {
            mPointerMaker.getDrawable().setLevel(2);
        } else {
            mPointerMaker.getDrawable().setLevel(1);
        }
    }

    private void stopChronometer() {
        // stopRecord clears mIsFileRecording before calling this, so from there it always resets
        // the base to now and stops.
        if (!mIsFileRecording) {
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.stop();
        }
    }

    /**
     * 硬编解码出错需要删除片段
     */
    private void rollBackClipForError() {
        // Removes bar segments that have no matching kit file; for example 4 segments against 3
        // files gives one rollback.
        int localFileNum = mRecordProgressCtl.getClipListSize();
        int remoteFileNum = mKSYRecordKit.getRecordedFilesCount();
        if (localFileNum > remoteFileNum) {
            int deleteNum = localFileNum - remoteFileNum;
            for (int i = 0; i < deleteNum; i++) {
                mRecordProgressCtl.rollback();
            }
        }
    }

    /**
     * Every caller in this class passes false, which takes the plain stop. With true and more than
     * one recorded file, the kit would join the files into merger_<millis>.mp4 in the record
     * folder.
     */
    private void stopRecord(boolean isFinish) {
        if (isFinish) { // 录制完成
            if (mKSYRecordKit.getRecordedFilesCount() > 1) {
                String fileFolder = MergeVideoUtil.getRecordFileFolder();
                String dstPath = fileFolder + "/merger_" + System.currentTimeMillis() + ".mp4";
                mKSYRecordKit.stopRecord(dstPath, new KSYRecordKit.MegerFilesFinishedListener() {
                    @Override
                    public void onFinished() {
                        Log.i(TAG, "onFinished: 短视频录制结束");
                    }
                });
            } else {
                mKSYRecordKit.stopRecord();
            }
        } else{
            mKSYRecordKit.stopRecord();
        }
        // Shared wrap-up: the bar stops growing, the start button returns, the marker level is
        // refreshed, the flag is cleared and the chronometer is reset.
        mRecordProgressCtl.stopRecording();
        mRecordControler.setVisibility(View.VISIBLE);
        mRecordControlerPause.setVisibility(View.GONE);
        updateDeleteView();
        mIsFileRecording = false;
        stopChronometer();
    }
}
