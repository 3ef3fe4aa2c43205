package com.priteria.redbook.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A finished picture: its file, the labels put on it and the size of the view they were placed
 * in (label coordinates are relative to that size).
 */
public class PictureProcessFinishBean implements Serializable {
    public String path;
    public List<AddedLabelInfoBean> labelInfo;
    public int viewWidth;
    public int viewHeight;
}
