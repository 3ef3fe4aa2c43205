// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which asks the phone maker's id service, a device service that
// is not here: it answers "not supported" with no ids.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {
    /** Non-zero: no ids on this device. */
    public static final int NOT_SUPPORTED = 1;

    public int InitSdk(Context context, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return NOT_SUPPORTED;
    }
}
