/*
 * Builds a small modal wait panel, made of a looping frame animation plus a message line, and
 * shows it only over a live Activity. The constructor inflates and configures everything and
 * starts the animation before the dialog is ever shown. Callers then call setMessage, show or
 * close, or use the static show to construct, set the message and show in one call.
 */
package com.pelmelin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

public class ProgressDialog {

    private LayoutInflater mLayoutInflater;
    private DisplayMetrics mDisplayMetrics;
    private Dialog mDialog;

    FontTextView mDialogTextView;

    View mDialogAnimationView;

    private Context mContext;

    public ProgressDialog(Context context) {
        mContext = context;
        mDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);

        initView();
    }

    private void initView() {
        // 产生dialog
        View mRootView = mLayoutInflater.inflate(R.layout.y_dialog_wait, null, false);
        mDialogTextView = (FontTextView)mRootView.findViewById(com.priteria.meneotime.R.id.waitdialog_text);
        mDialogAnimationView = mRootView.findViewById(com.priteria.meneotime.R.id.waitdialog_image);
        // The image view in the layout must have an AnimationDrawable background, otherwise this
        // cast throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable)mDialogAnimationView.getBackground();
        animationDrawable.start();

        mDialog = new Dialog(mContext, com.priteria.meneotime.R.style.YWaitDialogBackground);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mRootView);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.YWaitDialogBackground);

        // Fixes the panel at 96 by 96 dp; for example, at density 2.75 this is 264 px on each
        // side.
        mRootView.setLayoutParams(new FrameLayout.LayoutParams(dip2px(96), dip2px(96)));
    }

    public void setMessage(CharSequence str) {
        mDialogTextView.setText(str);
    }

    public boolean isShowing() {
        return  mDialog.isShowing();
    }

    public void close() {
        if(isShowing()) mDialog.dismiss();
    }

    /**
     * Does nothing when the dialog is already visible, when the Context is not an Activity, or
     * when that Activity has been destroyed, which Android rejects as a window for a dialog.
     */
    public void show() {
        if(!isShowing() && mContext instanceof Activity) {
            if(!((Activity)mContext).isDestroyed()) mDialog.show();
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation, using the density from the
     * Context's resources rather than the stored metrics.
     */
    int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the instance so the caller can close it later.
     */
    public static ProgressDialog show(Context context, CharSequence message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }
}
