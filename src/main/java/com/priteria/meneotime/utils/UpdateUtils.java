/*
 * Checks a server for a newer app version and, when one exists, offers, downloads and installs it.
 * getUpdate reads the installed version, then asks UpdataResultPresenter for remote data when the
 * network is up. The presenter calls back updataResult, which opens a PromptDialog if the remote
 * version code is higher. Tapping update starts showWaitDialog, which downloads the APK on a
 * background thread while a progress dialog counts bytes. The caller's Handler then runs the
 * finish step, and installAPK checks the package name and signatures before handing the file to
 * the system installer.
 */
package com.priteria.meneotime.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.UpdataResultBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.UpdataResultPresenter;
import com.priteria.meneotime.view.CustomProgressbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 更新工具类
 */
public class UpdateUtils implements CommonContract.IUpdataResultView, PromptDialog.OnPromptClickListener {

    private String TAG = "UpdateUtils";
    private int mCurrentVersionCode;// 当前版本号
    private int mRemoteVersionCode = -1;
    private String mCurrentVersionName;// 当前版本名
    private String mRemoteVersionName = "";
    private String mRemoteApkUrl = "";
    private String mUpdateContent;
    private UpdataResultPresenter updataResultPresenter;

    Activity mContext;
    Handler mHandler;
    private PromptDialog dialog;

    /**
     * The handler must run on a thread that may touch dialogs and start activities, because the
     * download thread posts that work through it.
     */
    public UpdateUtils(Activity mContext, Handler handler) {
        this.mContext = mContext;
        this.mHandler = handler;
        dialog = new PromptDialog(mContext);
        updataResultPresenter = new UpdataResultPresenter(mContext, this);
    }

    /**
     * The current version must be read before the request, since updataResult compares the remote
     * code against mCurrentVersionCode.
     */
    public void getUpdate() {
        mCurrentVersionCode = getVerCode();
        mCurrentVersionName = getVerName();
        getUpdateData();
    }


    /**
     * Returns -1 if the package lookup fails, so any remote code of 0 or more then counts as
     * newer.
     */
    private int getVerCode() {
        int verCode = -1;
        try {
            verCode = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        return verCode;
    }

    private String getVerName() {
        String verName = "";
        try {
            //-----------通过包管理器获取指定包名的包信息-----------
            verName = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        return verName;
    }

    /**
     * 应用程序更新
     */
    public void getUpdateData() {
        // When offline, the user only gets a toast and no request is made; nothing here retries
        // later.
        if (!NetUtils.isConnected()) {
            ToastUtils.shortToast(mContext, "您的网络有异常，请检查网络设置。");
        } else {
            updataResultPresenter.updataResult();
        }
    }

    @Override
    public void showFailedError(String errorInfo) {
    }

    @Override
    public void updataResult(UpdataResultBean updataResultBean) {
        // Example: with installed versionCode 5, a remote 6 opens the prompt, while a remote 5 or
        // 4 shows nothing. The APK URL is always Constant.updataUrl, not a value from the
        // response.
        if (updataResultBean.isSuccess()) {
            mRemoteVersionCode = updataResultBean.getData().getVersionCode();
            mRemoteVersionName = updataResultBean.getData().getVersionName();
            mUpdateContent = updataResultBean.getData().getContent();
            mRemoteApkUrl = Constant.updataUrl;
            if (mRemoteVersionCode > mCurrentVersionCode) {
                dialog.show();
                // This object receives the prompt's clicks; see OnPromptItemClick.
                dialog.setPromptItemClickListener(this);
                dialog.setTitle("版本更新");
                dialog.setContent(mUpdateContent);
            }
        }
    }

    private CustomProgressbar dProgressbar;

    /**
     * 进入下载等待状态
     *
     * @param mRemoteApkUrl
     */

    public void showWaitDialog(String mRemoteApkUrl) {
        // downloadFinished later cancels this field, so it must be set before the download thread
        // starts.
        dProgressbar = new CustomProgressbar(mContext);

        dProgressbar.setMessage("正在下载更新...");
        dProgressbar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With cancelling and outside touch turned off, the dialog stays up until the finish step
        // or the error path cancels it.
        dProgressbar.setCancelable(false);
        dProgressbar.setCanceledOnTouchOutside(false);
        dProgressbar.show();
        downloadFile(mRemoteApkUrl, dProgressbar);
    }

    private String prefix = "";
    private String suffix = "";

    private void downloadFile(final String mAppPath, final CustomProgressbar pd) {
        // 获取此文件的后缀名
        suffix = mAppPath.substring(mAppPath.lastIndexOf("."));
        // For ".../app-release.apk", suffix is ".apk" and prefix is "app-release". A path with no
        // '.' gives lastIndexOf -1, so substring throws on the caller's thread before any download
        // starts.
        prefix = mAppPath.substring(mAppPath.lastIndexOf("/") + 1, mAppPath.lastIndexOf("."));
        LogUtils.i(TAG, "APP的下载路径-->" + mAppPath + "-----suffix---" + suffix + "----prefix---" + prefix);

        // 在后台线程下载文件
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection con = null;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    URL url = new URL(mAppPath);
                    con = (HttpURLConnection) url.openConnection();
                    con.setRequestMethod("GET");
                    // An uncompressed body keeps getContentLength equal to the bytes actually
                    // read, so progress can reach the max; the length is -1 when the server sends
                    // none.
                    con.setRequestProperty("Accept-Encoding", "identity");
                    con.connect();
                    final int count = con.getContentLength();
                    pd.setMax(count);
                    in = con.getInputStream();
                    // createTempFile throws if the prefix is shorter than three characters; the
                    // catch below then cancels the progress dialog.
                    File file = File.createTempFile(prefix, suffix);
                    out = new FileOutputStream(file);
                    byte[] bytes = new byte[1024];
                    int c;
                    int total = 0;
                    // Progress is the running byte total: after three full reads of the 1024-byte
                    // buffer it is 3072.
                    while ((c = in.read(bytes)) != -1) {
                        out.write(bytes, 0, c);
                        total += c;
                        pd.setProgress(total);
                    }
                    in.close();
                    out.flush();
                    out.close();
                    // Install starts only after the output is flushed and closed, so the installer
                    // sees the complete file.
                    downloadFinished(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the progress dialog is cancelled through the handler; no message
                    // is shown to the user.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pd.cancel();
                        }
                    });
                } finally {
                    // These closes cover paths where an exception skipped the ones inside the try.
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * 下载完成，直接安装
     *
     * @param file
     */
    private void downloadFinished(final File file) {
        // Posting moves both the dialog cancel and the Activity launch from the download thread to
        // the handler's thread.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                dProgressbar.cancel();
                installAPK(file);
            }
        });

    }

    /**
     * 安装应用
     *
     * @param file
     */
    private void installAPK(File file) {
        LogUtils.d(TAG, "Enter");
        // The package name and signing certificates must match the installed app; otherwise the
        // file is deleted and nothing is installed.
        if (!hasSameSignature(file)) {
            LogUtils.e(TAG, "安装包签名校验失败");
            file.delete();
            return;
        }
        // Mode 604 makes the file readable by other users, so the installer process can open it
        // where createTempFile placed it.
        String[] args = {"chmod", "604", file.getAbsolutePath()};
        exec(args);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(mContext, "com.priteria.meneotime.provider", file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            // setFlags replaces any earlier flags, so NEW_TASK is set only on this pre-24 path.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null archive means the file could not be parsed as a package.
            if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || archiveSigs.length == 0 || installedSigs == null || installedSigs.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and duplicates: {A,B} equals {B,A}, but {A} against
            // {A,B} fails.
            return new HashSet<Signature>(Arrays.asList(archiveSigs)).equals(new HashSet<Signature>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * 执行命令并返回错误输出与标准输出
     *
     * @param args
     */
    public static String exec(String[] args) {
        // The result is standard error, then a newline, then standard output. With empty stderr
        // and stdout "ok", it is "\nok". On any exception it stays "" and the error is only
        // printed.
        String result = "";
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        Process process = null;
        InputStream errIs = null;
        InputStream inIs = null;
        try {
            int read = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            process = processBuilder.start();
            errIs = process.getErrorStream();
            // Standard error is read to its end before standard output is read.
            while ((read = errIs.read()) != -1) {
                baos.write(read);
            }
            baos.write('\n');
            inIs = process.getInputStream();
            while ((read = inIs.read()) != -1) {
                baos.write(read);
            }
            byte[] data = baos.toByteArray();
            result = new String(data);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (errIs != null) {
                    errIs.close();
                }
                if (inIs != null) {
                    inIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // destroy ends the process even if reading failed part way.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }





    @Override
    public void OnPromptItemClick(PromptDialog dialog, View view) {
        // Close only dismisses the prompt. The update button starts the download with the URL
        // stored by updataResult, then dismisses it. Other view ids are ignored.
        switch (view.getId()) {
            case R.id.ll_dialog_prompt_close:
                dialog.dismiss();
                break;
            case R.id.tv_dialog_prompt_updata:
                showWaitDialog(mRemoteApkUrl);
                dialog.dismiss();
                break;
        }
    }
}
