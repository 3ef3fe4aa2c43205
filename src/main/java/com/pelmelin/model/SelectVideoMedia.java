/*
 * Extends SelectMedia with a thumbnail string, a raw length stored as a long and a display length
 * stored as a string.
 */
package com.pelmelin.model;

public class SelectVideoMedia extends SelectMedia {

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    private String thumbnail;

    public long getRawTimeLength() {
        return rawTimeLength;
    }

    public void setRawTimeLength(long rawTimeLength) {
        this.rawTimeLength = rawTimeLength;
    }

    /**
     * rawTimeLength and timeLength are set separately; neither is derived from the other here.
     */
    private long rawTimeLength;

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    private String timeLength;
}
