/*
 * Wraps one ObjBean describing a player entry. It holds an id, name, description, an int begin, a
 * live code, a play URL, a wide cover, and the owner's id, name and icon. It also has two flags,
 * focus and focusOrFans. Only focus has a setter. getObj returns null when unset.
 */
package com.priteria.meneotime.entity;

public class HomePlayerListBean {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * begin is an int, not a long like the time fields in other beans, and no unit is fixed
         * here.
         */
        private int begin;
        private String desc;
        private int id;
        private String liveCode;
        private String name;
        private String ownIcon;
        private int ownId;
        private String ownName;
        private String playUrl;
        private String wideCover;
        /**
         * setFocus changes focus alone, and focusOrFans is a separate read-only flag that does not
         * follow it. After setFocus(false), isFocusOrFans() still returns its earlier value.
         */
        private boolean focus;
        private boolean focusOrFans;

        public int getBegin() {
            return begin;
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

        public String getName() {
            return name;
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

        public String getWideCover() {
            return wideCover;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        public boolean isFocusOrFans() {
            return focusOrFans;
        }
    }
}
