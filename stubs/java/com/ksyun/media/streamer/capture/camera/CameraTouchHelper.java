// Stand-in for the Kingsoft streamer SDK (com.ksyun.media.streamer): touch-to-focus/zoom on the preview. With no
// camera device here it only takes the touches.
package com.ksyun.media.streamer.capture.camera;

import android.view.MotionEvent;
import android.view.View;

import com.ksyun.media.streamer.capture.CameraCapture;

public class CameraTouchHelper implements View.OnTouchListener {
    private CameraCapture cameraCapture;
    private View hintView;

    public void setCameraCapture(CameraCapture capture) {
        cameraCapture = capture;
    }

    public void setCameraHintView(View view) {
        hintView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
