/*
 * Read-only holder for a response made of a success flag and one profile record in DataBean, with
 * name, icon, description, fan and focus counts and a live room id. No class here has setters, so
 * any field not filled from outside keeps its Java default: null, 0 or false. Check isSuccess and
 * getData for null before reading the record.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;

public class LiveAnchorCenterBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Only DataBean is Serializable, not the outer bean. Being a static nested class, it holds no
     * link to the outer object, and its fields are only String, int and boolean, so it can be
     * serialized on its own.
     */
    public static class DataBean implements Serializable {
        private String age;
        private String desc;
        private String liveCode;
        /**
         * sex is an int code, and no meaning for its values is defined here.
         */
        private int sex;
        private int fansNum;
        private int focousNum;
        private String icon;
        private int id;
        private int liveRoomId;
        private String name;
        private boolean focus;

        public String getAge() {
            return age;
        }

        public String getDesc() {
            return desc;
        }

        public String getLiveCode() {
            return liveCode;
        }

        public int getSex() {
            return sex;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFocousNum() {
            return focousNum;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getLiveRoomId() {
            return liveRoomId;
        }

        public String getName() {
            return name;
        }

        public boolean isFocus() {
            return focus;
        }
    }
}
