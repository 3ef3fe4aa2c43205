/*
 * Wraps an Rx subscription with a wait dialog and network error toasts. onStart shows the dialog
 * when the loginPro flag is true and a context exists, and onNext forwards each item to the
 * listener. onCompleted or onError closes the dialog again. onCancel unsubscribes, which stops any
 * further delivery.
 */
package com.priteria.meneotime.retrofit;

import android.content.Context;
import android.content.DialogInterface;

import com.priteria.meneotime.utils.NetUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.pelmelin.dialog.ProgressDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private RetrofitOnNextListener mSubscriberOnNextListener;
    private Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Defaults to true, so the two-argument constructor shows a dialog whenever a context is
     * given.
     */
    private Boolean loginPro = true;

    public ProgressSubscriber(Context context, RetrofitOnNextListener subscriberOnNextListener) {
        this.mContext = context;
        this.mSubscriberOnNextListener = subscriberOnNextListener;
    }

    public ProgressSubscriber(Context context, RetrofitOnNextListener subscriberOnNextListener, boolean loginPro) {
        this.mContext = context;
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.loginPro = loginPro;
    }

    public ProgressSubscriber(Context context, RetrofitOnNextListener subscriberOnNextListener, boolean loginPro, boolean isSplash) {
        this.mContext = context;
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.loginPro = loginPro;
    }

    @Override
    public void onStart() {
        if (loginPro && mContext != null) {
            progressDialog = ProgressDialog.show(mContext, "请稍后");
        }
    }

    @Override
    public void onCompleted() {
        if (loginPro && progressDialog != null) {
            progressDialog.close();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts are told apart only when the network is reachable; while connected, any other
        // error type shows no toast.
        if (NetUtils.isConnected()) {
            if (e instanceof SocketTimeoutException) {
                ToastUtils.shortToast(mContext, "服务器响应超时，请重试");
            } else if (e instanceof ConnectException) {
                ToastUtils.shortToast(mContext, "服务器请求超时，请重试");
            }
        } else {
            ToastUtils.shortToast(mContext, "请检查网络...");
        }
        // The dialog is closed on failure as well, since Rx does not call onCompleted after
        // onError.
        if (loginPro && progressDialog != null) {
            progressDialog.close();
        }
    }

    @Override
    public void onNext(T t) {
        // With a null listener, results are dropped without notice.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Checking first skips a second unsubscribe.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
