/*
 * Mutable filter option with an int id, a name and a check flag, all readable and writable. check
 * starts false, and name stays null until set.
 */
package com.priteria.meneotime.entity;

public class FilterItemListBean {
    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
