/*
 * Bundles a GoodsCommentInfo, a list of path strings and a comment text into one holder. The
 * values are only stored and returned, without validation, so each stays null until its setter
 * runs, and the list is kept by reference.
 */
package com.pelmelin.model;

import java.util.List;

public class CreateCommentInfo {

    private GoodsCommentInfo goodsCommentInfo;
    private List<String> stringPath;
    private String commentText;

    public GoodsCommentInfo getGoodsCommentInfo() {
        return goodsCommentInfo;
    }

    public void setGoodsCommentInfo(GoodsCommentInfo goodsCommentInfo) {
        this.goodsCommentInfo = goodsCommentInfo;
    }

    public List<String> getStringPath() {
        return stringPath;
    }

    public void setStringPath(List<String> stringPath) {
        this.stringPath = stringPath;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}
