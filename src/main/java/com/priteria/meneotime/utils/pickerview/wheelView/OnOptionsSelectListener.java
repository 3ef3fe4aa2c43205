/*
 * Callback that receives three chosen option indices and the triggering view.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

import android.view.View;

/**
 * 功能：选择监听回调
 */

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
