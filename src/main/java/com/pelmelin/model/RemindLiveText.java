/*
 * Extends RemindLive with one extra text line, stored and returned unchanged.
 */
package com.pelmelin.model;

public class RemindLiveText extends RemindLive {

    public String getLineText() {
        return lineText;
    }

    public void setLineText(String lineText) {
        this.lineText = lineText;
    }

    private String lineText;

}
