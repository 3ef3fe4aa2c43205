package com.telnelix.videomergedemo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.telnelix.videomergedemo.inter.CompletionListener;
import com.telnelix.videomergedemo.manager.FfmpegManager;
import com.telnelix.videomergedemo.manager.VideoStitchingRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared instance. Each startMerge call stores its merge inputs in these fields, and its
 * worker task uses its own copies of those values.
 */
public class MergeVideoUtil {
    private String workingPath;
    private String finalPath;
    public static final String fileFolder = Environment.getExternalStorageDirectory() + "/meneotime/merge";
    private ExecutorService mExecutorService;

    public interface OnMergeListener {
        void OnResult(String msg, String path);
    }

    /**
     * Bound to the main looper so endMerge, which touches the dialog, always runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;
    private OnMergeListener mOnMergeListener;
    private ArrayList<String> videosToMerge;
    private String newName;

    private MergeVideoUtil() {
    }

    /**
     * Call on the UI thread, because it shows a ProgressDialog. The result is written to
     * fileFolder/video/output_<name>.mp4, and the listener receives as its message that path when
     * the clips are joined, null when they are not, and that path.
     */
    public void startMerge(Context context, String name, final ArrayList<String> videoList, OnMergeListener listener) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, "合并中...", "请稍等...", true);
        } else {
            progressDialog.show();
        }
        // Created lazily and then reused. With a single thread, merges run one at a time in call
        // order.
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        videosToMerge = videoList;
        newName = name;
        workingPath = getRecordFileFolder() + "/video";
        final ArrayList<String> mergeVideos = videosToMerge;
        final String mergeName = newName;
        final String mergeDir = workingPath;

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                File storagePath = new File(mergeDir);
                if (!storagePath.exists()) {
                    storagePath.mkdirs();
                }
                // For example, name "a" gives output_a.mp4.
                final File myMovie = new File(storagePath, String.format("output_%s.mp4", mergeName));
                final String outputPath = myMovie.getAbsolutePath();
                finalPath = outputPath;

                VideoStitchingRequest videoStitchingRequest = new VideoStitchingRequest.Builder()
                        .inputVideoFilePath(mergeVideos)
                        .outputPath(outputPath)
                        .build();
                FfmpegManager manager = FfmpegManager.getInstance();
                manager.stitchVideos(context, videoStitchingRequest, new CompletionListener() {
                    @Override
                    public void onProcessCompleted(final String msg, List<String> outputVideoPathList) {
                        // Deliver the result on the main thread
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                endMerge(msg == null ? outputPath : null, outputPath, listener);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Closes the dialog from a preceding startMerge, if one is still set. Clearing it makes the
     * next startMerge build a fresh dialog with that call's context.
     */
    public void endMerge(String msg, String path, OnMergeListener listener) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
        if (null != listener) {
            listener.OnResult(msg, path);
        }
    }

    public static String getRecordFileFolder() {
        File outputDir = new File(MergeVideoUtil.fileFolder);
        if (!outputDir.exists()) outputDir.mkdirs();
        return MergeVideoUtil.fileFolder;
    }

    public static MergeVideoUtil getInstance() {
        return Hodler.UTIL;
    }

    /**
     * Loaded on the first getInstance, so the instance is created lazily and only once.
     */
    private static class Hodler {

        private final static MergeVideoUtil UTIL = new MergeVideoUtil();
    }
}
