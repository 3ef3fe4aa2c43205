/*
 * Read-only holder for one activity event entry. It has six private fields and getters only, with
 * no setters and no constructor. A new instance returns null for every String and 0 for type.
 */
package com.priteria.meneotime.entity;

public class ClientActivityEventBean {
    private String content;
    private String image;
    /**
     * isUse is a String rather than a boolean, so it holds text and is not a true/false flag.
     */
    private String isUse;
    private String name;
    private String topObj;
    private int type;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getName() {
        return name;
    }

    public String getTopObj() {
        return topObj;
    }

    public int getType() {
        return type;
    }
}
