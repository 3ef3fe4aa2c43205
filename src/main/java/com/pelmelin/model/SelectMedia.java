/*
 * An abstract base for a picked media item with a classification, an index, a path, an enable flag
 * and a creation time. Its natural order sorts by createTime alone, so two items with the same
 * createTime compare as equal, and a TreeSet keeps only one of them.
 */
package com.pelmelin.model;

public abstract class SelectMedia implements Comparable<SelectMedia> {
    private String classification;
    private int index;
    private String path;
    private boolean enable;
    /**
     * createTime has a setter but no getter; only compareTo reads it.
     */
    private long createTime;

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Newest first: a larger createTime sorts before a smaller one.
     */
    @Override
    public int compareTo(SelectMedia other) {
        // The arguments are swapped against the usual order: with this at 100 and other at 200,
        // compare(200, 100) gives 1, so this sorts after; equal times give 0.
        return Long.compare(other.createTime, createTime);
    }
}
