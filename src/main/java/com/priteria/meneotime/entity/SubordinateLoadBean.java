/*
 * Holds a success flag and one profile record with two counters, text and image fields, an id and
 * a focus flag. The class never assigns a field, so each keeps its Java default unless written
 * reflectively; focus therefore reads false when absent.
 */
package com.priteria.meneotime.entity;

public class SubordinateLoadBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int attNum;
        private String content;
        private int dynamicNum;
        /**
         * The field name is spelled as it stands; its getter keeps the same spelling, so renaming
         * either one changes the property that reflective code looks for.
         */
        private String goodAtIntorduction;
        private String icon;
        private int id;
        private String image;
        private String introduce;
        private String name;
        private boolean focus;

        public int getAttNum() {
            return attNum;
        }

        public String getContent() {
            return content;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public String getGoodAtIntorduction() {
            return goodAtIntorduction;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public boolean isFocus() {
            return focus;
        }
    }
}
