/*
 * Wraps a PopupWindow holding a share entry and a details entry; the constructor builds it once
 * from a layout, and show() drops it down under an anchor view. Clicks on either entry reach
 * onShare or onDetails through ButterKnife, notify the optional listener and then dismiss the
 * popup. createShopMoreWindow hands out only the inner PopupWindow, whose click handlers still
 * call back into this wrapper.
 */
package com.pelmelin.window;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;

public class ShopMoreWindow {

    private PopupWindow popupWindow;

    private Context mContext;

    private OnShopMoreWindowClickListener onShopMoreWindowClickListener;


    public ShopMoreWindow(Context context) {
        mContext = context;

        // build() reads mContext, so it must run after the assignment above.
        build();
    }


    public void setOnShopMoreWindowClickListener(OnShopMoreWindowClickListener onShopMoreWindowClickListener) {
        this.onShopMoreWindowClickListener = onShopMoreWindowClickListener;
    }

    private void build() {
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.y_popupwindow_shopmore, null, false);
        popupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Decodes the background bitmap anew for every window built.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.popupwindow_background)));
        popupWindow.setAnimationStyle(R.style.Y_ShopMore);
        ButterKnife.bind(this, mRootView);
    }

    @OnClick(R.id.y_shopmore_share)
    void onShare() {
        // The listener may be unset or null, so the callback is skipped rather than failing; the
        // popup closes either way.
        if (onShopMoreWindowClickListener != null) {
            onShopMoreWindowClickListener.onShareClick();
        }
        close();
    }

    @OnClick(R.id.y_shopmore_shop)
    void onDetails() {
        if (onShopMoreWindowClickListener != null) {
            onShopMoreWindowClickListener.onDetailsClick();
        }
        close();
    }

    public void close() {
        // Dismisses only when shown, so close() does nothing on a popup that is already hidden.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show(View view) {
        popupWindow.showAsDropDown(view);
    }

    public static final PopupWindow createShopMoreWindow(final Context context, final OnShopMoreWindowClickListener onShopMoreWindowClickListener) {
        ShopMoreWindow shopMoreWindow = new ShopMoreWindow(context);
        shopMoreWindow.setOnShopMoreWindowClickListener(onShopMoreWindowClickListener);
        return shopMoreWindow.popupWindow;
    }

    public interface OnShopMoreWindowClickListener {
        void onShareClick();

        void onDetailsClick();
    }
}
