package com.telnelix.videomergedemo.bean;

/**
 * Recording settings handed to the record kit: frame rate, bitrates (kbit/s), codec, profile,
 * encode method and resolution index.
 */
public class ShortVideoConfig {
    public int fps;
    public int videoBitrate;
    public int audioBitrate;
    public int encodeType;
    public int encodeProfile;
    public int encodeMethod;
    public int resolution;
}
