/*
 * Holds a success flag and a DataBean whose single field is a server address string; getData may
 * be null, so check it before reading getServerAddress.
 */
package com.priteria.meneotime.entity;

public class LiveGetServerUrl {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String serverAddress;

        public String getServerAddress() {
            return serverAddress;
        }
    }
}
