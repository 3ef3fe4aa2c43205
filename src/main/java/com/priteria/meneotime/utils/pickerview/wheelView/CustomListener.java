/*
 * Callback that receives a view so callers can set up its layout.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

import android.view.View;

/**
 * 功能：自定义监听
 */

public interface CustomListener {
    void customLayout(final View view);
}
