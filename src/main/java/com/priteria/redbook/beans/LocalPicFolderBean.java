/*
 * Describes a local picture folder by name, path, cover picture and picture list. Two folders are
 * equal when their paths match.
 */
package com.priteria.redbook.beans;

import android.text.TextUtils;

import java.util.List;

public class LocalPicFolderBean {
    public String name;
    public String path;
    public LocalPicBean cover;
    public List<LocalPicBean> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public LocalPicBean getCover() {
        return cover;
    }

    public void setCover(LocalPicBean cover) {
        this.cover = cover;
    }

    public List<LocalPicBean> getImages() {
        return images;
    }

    public void setImages(List<LocalPicBean> images) {
        this.images = images;
    }

    /**
     * Any other LocalPicFolderBean with the same path is equal, including when both paths are
     * null. Any other type throws ClassCastException, which is logged and then falls back to
     * identity equality.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        try {
            LocalPicFolderBean other_folder = (LocalPicFolderBean) other;
            return TextUtils.equals(other_folder.path, this.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(other);
    }
}
