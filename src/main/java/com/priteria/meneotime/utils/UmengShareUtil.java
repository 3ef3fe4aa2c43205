/*
 * Four shareUmeng overloads each build a ShareDialog around the same R.mipmap.icon_desktop image,
 * show it, then restyle its window as a full-width bottom sheet. They differ only in the
 * description text and in an extra argument passed straight to a different ShareDialog
 * constructor. The window changes come after show(), which is the order used in every overload.
 * The class holds no state, so any overload can be called on its own.
 */
package com.priteria.meneotime.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.view.ShareDialog;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享通用类
 */
public class UmengShareUtil {
    //门店友盟分享
    public static void shareUmeng(Context context, Activity activity, String title, String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
        }
        // Every overload uses this same bitmap resource as the share image; only title,
        // description, URL and the extra ShareDialog argument vary.
        UMImage Image = new UMImage(context, R.mipmap.icon_desktop);
        ShareDialog shareDialog;
        // The description is fixed to Constant.STORE_SHARE_DESC here, unlike the five-argument
        // overload, which takes it from the caller.
        shareDialog = new ShareDialog(context, activity, title, Constant.STORE_SHARE_DESC, shareUrl, Image);

        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        // Widening to MATCH_PARENT and zeroing the decor padding lets the dialog span the whole
        // screen width; setAttributes pushes the changed params back to the window.
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        shareDialog.getWindow().setAttributes(lp);
        Window window = shareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // View.setBackground exists only from API 16 (JELLY_BEAN), so on older devices the dialog
        // keeps its default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.pupwindow));
        }
        // Bottom gravity anchors the full-width dialog to the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
    }


    //美好时光友盟分享
    public static void shareUmeng(Context context, Activity activity, String title, String content, String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
        }
        UMImage Image = new UMImage(context, R.mipmap.icon_desktop);
        ShareDialog shareDialog;
        // The caller's content becomes the share description instead of the fixed store text.
        shareDialog = new ShareDialog(context, activity, title, content, shareUrl, Image);

        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        shareDialog.getWindow().setAttributes(lp);
        Window window = shareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.pupwindow));
        }
        window.setGravity(Gravity.BOTTOM);
    }

    //我的手环友盟分享

    public static void shareUmeng(Context context, Activity activity, String title, String shareUrl,boolean isMyBandActivity) {
        if (TextUtils.isEmpty(shareUrl)) {
        }
        UMImage Image = new UMImage(context, R.mipmap.icon_desktop);
        ShareDialog shareDialog;
        // isMyBandActivity goes straight to ShareDialog; the rest of the setup matches the other
        // overloads.
        shareDialog = new ShareDialog(context, activity, title, Constant.STORE_SHARE_DESC, shareUrl, Image,isMyBandActivity);

        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        shareDialog.getWindow().setAttributes(lp);
        Window window = shareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.pupwindow));
        }
        window.setGravity(Gravity.BOTTOM);
    }





    //门店友盟分享
    public static void shareUmeng(Context context, Activity activity, String title, String shareUrl,int ishide) {
        if (TextUtils.isEmpty(shareUrl)) {
        }
        UMImage Image = new UMImage(context, R.mipmap.icon_desktop);
        ShareDialog shareDialog;
        // ishide is passed to a separate ShareDialog constructor; the window setup is the same as
        // in the other overloads.
        shareDialog = new ShareDialog(context, activity, title, Constant.STORE_SHARE_DESC, shareUrl, Image,ishide);

        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        shareDialog.getWindow().setAttributes(lp);
        Window window = shareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.pupwindow));
        }
        window.setGravity(Gravity.BOTTOM);
    }
}
