/*
 * Serializable tree describing a styled set of pictures with text labels placed on them. The
 * entity holds a list of PictureBean, and each PictureBean holds an image string and a list of
 * LabBean. Every class in the tree implements Serializable so the whole structure can go through
 * Java serialization, which also needs the list objects put into it to be serializable. Each
 * toString calls the next level's, so printing the root dumps every picture and label.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;
import java.util.List;

public class LableViewBaseEntity implements Serializable {

    /**
     * Stored separately from picture; nothing here keeps it equal to picture.size().
     */
    private int imgNum;
    private String styleName;
    private String styleId;
    /**
     * Null until setPicture runs, so callers walking the tree should check each list for null.
     */
    private List<PictureBean> picture;

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    @Override
    public String toString() {
        return "LableViewBaseEntity{" +
                "imgNum=" + imgNum +
                ", styleName='" + styleName + '\'' +
                ", styleId='" + styleId + '\'' +
                ", picture=" + picture +
                '}';
    }

    /**
     * Static nested, so a PictureBean can be built and serialized without an enclosing entity
     * instance.
     */
    public static class PictureBean implements Serializable {

        /**
         * The image is kept as a string; the labels in lab belong to this image.
         */
        private String img;
        private List<LabBean> lab;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<LabBean> getLab() {
            return lab;
        }

        public void setLab(List<LabBean> lab) {
            this.lab = lab;
        }

        @Override
        public String toString() {
            return "PictureBean{" +
                    "img='" + img + '\'' +
                    ", lab=" + lab +
                    '}';
        }

        /**
         * One label on a picture: its text, an id, coordinates as doubles, and three more values
         * kept as strings.
         */
        public static class LabBean implements Serializable {

            private String labText;
            private String sepLeft;
            /**
             * Coordinates default to 0.0 when absent; this class sets neither their units nor
             * their origin.
             */
            private double pointX;
            private String sepTop;
            private double pointY;
            /**
             * Kept as free text; no set of allowed values is enforced here.
             */
            private String isLeftOrRight;
            private String id;

            public String getLabText() {
                return labText;
            }

            public void setLabText(String labText) {
                this.labText = labText;
            }

            public String getSepLeft() {
                return sepLeft;
            }

            public void setSepLeft(String sepLeft) {
                this.sepLeft = sepLeft;
            }

            public double getPointX() {
                return pointX;
            }

            public void setPointX(double pointX) {
                this.pointX = pointX;
            }

            public String getSepTop() {
                return sepTop;
            }

            public void setSepTop(String sepTop) {
                this.sepTop = sepTop;
            }

            public double getPointY() {
                return pointY;
            }

            public void setPointY(double pointY) {
                this.pointY = pointY;
            }

            public String getIsLeftOrRight() {
                return isLeftOrRight;
            }

            public void setIsLeftOrRight(String isLeftOrRight) {
                this.isLeftOrRight = isLeftOrRight;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public String toString() {
                return "LabBean{" +
                        "labText='" + labText + '\'' +
                        ", sepLeft='" + sepLeft + '\'' +
                        ", pointX=" + pointX +
                        ", sepTop='" + sepTop + '\'' +
                        ", pointY=" + pointY +
                        ", isLeftOrRight='" + isLeftOrRight + '\'' +
                        ", id='" + id + '\'' +
                        '}';
            }
        }
    }
}
