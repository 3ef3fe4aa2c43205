/*
 * Callback fired with no arguments when the selected time changes.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

/**
 * 功能：日期选择
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
