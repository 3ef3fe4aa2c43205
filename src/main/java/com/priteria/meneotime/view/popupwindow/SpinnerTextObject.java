/*
 * Holds one drop-down entry: the text that toString returns for display, plus an optional string
 * value and an optional integer value.
 */
package com.priteria.meneotime.view.popupwindow;

/**
 *  弹出下拉框上的信息实体类
 */
public class SpinnerTextObject {
    public String data = "";
    public String dataValue;
    public Integer dataIntValue;

    public SpinnerTextObject() {
    }

    @Override
    public String toString() {
        return data;
    }
}
