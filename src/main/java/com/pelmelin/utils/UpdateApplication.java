/*
 * Asks the server for update information, then either shows an update dialog or tells the caller
 * it may proceed. check runs the request on an IO thread and observes the result on the main
 * thread through ProgressSubscriber, with this object as its listener. The dialog's buttons are
 * handled by the listener given to the constructor. canNext is called only when no dialog is
 * shown.
 */
package com.pelmelin.utils;

import android.content.Context;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.entity.UpdataResultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.dialog.UpdateApplicationDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateApplication implements RetrofitOnNextListener {

    private Context context;
    private UpdateApplicationDialog updateApplicationDialog;

    private updataYesListener updataYesListener;

    public interface updataYesListener {
        void canNext();
    }

    public UpdateApplication(Context context, UpdateApplicationDialog.OnUpdateDialogClickListener onUpdateDialogClickListener, updataYesListener updataYesListener) {
        this.context = context;
        this.updateApplicationDialog = new UpdateApplicationDialog(context);
        this.updateApplicationDialog.setOnUpdateDialogClickListener(onUpdateDialogClickListener);
        this.updataYesListener = updataYesListener;
    }

    public void check() {
        RetrofitNet.getRetrofitApi()
                .updataResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, this));
    }

    @Override
    public void onNext(Object o) {
        UpdataResultBean updataResultBean = (UpdataResultBean) o;
        UpdataResultBean.DataBean dataBean = updataResultBean.getData();
        // The server's versionCode is compared with the fixed 25: 26 shows the dialog, while 25 or
        // less calls canNext.
        if (25 < dataBean.getVersionCode()) { // 判断是否需要更新
            updateApplicationDialog.setContentTitle(dataBean.getTitle());
            updateApplicationDialog.setContentMessage(dataBean.getContent());
            // The download URL comes from Constant, not from the response.
            updateApplicationDialog.setDownloadUrl(Constant.updataUrl);
            updateApplicationDialog.show();
        } else {
            updataYesListener.canNext();
        }
    }
}
