/*
 * Read-only tree for a list response: a success flag, then data holding rows, and each row holding
 * one list of notice entries and one list of room entries. Notice entries carry a start time and a
 * nested list of LiveRecommendListBean goods; room entries carry a look count and a play URL.
 * Object fields default to null at every level, so walk the tree with null checks, from getData
 * through getRows to each inner list.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class LiveListBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * A row keeps notices and rooms as two separate lists with no index link between them, so
         * their lengths need not match and position i in one says nothing about position i in the
         * other.
         */
        public static class RowsBean {
            private List<LiveNoticeListBean> liveNoticeList;
            private List<LiveRoomInfoListBean> liveRoomInfoList;

            public List<LiveNoticeListBean> getLiveNoticeList() {
                return liveNoticeList;
            }

            public List<LiveRoomInfoListBean> getLiveRoomInfoList() {
                return liveRoomInfoList;
            }

            /**
             * Notice entry. Its goods list reuses the top-level LiveRecommendListBean type rather
             * than a nested class, so the same goods objects can be handed to
             * LiveListShowBean.setLiveRecommendList without conversion.
             */
            public static class LiveNoticeListBean {
                private String cover;
                private String icon;
                private String liveCode;
                private int liveId;
                private List<LiveRecommendListBean> liveRecommendList;
                private String name;
                private int ownId;
                /**
                 * startTime is a long, wide enough to hold a millisecond timestamp; no unit is
                 * stated here.
                 */
                private long startTime;
                private String title;
                /**
                 * focusOrFans has no setter here, unlike focus on LiveListRoomsBean, so this
                 * object's value cannot be changed after it is filled.
                 */
                private boolean focusOrFans;

                public String getCover() {
                    return cover;
                }

                public String getIcon() {
                    return icon;
                }

                public String getLiveCode() {
                    return liveCode;
                }

                public int getLiveId() {
                    return liveId;
                }

                public List<LiveRecommendListBean> getLiveRecommendList() {
                    return liveRecommendList;
                }

                public String getName() {
                    return name;
                }

                public int getOwnId() {
                    return ownId;
                }

                public long getStartTime() {
                    return startTime;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isFocusOrFans() {
                    return focusOrFans;
                }
            }

            /**
             * Room entry in a row. Both this and the notice entry carry liveCode, ownId and cover,
             * but the room uses id where the notice uses liveId, so code matching the two must
             * compare id with liveId.
             */
            public static class LiveRoomInfoListBean {
                /**
                 * begin is an int whose values are not interpreted anywhere in this class.
                 */
                private int begin;
                private String cover;
                private String desc;
                private int id;
                private String liveCode;
                /**
                 * lookNum is an int count as received; nothing here bounds it or checks it for
                 * negative values.
                 */
                private int lookNum;
                private String ownIcon;
                private int ownId;
                private String ownName;
                /**
                 * playUrl is stored as received; nothing here checks it for null or format before
                 * a caller uses it.
                 */
                private String playUrl;
                private boolean focusOrFans;

                public int getBegin() {
                    return begin;
                }

                public String getCover() {
                    return cover;
                }

                public String getDesc() {
                    return desc;
                }

                public int getId() {
                    return id;
                }

                public String getLiveCode() {
                    return liveCode;
                }

                public int getLookNum() {
                    return lookNum;
                }

                public String getOwnIcon() {
                    return ownIcon;
                }

                public int getOwnId() {
                    return ownId;
                }

                public String getOwnName() {
                    return ownName;
                }

                public String getPlayUrl() {
                    return playUrl;
                }

                public boolean isFocusOrFans() {
                    return focusOrFans;
                }
            }
        }
    }
}
