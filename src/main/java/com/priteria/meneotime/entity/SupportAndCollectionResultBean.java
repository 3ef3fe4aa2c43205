/*
 * Holds a list of records, with no success flag, each joining a class name, a long ctime, a name,
 * a focus flag, a nested t record and a user record. The t record carries content, a type id and a
 * dynamic record with banner addresses and an id. Reading a banner walks
 * getData().get(i).getT().getDynamic().getBanners(), and every link of it can be null, since the
 * class never assigns a field.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class SupportAndCollectionResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String className;
        private long ctime;
        private String name;
        /**
         * Field named by one letter; its type is the nested TBean below.
         */
        private TBean t;
        private UserBean user;
        private boolean focus;

        public String getClassName() {
            return className;
        }

        public long getCtime() {
            return ctime;
        }

        public String getName() {
            return name;
        }

        public TBean getT() {
            return t;
        }

        public UserBean getUser() {
            return user;
        }

        public boolean isFocus() {
            return focus;
        }

        public static class TBean {
            private String content;
            private DynamicBean dynamic;
            /**
             * A plain int; no values are interpreted here.
             */
            private int typeId;

            public String getContent() {
                return content;
            }

            public DynamicBean getDynamic() {
                return dynamic;
            }

            public int getTypeId() {
                return typeId;
            }

            public static class DynamicBean {
                private List<String> banners;
                private int id;

                public List<String> getBanners() {
                    return banners;
                }

                public int getId() {
                    return id;
                }
            }
        }

        /**
         * Carries only display text and an icon address, with no id field.
         */
        public static class UserBean {
            private String badge;
            private String icon;
            private String label;
            private String name;

            public String getBadge() {
                return badge;
            }

            public String getIcon() {
                return icon;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }
        }
    }
}
