/*
 * Extends FollowFashion with a video URL. The constructor calls setType(1), so every new instance
 * starts as type 1.
 */
package com.pelmelin.model;

public class FollowFashionVideo extends FollowFashion {
    private String videoUrl;

    public FollowFashionVideo() {
        setType(1);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
