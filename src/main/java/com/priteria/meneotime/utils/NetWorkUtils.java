package com.priteria.meneotime.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * 0 on Wi-Fi or with no network, 1 on mobile data (or any other connected network), so a
     * non-zero value means playing would use the data plan.
     */
    public static int getNewWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        }
        return 1;
    }
}
