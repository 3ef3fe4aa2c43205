/*
 * A read-only pair of a name and an int type.
 */
package com.pelmelin.model;

public class SerachTabResult {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
