/*
 * Checks and requests runtime permissions by group name, and can send the user to the app's
 * settings page. STORAGE selects the two storage permissions; any other value, null included,
 * selects camera, microphone and storage. The settings dialog's buttons report to one static
 * listener, so the listener set last, by any instance, receives both callbacks.
 */
package com.priteria.baseim.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions, asked for by group: ALL (camera, microphone, storage) or STORAGE.
 */
public class PermissionUtils {
    public static final String ALL = "all";
    public static final String STORAGE = "storage";
    public static final String[] all = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Told which button of the go-to-settings dialog was pressed. */
    public interface OnClickListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    /**
     * Static, so it outlives the instance that set it and serves every dialog until it is
     * replaced.
     */
    private static OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener listener) {
        // An instance method that writes the static field: whichever instance calls it last wins.
        onClickListener = listener;
    }

    private static String[] permissions(String group) {
        // Any group other than STORAGE, null included, gives the full list.
        return STORAGE.equals(group) ? storage : all;
    }

    public static boolean checkPermissionAllGranted(Activity activity, String group) {
        for (String permission : permissions(group)) {
            // Returns false at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String group, int requestCode) {
        // The result comes back to the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions(group), requestCode);
    }

    /** Asks the user to grant the permissions in the app's settings page. */
    public static void openAppDetailsInit(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("需要相机、录音和存储权限，请到应用设置中开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's page in system settings through a package: URI, then
                        // tells the listener; what the user does there is not reported back here.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName())));
                        // A listener may never have been set, so it is checked for null.
                        if (onClickListener != null) {
                            onClickListener.onConfirmClicked();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only notifies the listener; the dialog closes by itself.
                        if (onClickListener != null) {
                            onClickListener.onCancelClicked();
                        }
                    }
                }).show();
    }
}
