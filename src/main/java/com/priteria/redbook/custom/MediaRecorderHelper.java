/*
 * Records camera video with microphone audio into one fixed MP4 path through MediaRecorder, and
 * counts elapsed seconds on a single-thread scheduled executor that posts progress, end and error
 * callbacks to the main thread. The constructor creates the output folder and takes the recording
 * size from the camera's preview size. startVideo unlocks the camera, configures and starts the
 * recorder, then starts the timer. stopVideo stops the recorder and reports the count, and release
 * frees the recorder. The recorder methods and the timer share num, isRunning, listener and mPool,
 * and once release has run, startVideo returns at its first check.
 */
package com.priteria.redbook.custom;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.priteria.redbook.utils.ToastUtils;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MediaRecorderHelper {

    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private int mWidth;
    private int mHeight;
    private int rotation;
    /**
     * Bound to the main looper, so callbacks posted from the timer thread run on the UI thread.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());
    public  String filePath;
    private OnTimeOutListener listener;
    /**
     * Seconds counted by the timer; volatile because the timer thread increments it while
     * main-thread code reads, clamps and resets it.
     */
    private volatile int num = 0;
    private boolean isRunning = false;
    /**
     * The timer currently in effect; an older timer sees it no longer matches this field and shuts
     * itself down.
     */
    private volatile ScheduledExecutorService mPool;
    private Surface surface;

    public MediaRecorderHelper(Camera camera, int rotation, Surface surface) {
        this.mCamera = camera;
        this.rotation = rotation;
        this.surface=surface;
        mMediaRecorder = new MediaRecorder();
        // mkdirs also creates missing parent folders; its result is not checked, so a failure only
        // shows later when prepare or start throws.
        filePath =  Environment.getExternalStorageDirectory() + "/meneotime/video";
        File path = new File(filePath);
        if (!path.exists()) {
            path.mkdirs();
        }
        // Every recording from this helper uses this same path.
        filePath +="/asdfgg.mp4";
        // The size is read once here, so a later change to the camera's preview size is not picked
        // up by the recorder.
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        mWidth  = size.width;
        mHeight = size.height;
    }

    /**
     * 开始录制视频
     */
    public void startVideo(OnTimeOutListener listener) {
        try {
            // Returns without any callback, for example after release has set the recorder to
            // null.
            if (mMediaRecorder ==null || surface == null){
                return;
            }
            if (mWidth<=0 || mHeight<=0){
                ToastUtils.showShort("请设置录制视频的宽高");
                return;
            }
            num= 0;
            this.listener = listener;
            // The camera must be unlocked before MediaRecorder can use it; the catch below locks
            // it again if setup fails.
            mCamera.unlock();
            // reset returns the recorder to its initial state so it can be configured again after
            // an earlier recording or stop.
            mMediaRecorder.reset();
            mMediaRecorder.setCamera(mCamera);
            // The calls below follow MediaRecorder's state order: sources, then output format,
            // then encoders, size and file, then prepare and start. Reordering them throws
            // IllegalStateException, which the catch below reports through onError.
            mMediaRecorder.setOrientationHint(rotation);
            // 1.设置声音来源(麦克风)
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 2.设置视频源(摄像头)
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            //保存格式 - mp4
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //录制声音编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            //录制视频编码
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
            //录制视频分辨率
            mMediaRecorder.setVideoSize(mWidth, mHeight);
            //录制最大时长
            mMediaRecorder.setMaxDuration(60 * 1000);
            //设置预览画面
            mMediaRecorder.setPreviewDisplay(surface);
            //保存路径
            mMediaRecorder.setOutputFile(filePath);
            // prepare can throw IOException, for example when the output file can't be opened; the
            // catch below handles it.
            mMediaRecorder.prepare();
            //开始录制
            mMediaRecorder.start();
            // Must be set before setTimeOut, because the first tick runs with no delay and shuts
            // the timer down if isRunning is still false.
            isRunning = true;
            // 60 seconds matches the 60 * 1000 ms maximum duration set on the recorder above.
            setTimeOut(60);
            Log.d("tag", "开始录制视频");
            Log.d("tag", "视频保存路径：" + filePath);

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Failure to relock is ignored so that onError is still posted.
                mCamera.lock();
            } catch (Exception ignored) {
            }
            postError();
        }
    }

    /**
     * 停止录制
     */
    public void stopVideo() {
        // If stop() throws, the timer is stopped, num is cleared and, when a recording was running,
        // onError is called instead of onEnd. A stop with nothing running, such as the caller's own
        // stopVideo from onEnd or onError, reports nothing.
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
            }
            // Clearing the flag makes the timer's next tick shut its executor down.
            isRunning = false;
            if (listener!=null) {
                // Reports the ticks counted so far, which the count-up timer keeps in num.
                listener.onEnd(num);
            }
            num = 0;
            ToastUtils.showShort("停止录制视频");
        } catch (Exception ignored) {
            boolean wasRunning = isRunning;
            isRunning = false;
            num = 0;
            if (wasRunning) {
                postError();
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            // Nulling the field makes startVideo and later calls here skip the recorder; isRunning
            // stops the timer on its next tick.
            mMediaRecorder = null;
            isRunning = false;
        }
    }

    /**
     * 线程池设置一个倒计时
     */
    private void setTimeOut(long time) {
        try {
            // A new executor on each start; the task keeps it in pool and compares it with mPool
            // to tell whether it is still the current timer.
            ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();
            mPool = pool;
            // Ticks at 0, 1, 2 … seconds; the tick at 0 runs with num 0, so num counts ticks
            // already run.
            pool.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Stops when recording has ended or a newer timer has replaced this one.
                    if (isRunning && pool == mPool) {
                        Log.i("time---", "run: 任务" + time + "---" + num);
                        mHander.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    // The posted runnable runs later, when num may already have
                                    // passed the limit; clamping keeps onTime at most time, e.g.
                                    // 61 becomes 60.
                                    if (num>time){
                                        num = (int) time;
                                    }
                                    listener.onTime(num);
                                }
                            }
                        });
                        // With time 60 this is the tick about 60 seconds after start; it posts
                        // onEnd and shuts the executor down, but leaves isRunning set.
                        if (num == time) {
                            mHander.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onEnd(num);
                                    }
                                }
                            });

                            if (!pool.isShutdown()) {
                                Log.i("time---", "run: 结束任务 shutdown");
                                pool.shutdown();
                            }
                        }

                        num++;
                    } else {
                        // shutdown stops further runs of the periodic task.
                        if (!pool.isShutdown()) {
                            Log.i("time---", "run: 结束任务 shutdown");
                            pool.shutdown();
                        }
                    }
                }
            }, 0, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Scheduling failures, such as a RejectedExecutionException, are reported through
            // onError.
            postError();
        }

    }

    /**
     * Hands onError to the listener, if one is set, on the main thread.
     */
    private void postError() {
        // With no listener set, the error is dropped.
        if (listener != null) {
            mHander.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError();
                }
            });
        }
    }

    /**
     * onTime gets the elapsed seconds on each tick, onEnd gets the final count, and onError is
     * called when setup, stop or scheduling fails; all of them run on the main thread.
     */
    public interface OnTimeOutListener {
        void onTime(int num);
        void onError();
        void onEnd(int num);
    }
}
