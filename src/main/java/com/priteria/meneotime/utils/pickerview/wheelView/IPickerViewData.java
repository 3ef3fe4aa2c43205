package com.priteria.meneotime.utils.pickerview.wheelView;

/**
 * 用于设置和操作微调器的接口。
 */

public interface IPickerViewData {
    /**
     * 获取PickerView的文本来显示。
     */
    String getPickerViewText();
}
