/*
 * Callback that receives three option indices when the wheels settle.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

/**
 * 功能：返回滚轮滚动结束的指标
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
