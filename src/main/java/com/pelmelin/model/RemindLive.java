/*
 * Plain holder with an id, an image path, a type class string and a boolean flag, all read and
 * written through accessors without checks.
 */
package com.pelmelin.model;

public class RemindLive {

    /**
     * False until setRemind is called; isRemind returns it.
     */
    private boolean isRemind;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    private String imagePath;

    public String getTypeClass() {
        return typeClass;
    }

    public void setTypeClass(String typeClass) {
        this.typeClass = typeClass;
    }

    private String typeClass;

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;
}
