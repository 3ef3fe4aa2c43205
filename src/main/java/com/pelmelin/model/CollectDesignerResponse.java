/*
 * Reply body with a list of entries (cover, description, name) and a hasnext flag.
 */
package com.pelmelin.model;

import java.util.List;

public class CollectDesignerResponse {
    private List<Data> data;
    private boolean hasnext;

    public List<Data> getData() {
        return data;
    }

    /**
     * Reads false when the reply lacks the field, since a boolean field defaults to false.
     */
    public boolean getHasnext() {
        return hasnext;
    }

    public static class Data {
        private String cover;
        private String desc;
        private String name;

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }
    }
}
