/*
 * Cursor-paged order list: data holds one page of orders, and nextCursor and hasnext tell whether,
 * and from where, the next page can be fetched. Each order carries money and time fields as longs,
 * several int status codes, a goods list, and nested invoice, subordinate and address records.
 * DataBean and each of its nested classes are Serializable, so a single order can be serialized on
 * its own, while the outer page bean cannot. No setters exist, so values are only read.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;
import java.util.List;

public class OrderListResultBean {
    private List<DataBean> data;
    /**
     * Nothing here ties hasnext to nextCursor, so one can be set while the other is null; read
     * each on its own when deciding whether to fetch again.
     */
    private String nextCursor;
    private boolean hasnext;

    public List<DataBean> getData() {
        return data;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public boolean isHasnext() {
        return hasnext;
    }

    public static class DataBean implements Serializable {
        /**
         * abnormal, afterStatus, pass, status and type are int codes stored as received; no
         * meaning for their values is defined here, and 0 is both the default and a possible sent
         * value.
         */
        private int abnormal;
        private int afterStatus;
        /**
         * arrearsTimes, ctime, dateSuborders, endPayTime and endTimes are longs, wide enough for
         * millisecond timestamps; no unit is stated here.
         */
        private long arrearsTimes;
        private long ctime;
        private long dateSuborders;
        private long endPayTime;
        private long endTimes;
        private List<GoodsBean> goods;
        /**
         * Money fields here are longs, unlike the doubles in OrderSettlementResult, so they carry
         * no binary rounding but also no decimal part; no unit is given. Nothing recomputes
         * totalPrice from goodsTotalPrice, postagePrice, taxRatePrice, subtractPrice, handsel or
         * tailmoney, so each is read exactly as sent.
         */
        private long goodsTotalPrice;
        private long handsel;
        private int id;
        /**
         * invoice stays null when absent. hasInvoice is a separate flag and nothing links the two,
         * so check invoice for null even when hasInvoice is true.
         */
        private InvoiceBean invoice;
        /**
         * kuaiDiCom and kuaiDiNum are plain strings and may be null when absent.
         */
        private String kuaiDiCom;
        private String kuaiDiNum;
        private String orderNumber;
        private int pass;
        private long postagePrice;
        private int sid;
        private int status;
        /**
         * subordinate holds only a name and may be null when absent.
         */
        private SubordinateBean subordinate;
        private long subtractPrice;
        private long tailmoney;
        private long taxRatePrice;
        private long totalPrice;
        private int type;
        private UserAddressBean userAddress;
        private boolean hasInvoice;

        public int getAbnormal() {
            return abnormal;
        }

        public int getAfterStatus() {
            return afterStatus;
        }

        public long getArrearsTimes() {
            return arrearsTimes;
        }

        public long getCtime() {
            return ctime;
        }

        public long getDateSuborders() {
            return dateSuborders;
        }

        public long getEndPayTime() {
            return endPayTime;
        }

        public long getEndTimes() {
            return endTimes;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public long getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public long getHandsel() {
            return handsel;
        }

        public int getId() {
            return id;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public String getKuaiDiCom() {
            return kuaiDiCom;
        }

        public String getKuaiDiNum() {
            return kuaiDiNum;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getPass() {
            return pass;
        }

        public long getPostagePrice() {
            return postagePrice;
        }

        public int getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public SubordinateBean getSubordinate() {
            return subordinate;
        }

        public long getSubtractPrice() {
            return subtractPrice;
        }

        public long getTailmoney() {
            return tailmoney;
        }

        public long getTaxRatePrice() {
            return taxRatePrice;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public int getType() {
            return type;
        }

        public UserAddressBean getUserAddress() {
            return userAddress;
        }

        public boolean isHasInvoice() {
            return hasInvoice;
        }

        /**
         * Line item of an order. skuid and skuChildrenId are separate ints, num is an int count,
         * and price is a long with no unit stated; nothing here multiplies price by num.
         */
        public static class GoodsBean implements Serializable {
            private String color;
            private String cover;
            private String goodsName;
            private int id;
            private int num;
            private long price;
            private String size;
            private int skuChildrenId;
            private int skuid;
            private String title;

            public String getColor() {
                return color;
            }

            public String getCover() {
                return cover;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public long getPrice() {
                return price;
            }

            public String getSize() {
                return size;
            }

            public int getSkuChildrenId() {
                return skuChildrenId;
            }

            public int getSkuid() {
                return skuid;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * content, style and type are int codes with no mapping defined here, and the receiver
         * name, phone and email strings are stored as received.
         */
        public static class InvoiceBean implements Serializable {
            private int content;
            private String dutyNum;
            private String receiverEmail;
            private String receiverName;
            private String receiverPhone;
            private int style;
            private int type;

            public int getContent() {
                return content;
            }

            public String getDutyNum() {
                return dutyNum;
            }

            public String getReceiverEmail() {
                return receiverEmail;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public int getStyle() {
                return style;
            }

            public int getType() {
                return type;
            }
        }

        public static class SubordinateBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Delivery address as one address string plus name and phone, unlike the address in
         * OrderSettlementResult, which also keeps three separate area strings.
         */
        public static class UserAddressBean implements Serializable {
            private String address;
            private int id;
            private String name;
            private String phone;

            public String getAddress() {
                return address;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
