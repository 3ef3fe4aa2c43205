/*
 * Callback that receives the Date built from the current selection.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

import java.util.Date;

/**
 * 选择监听器
 */

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
