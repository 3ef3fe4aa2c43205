/*
 * Holds a success flag and one user profile record: display strings such as badge, desc, icon,
 * label and name, an id, a score and many int counters. The class never assigns a field, so every
 * counter reads 0 and every string null until the record is filled reflectively. The getters only
 * return stored values; nothing here totals or checks the counters.
 */
package com.priteria.meneotime.entity;

public class UserLoadBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String badge;
        private int collectionNum;
        private int couponNum;
        private String desc;
        private int dynamicNum;
        private int fansNum;
        private int favourNum;
        /**
         * Spelled as it stands, together with getFocousNum(); reflective readers match that
         * spelling.
         */
        private int focousNum;
        private String icon;
        private int id;
        private String label;
        private String name;
        /**
         * Four separate per-state order counts; none is derived from another or summed here.
         */
        private int orderWaitCommentNum;
        private int orderWaitPayNum;
        private int orderWaitReceiveNum;
        private int orderWaitSendNum;
        private int recordNum;
        private int remindNum;
        private int score;
        /**
         * A boolean, while isRead below is an int; the class gives isRead's values no meaning, so
         * callers must not treat it as a flag without checking its source.
         */
        private boolean focus;
        private int isRead;

        public String getBadge() {
            return badge;
        }

        public int getCollectionNum() {
            return collectionNum;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public String getDesc() {
            return desc;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFavourNum() {
            return favourNum;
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

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getOrderWaitCommentNum() {
            return orderWaitCommentNum;
        }

        public int getOrderWaitPayNum() {
            return orderWaitPayNum;
        }

        public int getOrderWaitReceiveNum() {
            return orderWaitReceiveNum;
        }

        public int getOrderWaitSendNum() {
            return orderWaitSendNum;
        }

        public int getRecordNum() {
            return recordNum;
        }

        public int getRemindNum() {
            return remindNum;
        }

        public int getScore() {
            return score;
        }

        public boolean isFocus() {
            return focus;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
