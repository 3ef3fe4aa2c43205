/*
 * Callback that receives a cancelled dialog; ProgressSubscriber unsubscribes on it.
 */
package com.priteria.meneotime.retrofit;

import android.content.DialogInterface;

public interface ProgressCancelListener<T> {
    void onCancel(DialogInterface dialog);
}
