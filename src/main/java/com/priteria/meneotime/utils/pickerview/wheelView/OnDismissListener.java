/*
 * Dismissal callback that receives an Object argument with no stated type.
 */
package com.priteria.meneotime.utils.pickerview.wheelView;

/**
 * 选择取消接口回调
 */

public interface OnDismissListener {
    void onDismiss(Object o);
}
