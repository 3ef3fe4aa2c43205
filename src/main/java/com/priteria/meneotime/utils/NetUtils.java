/*
 * Answers whether the device has a connected network and whether that network is Wi-Fi. Both
 * answers come from the active NetworkInfo of the ConnectivityManager, reached through the
 * ImApplication instance, so callers pass no Context.
 */
package com.priteria.meneotime.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.priteria.im.ImApplication;

/**
 * State of the device's network, read through the application context.
 */
public class NetUtils {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) ImApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give null, which both checks read as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
