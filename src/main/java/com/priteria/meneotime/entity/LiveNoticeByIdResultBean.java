package com.priteria.meneotime.entity;

import java.util.List;

/**
 * One page of an anchor's rooms (liveRoom/getLiveNoticeById), in the live list's row bean.
 */
public class LiveNoticeByIdResultBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private List<LiveListShowBean> rows;

        public List<LiveListShowBean> getRows() {
            return rows;
        }
    }
}
