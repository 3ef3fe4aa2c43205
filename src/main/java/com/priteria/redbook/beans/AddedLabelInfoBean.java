/*
 * Serializable record of a placed label: its style, its x/y position and any number of LabelBean
 * entries passed as varargs.
 */
package com.priteria.redbook.beans;

import java.io.Serializable;

public class AddedLabelInfoBean implements Serializable {
    public int style;
    public LabelBean[] labelData;
    public float x;
    public float y;

    public AddedLabelInfoBean(int style, float x, float y, LabelBean... labelData) {
        this.style = style;
        this.labelData = labelData;
        this.x = x;
        this.y = y;
    }
}
