/*
 * Callback that receives the index of the selected wheel item.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

/**
 * 功能：滚轮选择回调监听
 */

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
