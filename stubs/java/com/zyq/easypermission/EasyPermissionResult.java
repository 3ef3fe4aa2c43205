// Stand-in for zyq EasyPermission (com.zyq.easypermission): the answer to a permission request.
package com.zyq.easypermission;

import java.util.List;

public interface EasyPermissionResult {
    void onPermissionsAccess(int requestCode);

    void onPermissionsDismiss(int requestCode, List<String> permissions);

    /** Some permissions are refused for good ("don't ask again"); true if the app has dealt with it. */
    boolean onDismissAsk(int requestCode, List<String> permissions);
}
