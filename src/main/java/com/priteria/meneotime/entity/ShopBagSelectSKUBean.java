/*
 * Holds one data object with a goodsSKUList of colour entries, each with a gid, covers and a
 * childrenList of size entries. Both levels carry a check flag with a setter, and nothing here
 * ties them together. Checking a colour neither checks nor clears its sizes, and checking one
 * entry leaves the others unchanged, so any single-selection rule lives with the caller.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class ShopBagSelectSKUBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsSKUListBean> goodsSKUList;

        public List<GoodsSKUListBean> getGoodsSKUList() {
            return goodsSKUList;
        }

        /**
         * One colour entry; its sizes are held in childrenList.
         */
        public static class GoodsSKUListBean {
            private List<ChildrenListBean> childrenList;
            private String color;
            private List<String> covers;
            private int gid;
            private boolean check;

            public List<ChildrenListBean> getChildrenList() {
                return childrenList;
            }

            public String getColor() {
                return color;
            }

            public List<String> getCovers() {
                return covers;
            }

            public int getGid() {
                return gid;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Sets only this entry's flag, and the other entries in goodsSKUList keep theirs.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * One size option under a colour. goodsSKUId and id are separate ints.
             */
            public static class ChildrenListBean {
                private String size;
                private boolean check;
                private int goodsSKUId;
                private int id;
                private int num;

                public String getSize() {
                    return size;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * Changes only this size's flag. The parent colour's check is left as it was.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }

                public int getGoodsSKUId() {
                    return goodsSKUId;
                }

                public int getId() {
                    return id;
                }

                /**
                 * num has no setter, so it is only read here.
                 */
                public int getNum() {
                    return num;
                }
            }
        }
    }
}
