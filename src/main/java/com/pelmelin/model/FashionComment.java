/*
 * Holds one page of comments and a total count. Each top-level comment (Data) carries its author,
 * like state and a list of replies (ChildData). Each reply has its own author and a second user
 * record, EitUser, of id and name. Nothing here fills or checks the fields, so missing reply
 * fields leave nulls, zeros and false.
 */
package com.pelmelin.model;

import java.util.List;

public class FashionComment {
    private List<Data> data;
    /**
     * A separate count from the reply; nothing here ties it to the size of data.
     */
    private int totalCount;

    public List<Data> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * One reply under a comment, with its own author and like fields.
     */
    public static class ChildData {
        private String content;
        /**
         * A long timestamp whose unit is not set here.
         */
        private long ctime;
        private EitUser eitUser;
        private int id;
        /**
         * In replies support is text and twoSupport is a boolean, unlike Data where support is a
         * boolean; read each by its own type.
         */
        private String support;
        private int supportNum;
        private User user;
        private boolean twoSupport;

        public String getContent() {
            return content;
        }

        public long getCtime() {
            return ctime;
        }

        public EitUser getEitUser() {
            return eitUser;
        }

        public int getId() {
            return id;
        }

        public String getSupport() {
            return support;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public User getUser() {
            return user;
        }

        public boolean isTwoSupport() {
            return twoSupport;
        }

        /**
         * A user record with id and name only.
         */
        public static class EitUser {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Has the same fields as Data.User but is a separate class, so the two cannot be passed in
         * place of each other.
         */
        public static class User {
            private String badge;
            private String icon;
            private int id;
            private String label;
            private String name;

            public String getBadge() {
                return badge;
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
        }
    }

    /**
     * One top-level comment with its replies.
     */
    public static class Data {
        private String content;
        private long ctime;
        private int id;
        /**
         * Null when the reply has no replies field, so check before iterating.
         */
        private List<ChildData> replyComments;
        private boolean support;
        private int supportNum;
        private User user;

        public String getContent() {
            return content;
        }

        public long getCtime() {
            return ctime;
        }

        public int getId() {
            return id;
        }

        public List<ChildData> getReplyComments() {
            return replyComments;
        }

        public boolean getSupport() {
            return support;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public User getUser() {
            return user;
        }

        /**
         * Author of a top-level comment: badge, icon, id, label and name.
         */
        public static class User {
            private String badge;
            private String icon;
            private int id;
            private String label;
            private String name;

            public String getBadge() {
                return badge;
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
        }
    }
}
