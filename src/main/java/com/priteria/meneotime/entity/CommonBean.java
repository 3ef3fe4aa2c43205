/*
 * Serializable general-purpose bean that combines a status (success, msg) with shop details, a
 * year and month pair, an annotation, a check flag and a request id. The shop, date, annotation
 * and check fields have getters and setters. msg and success have getters only, and requestId has
 * a setter only.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape. Adding
 * or removing a field therefore changes it, and older serialized data will no longer read.
 */
public class CommonBean implements Serializable {
    private String annotation;
    /**
     * year and month are Strings, so no range check applies; any text set is stored as given.
     */
    private String month;
    private String msg;
    private String shopIcon;
    private int shopId;
    private String shopInfo;
    private String shopName;
    private String year;
    /**
     * check starts false and changes only through setCheck; it is independent of success.
     */
    private boolean check;
    private boolean success;
    private int requestId;

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMsg() {
        return msg;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(String shopInfo) {
        this.shopInfo = shopInfo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
