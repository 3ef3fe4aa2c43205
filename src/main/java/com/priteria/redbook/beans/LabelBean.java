package com.priteria.redbook.beans;

import java.io.Serializable;

/**
 * The data of one label put on a picture: its text, an extra value and its kind.
 */
public class LabelBean implements Serializable {
    public String text;
    public String extra;
    public LabelEnum type;

    public LabelBean(String text, String extra, LabelEnum type) {
        this.text = text;
        this.extra = extra;
        this.type = type;
    }

    public String getText() {
        return text;
    }
}
