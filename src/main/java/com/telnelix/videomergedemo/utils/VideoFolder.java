/*
 * Serializable record of a video folder with its name, path, cover item and list of videos.
 */
package com.telnelix.videomergedemo.utils;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoFolder implements  Serializable {
    public String name;
    public String path;
    public VideoItem cover;
    public ArrayList<VideoItem> videos;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Folders are equal when both path and name match ignoring case, so these fields must be
        // non-null here; an object of another type fails the cast and falls back to identity
        // comparison.
        try {
            VideoFolder other = (VideoFolder) o;
            return (this.path.equalsIgnoreCase(other.path))&&(this.name.equalsIgnoreCase(other.name));
        }catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
