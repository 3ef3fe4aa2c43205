/*
 * Adds day and month strings to a PresaleClendarListBean.DataBean.RowsBean row, so one object
 * carries the row's fields and both strings.
 */
package com.pelmelin.model;

import com.priteria.meneotime.entity.PresaleClendarListBean;

public class PresaleClendarDateItem extends PresaleClendarListBean.DataBean.RowsBean {
    private String day;
    private String month;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
