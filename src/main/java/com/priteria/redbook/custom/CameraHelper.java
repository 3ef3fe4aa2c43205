/*
 * Drives the android.hardware.Camera API from a SurfaceView's life cycle. Creating the surface
 * opens the camera for the current facing and starts the preview; destroying it releases the
 * camera. Every registered CallBack hears each preview frame, each preview-size choice, each
 * picture taken and each torch change. sizeIndex keeps the last size choice, so every reopening,
 * including after exchangeCamera, applies it again. takePic and setFlashMode do nothing while no
 * camera is open, and getFlashMode then returns null.
 */
package com.priteria.redbook.custom;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the device camera on a SurfaceView: opens it when the surface exists, shows the preview
 * upright, takes pictures, switches between back and front and sets the flash. Its CallBacks
 * hear of preview frames, the preview size, pictures taken and flash changes.
 */
public class CameraHelper implements SurfaceHolder.Callback {

    private static final String TAG = "CameraHelper";
    /** Preview height per width for the sizes 9:16, 3:4 and 1:1. */
    private static final float[] RATIOS = {16f / 9f, 4f / 3f, 1f};

    /**
     * Listeners are called in the order they were added, and each one gets all four kinds of
     * event.
     */
    public interface CallBack {
        void onPreviewFrame(byte[] data, Camera camera);

        void onPreviewSize(int width, int height, int tag);

        void onTakePic(byte[] data, int facing);

        void onFlashModeSwitch(String flashMode);
    }

    private final Context context;
    private final SurfaceView surfaceView;
    private final List<CallBack> callBacks = new ArrayList<>();
    public SurfaceHolder mSurfaceHolder;
    /**
     * Degrees the preview is turned to appear upright, as worked out by displayOrientation when
     * the camera last opened.
     */
    public int mDisplayOrientation;
    private Camera mCamera;
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Last preview-size index, applied again each time the camera opens.
     */
    private int sizeIndex;

    public CameraHelper(Context context, SurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    public void addCallBack(CallBack callBack) {
        callBacks.add(callBack);
    }

    public Camera getCamera() {
        return mCamera;
    }

    public int getCameraFacing() {
        return mCameraFacing;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera opens only once the surface exists, because setPreviewDisplay needs the
        // holder's surface.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing on destroy frees the camera and makes the next surfaceCreated reopen it.
        releaseCamera();
    }

    private void openCamera() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int id = 0;
            // Picks the last camera whose facing matches. If none matches, id stays 0 and the
            // first camera opens, whatever its facing.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == mCameraFacing) id = i;
            }
            // Reloads info for the chosen id, because the loop left it holding the last camera
            // examined, which may be a different one.
            Camera.getCameraInfo(id, info);
            mCamera = Camera.open(id);
            mDisplayOrientation = displayOrientation(info);
            mCamera.setDisplayOrientation(mDisplayOrientation);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    for (CallBack c : callBacks) c.onPreviewFrame(data, camera);
                }
            });
            // The preview starts before setPreviewSize, which stops it and restarts it with the
            // closest supported size.
            mCamera.startPreview();
            setPreviewSize(sizeIndex);
        } catch (Exception e) {
            // Any failure while opening or starting is logged, and whatever was opened is
            // released, leaving mCamera null.
            Log.e(TAG, "openCamera", e);
            releaseCamera();
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Screen rotation converted to degrees.
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so the angle is negated. Sensor 270 with the screen at
            // 0 gives (270 + 0) % 360 = 270, then (360 − 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: sensor 90 with the screen at 90 gives (90 − 90 + 360) % 360 = 0. The +360
        // keeps the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview callback is cleared first, so no frame reaches listeners from a camera
            // that is being released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Takes a picture and hands it to the CallBacks; the preview goes on afterwards. */
    public void takePic() {
        if (mCamera == null) return;
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Taking a picture stops the preview, so it is restarted here. Listeners then get
                // the JPEG bytes and the facing in use when the picture arrives.
                camera.startPreview();
                for (CallBack c : callBacks) c.onTakePic(data, mCameraFacing);
            }
        });
    }

    public void exchangeCamera() {
        // The old camera is released before another is opened. The facing flips between back and
        // front, and openCamera picks the matching camera.
        releaseCamera();
        mCameraFacing = mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    /** Sizes the preview to 9:16 (0), 3:4 (1) or 1:1 (2) of the view's width. */
    public void setPreviewSize(int index) {
        // The index must be 0, 1 or 2 to match RATIOS. It is stored first so a later reopening
        // uses it.
        sizeIndex = index;
        // Before layout the view's width is 0, so the screen width is used instead.
        int width = surfaceView.getWidth() > 0 ? surfaceView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // At 1080 px wide, index 1 gives 1080 × 4/3 = 1440 px and index 0 gives 1920 px.
        int height = (int) (width * RATIOS[index]);
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size best = null;
            // Keeps the supported size whose long-to-short ratio is closest to the target, and
            // ties keep the earlier one. With target 4/3, 1280×960 (1.333) beats 1920×1080
            // (1.778).
            for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
                // camera sizes are landscape: width is the long side
                if (best == null || Math.abs(s.width / (float) s.height - RATIOS[index])
                        < Math.abs(best.width / (float) best.height - RATIOS[index])) best = s;
            }
            if (best != null) {
                // The preview is stopped around the parameter change and started again with the
                // new size.
                mCamera.stopPreview();
                parameters.setPreviewSize(best.width, best.height);
                mCamera.setParameters(parameters);
                mCamera.startPreview();
            }
        }
        // Listeners hear the view-based width and height, not the camera size chosen, and they
        // hear them even when no camera is open.
        for (CallBack c : callBacks) c.onPreviewSize(width, height, index);
    }

    public void setFlashMode(String flashMode) {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> supported = parameters.getSupportedFlashModes();
        // An unsupported mode, or a camera with no flash where the list is null, leaves the
        // setting as it was.
        if (supported != null && supported.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            mCamera.setParameters(parameters);
        }
    }

    public String getFlashMode() {
        return mCamera == null ? null : mCamera.getParameters().getFlashMode();
    }

    public void openFlashLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        // Listeners are told of the torch even when setFlashMode left the mode unchanged or no
        // camera is open.
        for (CallBack c : callBacks) c.onFlashModeSwitch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        for (CallBack c : callBacks) c.onFlashModeSwitch(Camera.Parameters.FLASH_MODE_OFF);
    }
}
