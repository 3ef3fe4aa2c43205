// Stand-in for the Daguerre media picker (com.jay.daguerre): one picked picture or video.
package com.jay.daguerre.internal;

import java.io.Serializable;

public class MediaBean implements Serializable {
    private String path;
    private String videoPath;
    private boolean pic;
    private boolean video;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isPic() {
        return pic;
    }

    public void setPic(boolean pic) {
        this.pic = pic;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
