/*
 * Paged list response: data carries pageNumber, totalNum and rows, and each row has a liveroom
 * list of LiveListRoomMoreBean and an other list of groups. Each group carries a sort int, a type
 * string and its own list of LiveListRoomsBean. Nothing here orders the groups by sort, so callers
 * that need that order must sort them.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class LiveListResultNewBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * pageNumber and totalNum are stored as received; nothing here checks the size of rows
         * against them.
         */
        private int pageNumber;
        private List<RowsBean> rows;
        private int totalNum;

        public int getPageNumber() {
            return pageNumber;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public static class RowsBean {
            private List<LiveListRoomMoreBean> liveroom;
            private List<OtherBean> other;

            public List<LiveListRoomMoreBean> getLiveroom() {
                return liveroom;
            }

            public List<OtherBean> getOther() {
                return other;
            }

            public static class OtherBean {
                private List<LiveListRoomsBean> liveRooms;
                private int sort;
                private String type;

                public List<LiveListRoomsBean> getLiveRooms() {
                    return liveRooms;
                }

                public int getSort() {
                    return sort;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
