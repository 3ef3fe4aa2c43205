// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the static entry; same answer as MdidSdk.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}
