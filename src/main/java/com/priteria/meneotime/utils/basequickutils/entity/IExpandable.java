package com.priteria.meneotime.utils.basequickutils.entity;

import java.util.List;

/**
 * An item that can be expanded to show its sub-items, sitting at a given level.
 */
public interface IExpandable<T> {

    /**
     * 设置展开状态
     *
     * @param expand 是否展开
     */
    void setExpanded(boolean expand);

    /**
     * 是否已展开
     *
     * @return
     */
    boolean isExpanded();

    /**
     * 层级
     *
     * @return
     */
    int getLevel();

    /**
     * 子项列表
     *
     * @return
     */
    List<T> getSubItems();

}
