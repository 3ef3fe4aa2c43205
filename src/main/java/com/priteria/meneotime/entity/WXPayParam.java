package com.priteria.meneotime.entity;

public class WXPayParam {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int appid;
        private String noncestr;
        private int partnerid;
        private int prepayid;
        private String sign;
        private long timestamp;

        public int getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getPartnerid() {
            return partnerid;
        }

        public int getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
