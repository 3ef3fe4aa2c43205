/*
 * Holds one shared loading dialog behind a singleton that is created lazily. showPogressDialog
 * builds the spinner view and sets its text. It creates and shows a dialog only when none is held;
 * the dialog can be cancelled with the back key and ignores outside touches. While a dialog is
 * held, later calls still build a view but neither show it nor change the visible text.
 * closePogressDialog dismisses the held dialog, drops it and clears isShow, so the next show call
 * creates a new one.
 */
package com.priteria.meneotime.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.retrofit.ProgressCancelListener;
import com.priteria.meneotime.view.spinkitView.SpinKitView;
import com.priteria.meneotime.view.spinkitView.SpriteFactory;
import com.priteria.meneotime.view.spinkitView.Style;
import com.priteria.meneotime.view.spinkitView.sprite.Sprite;

public class ProgressDialogUtils {
    private static ProgressDialogUtils progressDialogUtils = null;
    private Dialog loadingDialog;

    private static ProgressCancelListener mProgressCancelListener;
    /**
     * This flag is boxed, so it stays null until the first dialog is created; closePogressDialog
     * treats null like false.
     */
    private Boolean isShow;

    /**
     * The instance is created on the first call and reused after that; it holds at most one dialog
     * at a time.
     */
    public static ProgressDialogUtils getInstance() {
        if (progressDialogUtils == null) {
            progressDialogUtils = new ProgressDialogUtils();
        }
        return progressDialogUtils;
    }

    public void closePogressDialog() {
        if (isShow != null && isShow) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            isShow = false;
        }
    }

    public static void setCancelListener(ProgressCancelListener progressCancelListener){
        mProgressCancelListener=progressCancelListener;
    }
    /****
     * @param context
     * @param message 提示文字，为空串时显示默认文字
     */
    public void showPogressDialog(Context context, String message) {
        // A null context makes the whole call do nothing.
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_loading, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.progress_dialog_ll_SpinKitView);// 加载布局
            SpinKitView spinKitView = (SpinKitView) view.findViewById(R.id.progress_dialog_SpinKitView);// 加载动画
            TextView tv_loading = (TextView) view.findViewById(R.id.progress_dialog_tv_loading);// 提示文字

            //设置加载动画
            Style style = Style.values()[7];
            // The style comes from a fixed index into Style.values(), so reordering that enum
            // changes the spinner; the label set here is replaced a few lines below.
            tv_loading.setText(style.name());
            Sprite drawable = SpriteFactory.create(style);
            drawable.setColor(Color.BLACK);
            spinKitView.setIndeterminateDrawable(drawable);
            //设置提示信息
            if ("".equals(message)) {
                // Only the exact empty string gets this default text; a null message reaches
                // setText(message) unchanged.
                tv_loading.setText("正在加载中...");
            } else {
                tv_loading.setText(message);
            }

            if (loadingDialog == null) {
                loadingDialog = new Dialog(context, R.style.loading_dialog);// 使用loading_dialog样式
                // Cancelling with the back key hides the dialog but leaves it referenced and
                // isShow true, so later show calls stay silent until closePogressDialog runs.
                loadingDialog.setCancelable(true);// 可以用"返回键"取消
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
                isShow = true;
                // Any exception from show() is printed and swallowed, while the dialog reference
                // and isShow stay set.
                try {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
