/*
 * Holds a response with a success flag, a message and a list of address entries. The outer class
 * has getters only. DataBean alone is Serializable and has one setter, for its check flag, so an
 * entry can be serialized on its own and marked selected in place.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;
import java.util.List;

public class AddrResultBean {
    private List<DataBean> data;
    private boolean success;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * With no serialVersionUID declared, the JVM derives one from the class shape, so changing its
     * fields changes that id.
     */
    public static class DataBean implements Serializable {
        /**
         * The three area values are kept as raw strings; nothing here parses them.
         */
        private String areaFirst;
        private String areaSecond;
        private String areaThree;
        private int def;
        private int id;
        private String name;
        private String phone;
        private String userAddress;
        /**
         * The only field with a setter; it defaults to false.
         */
        private boolean check;

        public String getAreaFirst() {
            return areaFirst;
        }

        public String getAreaSecond() {
            return areaSecond;
        }

        public String getAreaThree() {
            return areaThree;
        }

        public int getDef() {
            return def;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
