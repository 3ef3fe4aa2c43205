/*
 * Describes one join job as an ordered list of clip paths and an output path, and is made only
 * through its Builder. FfmpegManager joins the clips in this list's order.
 */
package com.telnelix.videomergedemo.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Which clips to join, in order, and where to write the result.
 */
public class VideoStitchingRequest {

    private final List<String> inputVideoFilePath;
    private final String outputPath;

    private VideoStitchingRequest(Builder builder) {
        inputVideoFilePath = builder.inputVideoFilePath;
        outputPath = builder.outputPath;
    }

    public List<String> getInputVideoFilePath() {
        return inputVideoFilePath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public static class Builder {
        /**
         * Starts empty, so a request built without clips is rejected by FfmpegManager before any
         * output is opened.
         */
        private List<String> inputVideoFilePath = new ArrayList<>();
        /**
         * Stays null unless set; the request itself does not check it.
         */
        private String outputPath;

        public Builder inputVideoFilePath(List<String> paths) {
            // Copies the list, so later changes to the caller's list do not affect this request.
            inputVideoFilePath = new ArrayList<>(paths);
            return this;
        }

        public Builder outputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public VideoStitchingRequest build() {
            return new VideoStitchingRequest(this);
        }
    }
}
