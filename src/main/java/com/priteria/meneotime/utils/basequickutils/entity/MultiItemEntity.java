/*
 * Marks an entity whose item kind comes from getItemType.
 */
package com.priteria.meneotime.utils.basequickutils.entity;

public interface MultiItemEntity {
    int getItemType();
}
