/*
 * Wraps a CameraHelper built over this surface. Picture taking, focusing and flash setting go
 * through the camera the helper returns, and a null camera makes takePic and focusing do nothing.
 * The flash state lives here as an index into FLASH_MODES, starting at off, and is set again after
 * a camera switch.
 */
package com.priteria.redbook.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.priteria.redbook.custom.CameraHelper;

/**
 * The photo screen's camera preview. It takes pictures, switches camera, steps the flash through
 * off, auto and on, and focuses where it is touched; the OnCameraListenr hears of flash and
 * camera changes.
 */
public class CustomCamera extends SurfaceView {

    public interface OnCameraListenr {
        void onFlashModeSwitch(String flashMode);

        void onShotSwitch();
    }

    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON};

    private final CameraHelper helper;
    private OnCameraListenr listener;
    /**
     * Index into FLASH_MODES, 0 (off) at start; getCurrentFlashMode reports it even before any
     * camera is open.
     */
    private int flashIndex;

    public CustomCamera(Context context) {
        this(context, null);
    }

    public CustomCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new CameraHelper(context, this);
    }

    public void setOnCameraListenr(OnCameraListenr listener) {
        this.listener = listener;
    }

    public void takePic(Camera.PictureCallback callback) {
        // The shutter and raw callbacks are null, so only the JPEG data reaches callback.
        if (helper.getCamera() != null) helper.getCamera().takePicture(null, null, callback);
    }

    public int getCurrentCamera() {
        return helper.getCameraFacing();
    }

    public String getCurrentFlashMode() {
        return FLASH_MODES[flashIndex];
    }

    public void switchFlashMode() {
        // Wraps round: from on (index 2), the next step gives (2+1)%3 = 0, which is off.
        flashIndex = (flashIndex + 1) % FLASH_MODES.length;
        helper.setFlashMode(FLASH_MODES[flashIndex]);
        if (listener != null) listener.onFlashModeSwitch(FLASH_MODES[flashIndex]);
    }

    public void switchCamera() {
        helper.exchangeCamera();
        // The mode is set again after the exchange, so the current index is applied to whichever
        // camera the helper now holds.
        helper.setFlashMode(FLASH_MODES[flashIndex]);
        if (listener != null) listener.onShotSwitch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus is requested once per touch, on lift; the touched point is not passed to
        // autoFocus.
        if (event.getAction() == MotionEvent.ACTION_UP && helper.getCamera() != null) {
            try {
                helper.getCamera().autoFocus(null);
            } catch (RuntimeException ignored) {
                // a camera without auto focus
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
