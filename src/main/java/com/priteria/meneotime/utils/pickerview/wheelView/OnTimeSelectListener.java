/*
 * Callback that receives the chosen Date together with the triggering view.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date,View v);
}
