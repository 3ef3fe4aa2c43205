// Stand-in for the Kingsoft short-video SDK (com.ksyun.media.shortvideo): a camera recorder device, native code
// only. This plain stand-in records no picture: it keeps the settings and the list of clip paths, creates each
// clip's (empty) file, reports the start of a clip (info 1) and drops clips on request, so the recording screen can run.
package com.ksyun.media.shortvideo.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.ksyun.media.streamer.capture.CameraCapture;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.ksyun.media.streamer.logstats.StatsLogReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KSYRecordKit {
    private final CameraCapture cameraCapture = new CameraCapture();
    private final List<String> recordedFiles = new ArrayList<>();
    private KSYStreamer.OnInfoListener onInfoListener;
    private boolean recording;

    public interface MegerFilesFinishedListener {
        void onFinished();
    }

    public KSYRecordKit(Context context) {
    }

    /**
     * This setter and the other settings setters below drop their values in this stub, while the
     * SDK applies them to capture and encoding.
     */
    public void setPreviewFps(float fps) {
    }

    public void setTargetFps(float fps) {
    }

    public void setVideoKBitrate(int kBitrate) {
    }

    public void setAudioKBitrate(int kBitrate) {
    }

    public void setPreviewResolution(int resolution) {
    }

    public void setPreviewResolution(int width, int height) {
    }

    public void setTargetResolution(int resolution) {
    }

    public void setVideoCodecId(int codecId) {
    }

    public void setEncodeMethod(int method) {
    }

    public void setVideoEncodeProfile(int profile) {
    }

    public void setRotateDegrees(int degrees) {
    }

    public void setDisplayPreview(GLSurfaceView view) {
    }

    public void setEnableRepeatLastFrame(boolean enable) {
    }

    public void setCameraFacing(int facing) {
    }

    public void setFrontCameraMirror(boolean mirror) {
    }

    public void setVoiceVolume(int volume) {
    }

    public void setOnInfoListener(KSYStreamer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(KSYStreamer.OnErrorListener listener) {
    }

    public void setOnLogEventListener(StatsLogReport.OnLogEventListener listener) {
    }

    public CameraCapture getCameraCapture() {
        return cameraCapture;
    }

    public void startCameraPreview() {
    }

    public void stopCameraPreview() {
    }

    public void switchCamera() {
    }

    public void toggleTorch(boolean open) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }

    /**
     * This stub only creates an empty file at the path and reports info code 1 synchronously to
     * the listener, without encoding any camera or microphone data into the file.
     */
    public void startRecord(String path) {
        recording = true;
        recordedFiles.add(path);
        try {
            new File(path).createNewFile();
        } catch (java.io.IOException ignored) {
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(1, 0, 0);
        }
    }

    public void stopRecord() {
        recording = false;
    }

    /**
     * The listener is called at once on the caller's thread and the clips are not joined, so
     * nothing is written at dstPath; the SDK merges the recorded clips into that file before it
     * reports completion.
     */
    public void stopRecord(String dstPath, MegerFilesFinishedListener listener) {
        recording = false;
        listener.onFinished();
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isFileRecording() {
        return recording;
    }

    public int getRecordedFilesCount() {
        return recordedFiles.size();
    }

    public String getLastRecordedFiles() {
        return recordedFiles.isEmpty() ? null : recordedFiles.get(recordedFiles.size() - 1);
    }

    public void deleteRecordFile(String path) {
        recordedFiles.remove(path);
        if (path != null) {
            new File(path).delete();
        }
    }
}
