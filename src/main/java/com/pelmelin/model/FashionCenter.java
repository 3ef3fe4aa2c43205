/*
 * Opens FashionCenterActivity when the given id equals the id from WebPageModule.getUserId_2, and
 * FashionCenterOtherActivity otherwise. It also declares a three-callback header listener.
 */
package com.pelmelin.model;

import android.content.Context;

import com.priteria.meneotime.WebPageModule;
import com.pelmelin.activity.FashionCenterActivity;
import com.pelmelin.activity.FashionCenterOtherActivity;

/**
 * 时尚志个人中心
 */

public class FashionCenter {


    /**
     * 跳转个人中心
     */
    public static final void startFashionCenterActivity(Context context, String userId) {
        String currentUserId = WebPageModule.getUserId_2();
        // equals is called on the stored id, so a null from getUserId_2 throws a
        // NullPointerException. A null userId just opens the other screen.
        if (currentUserId.equals(userId)) {
            FashionCenterActivity.startFashionCenter(context,userId);

        } else {
            FashionCenterOtherActivity.startFashionOtherCenter(context,userId);
        }
    }

    /**
     * 个人资料的回调
     */
    public interface OnHeadActionListener {

        void onNoteClick();
        void onCollection();
        void onPraise();

    }


}
