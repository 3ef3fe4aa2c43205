/*
 * Wraps an RxJava request so that a ProgressDialog shows from onStart until onCompleted or
 * onError, when loginPro is true. Each emitted item is forwarded to the RetrofitOnNextListener,
 * errors become short toasts, and cancelling the dialog unsubscribes from the request.
 */
package com.pelmelin.model;

import android.content.Context;
import android.content.DialogInterface;

import com.priteria.meneotime.retrofit.ProgressCancelListener;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.NetUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.pelmelin.dialog.ProgressDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber23<T> extends Subscriber<T> implements ProgressCancelListener {
    private RetrofitOnNextListener mSubscriberOnNextListener;

    private Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Defaults to true, so the two-argument constructor always shows the dialog; false skips both
     * showing and closing it.
     */
    private Boolean loginPro = true;

    public ProgressSubscriber23(Context context,
                                RetrofitOnNextListener subscriberOnNextListener) {
        this.mContext = context;
        this.mSubscriberOnNextListener = subscriberOnNextListener;
    }

    public ProgressSubscriber23(Context context,
                                RetrofitOnNextListener subscriberOnNextListener, boolean loginProgress) {
        this.mContext = context;
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        loginPro = loginProgress;
    }

    public ProgressSubscriber23(Context context,
                                RetrofitOnNextListener subscriberOnNextListener, boolean loginProgress, boolean isSplash) {
        this.mContext = context;
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        loginPro = loginProgress;
    }

    @Override
    public void onStart() {
        if (loginPro) {
            // The dialog is created once and reused if onStart runs again on this subscriber.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("请稍后");
            }
            progressDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (loginPro) {
            if (progressDialog != null) {
                progressDialog.close();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // When connected, only SocketTimeoutException and ConnectException produce a toast and
        // other errors stay silent; when offline, every error gets the network toast.
        if (NetUtils.isConnected()) {
            if (e instanceof SocketTimeoutException) {
                ToastUtils.shortToast(mContext, "服务器响应超时，请重试");
            } else if (e instanceof ConnectException) {
                ToastUtils.shortToast(mContext, "服务器请求超时，请重试");
            }
        } else {
            ToastUtils.shortToast(mContext, "请检查网络...");
        }
        // Closed here as well, because RxJava does not call onCompleted after onError.
        if (loginPro && progressDialog != null) {
            progressDialog.close();
        }
    }

    @Override
    public void onNext(T t) {
        // With a null listener, emitted items are dropped.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog stops further delivery from the request.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
