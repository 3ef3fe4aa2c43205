// Stand-in for the Kingsoft streamer SDK (com.ksyun.media.streamer): the camera of a recorder. There is no camera
// device here, so it has no parameters.
package com.ksyun.media.streamer.capture;

import android.hardware.Camera;

public class CameraCapture {
    private Camera.Parameters parameters;

    public Camera.Parameters getCameraParameters() {
        return parameters;
    }

    public void setCameraParameters(Camera.Parameters parameters) {
        this.parameters = parameters;
    }
}
