// Stand-in for zyq EasyPermission (com.zyq.easypermission): asks the platform for permissions through a
// headless fragment of the activity and reports the answer to the EasyPermissionResult.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
    private int requestCode;
    private Activity activity;
    private String[] perms;
    private EasyPermissionResult result;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int code) {
        requestCode = code;
        return this;
    }

    public EasyPermission mContext(Activity context) {
        activity = context;
        return this;
    }

    public EasyPermission mPerms(String... permissions) {
        perms = permissions;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult permissionResult) {
        result = permissionResult;
        return this;
    }

    public void requestPermission() {
        List<String> missing = new ArrayList<>();
        for (String p : perms) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            result.onPermissionsAccess(requestCode);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        activity.getFragmentManager().beginTransaction().add(fragment, "easy_permission").commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    void onAnswer(String[] permissions, int[] grantResults) {
        List<String> refused = new ArrayList<>();
        boolean forGood = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
                forGood |= !activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (refused.isEmpty()) {
            result.onPermissionsAccess(requestCode);
        } else if (!forGood || !result.onDismissAsk(requestCode, refused)) {
            result.onPermissionsDismiss(requestCode, refused);
        }
    }

    public static class RequestFragment extends Fragment {
        EasyPermission owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (owner != null) {
                owner.onAnswer(permissions, grantResults);
            }
        }
    }
}
