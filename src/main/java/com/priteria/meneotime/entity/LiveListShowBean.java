/*
 * Mutable display record that adds cover, liveId, notice name, goods list, look count, start time
 * and title to LiveListShowNewBean through plain getters and setters. Its field types match those
 * on LiveListBean's notice entry, so values can be copied across without conversion.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class LiveListShowBean extends com.priteria.meneotime.entity.LiveListShowNewBean {
    private String cover;
    private int liveId;
    private String liveNoticeName;
    private List<LiveRecommendListBean> liveRecommendList;
    private int lookNum;
    private long startTime;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLiveNoticeName() {
        return liveNoticeName;
    }

    public void setLiveNoticeName(String liveNoticeName) {
        this.liveNoticeName = liveNoticeName;
    }

    public List<LiveRecommendListBean> getLiveRecommendList() {
        return liveRecommendList;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the passed list show
     * through this bean.
     */
    public void setLiveRecommendList(List<LiveRecommendListBean> liveRecommendList) {
        this.liveRecommendList = liveRecommendList;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * TYPE_LIVE is a compile-time constant, so its value 1 is copied into each class that reads
     * it; changing it means recompiling those classes too.
     */
    public static final int TYPE_LIVE = 1;
}
