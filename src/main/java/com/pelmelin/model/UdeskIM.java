package com.pelmelin.model;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Plain stand-in for the customer-service chat SDK, which cannot be had here. It opens no chat
 * window: each start call only tells the user that customer service is unavailable, and the
 * unread count is always 0.
 */
public class UdeskIM {

    public static void startCustomerActivity(Activity activity) {
        startCustomerActivity(activity, null);
    }

    /** note: the text the SDK would have sent first (an order number, say). */
    public static void startCustomerActivity(Activity activity, String note) {
        Toast.makeText(activity, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    /** Chat with a shop's service: shop id, name, icon and info. */
    public static void startCustomerActivity(Activity activity, String shopId, String shopName, String shopIcon, String shopInfo, int type) {
        startCustomerActivity(activity, null);
    }

    public static int getCurrentConnectUnReadMsgCount(Context context) {
        return 0;
    }
}
