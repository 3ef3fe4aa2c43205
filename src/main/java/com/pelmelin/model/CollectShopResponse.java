/*
 * Reply body with a list of entries carrying cover, description, name and two integer codes, type
 * and typeId.
 */
package com.pelmelin.model;

import java.util.List;

public class CollectShopResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String cover;
        private String desc;
        private String name;
        /**
         * type and typeId are kept as separate ints; this class gives them no meaning.
         */
        private int type;
        private int typeId;

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
