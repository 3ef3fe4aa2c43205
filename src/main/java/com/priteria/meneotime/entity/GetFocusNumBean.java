/*
 * Read-only holder wrapping one DataBean with two int values, fansId and focusId. getData returns
 * null when unset.
 */
package com.priteria.meneotime.entity;

public class GetFocusNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int fansId;
        private int focusId;

        public int getFansId() {
            return fansId;
        }

        public int getFocusId() {
            return focusId;
        }
    }
}
