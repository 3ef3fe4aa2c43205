/*
 * Holds one joined recording as RecordDao writes it to a row: its name, format, file path and clip
 * break points.
 */
package com.telnelix.videomergedemo.bean;

import java.util.List;

public class RecordDetail {
    /**
     * End points of the clips in milliseconds; RecordDao joins them with commas and stores null as
     * an empty string.
     */
    private List<Integer> flags;
    private String format;
    private String name;
    private String path;

    public List<Integer> getFlags() {
        return flags;
    }

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setFlags(List<Integer> flags) {
        this.flags = flags;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
