package com.priteria.meneotime.utils.pickerview.wheelView;

/**
 * 通用的滚轮适配器接口用于微调器的数据以显示。
 */

public interface WheelAdapter<T> {
    /**
     * 获取就会出现在元素数
     *
     * @return 项目的数目
     */
    int getItemsCount();

    /**
     * Gets wheel item
     *
     * @param index the item index
     * @return 给定的索引处的微调器项
     */
    T getItem(int index);

    /**
     * 获取元素的索引
     * @return 元素所在的位置
     */
    int indexOf(T o);
}
