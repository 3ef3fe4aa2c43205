/*
 * Carries a server response as a tree of mutable beans: the top level holds success, code and
 * data; data holds order-level totals, flags, one default address and a list of per-shop
 * breakdowns, each with its own list of line items. Every class is Serializable, and every field
 * except idCard has a public getter and setter, so the tree can be built, changed or serialized
 * field by field. Each class overrides toString, and the nested calls recurse, so printing the top
 * level walks the entire tree.
 */
package com.priteria.meneotime.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a pre-order request. success, code and data are set separately and nothing here ties
 * them together, so check success, and data for null, before reading the DataBean. Unset fields
 * keep Java defaults: null for objects, 0 or false for primitives.
 */
public class OrderSettlementResult implements Serializable {

    /**
     * success defaults to false, so a bean that never had setSuccess called reads as failed.
     */
    private boolean success;
    private DataBean data;
    /**
     * code is an int with no values defined here; 0 is both the default and a possible sent value,
     * so an unset code cannot be told apart from a sent 0.
     */
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * setData stores the reference as given, so later changes to that DataBean show through this
     * result.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * setCode and setSuccess are independent; setting one does not change the other.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * toString pulls in the whole nested tree, including the address name and phone, so logging
     * this bean writes that personal data.
     */
    @Override
    public String toString() {
        // String concatenation calls String.valueOf on data, so a null data prints as null instead
        // of throwing.
        return "OrderSettlementResult{" +
                "success=" + success +
                ", data=" + data +
                ", code=" + code +
                '}';
    }

    /**
     * Order-level totals. Money is held as double, so sums across shops can carry binary rounding;
     * for example, 0.1 + 0.2 gives 0.30000000000000004. Round to cents before display or before
     * comparing with totalPrice.
     */
    public static class DataBean implements Serializable {

        /**
         * number is kept as a string and is not parsed or checked here.
         */
        private String number;
        /**
         * defaultUserAddress may be null; DataBean.toString then prints null for it.
         */
        private DefaultUserAddressBean defaultUserAddress;
        /**
         * discountPrice is stored as received; nothing here subtracts it from totalPrice or checks
         * it against totalPrice.
         */
        private double discountPrice;  // 陌陌豆或券折扣
        private double taxRatePrice; // 税费
        /**
         * The order-level totalPrice is not summed from the shops' totalPrice values; for example,
         * two shops at 10.00 and 20.00 leave it unchanged unless something sets it to 30.00.
         */
        private double totalPrice; // 总计
        /**
         * advanceGoodsType is an int code with no values defined here; each line item also has
         * advanceGoodsIds and type, and nothing in this code links them to it.
         */
        private int advanceGoodsType;
        /**
         * hasIdCard and hasInvoice are plain booleans and are false if never set.
         */
        private boolean hasIdCard;  // 是否需要身份证
        /**
         * hasInvoice is the only invoice data at this level; this class holds no invoice details
         * such as a receiver or tax number.
         */
        private boolean hasInvoice; // 发票 boolean值
        /**
         * vipGive is an int flag, not a boolean. Per its comment, 1 means the member gets postage
         * free and 0 means not. No other value is handled here.
         */
        private int vipGive; // 会员是否赠送运费，1：是，0：否
        /**
         * subs holds one SubsBean per shop and may be null or empty; a null list prints as null in
         * toString.
         */
        private List<SubsBean> subs;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public DefaultUserAddressBean getDefaultUserAddress() {
            return defaultUserAddress;
        }

        public void setDefaultUserAddress(DefaultUserAddressBean defaultUserAddress) {
            this.defaultUserAddress = defaultUserAddress;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public double getTaxRatePrice() {
            return taxRatePrice;
        }

        public void setTaxRatePrice(double taxRatePrice) {
            this.taxRatePrice = taxRatePrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getAdvanceGoodsType() {
            return advanceGoodsType;
        }

        public void setAdvanceGoodsType(int advanceGoodsType) {
            this.advanceGoodsType = advanceGoodsType;
        }

        public boolean isHasIdCard() {
            return hasIdCard;
        }

        public void setHasIdCard(boolean hasIdCard) {
            this.hasIdCard = hasIdCard;
        }

        public boolean isHasInvoice() {
            return hasInvoice;
        }

        public void setHasInvoice(boolean hasInvoice) {
            this.hasInvoice = hasInvoice;
        }

        public int getVipGive() {
            return vipGive;
        }

        /**
         * setVipGive accepts any int; values other than 0 and 1 are stored unchanged.
         */
        public void setVipGive(int vipGive) {
            this.vipGive = vipGive;
        }

        public List<SubsBean> getSubs() {
            return subs;
        }

        /**
         * The list is kept by reference, so adding to it after setSubs also changes this bean's
         * subs.
         */
        public void setSubs(List<SubsBean> subs) {
            this.subs = subs;
        }

        @Override
        public String toString() {
            // Doubles print through Double.toString, so a sum such as 0.30000000000000004 shows in
            // full here; format prices separately for display.
            return "DataBean{" +
                    "number='" + number + '\'' +
                    ", defaultUserAddress=" + defaultUserAddress +
                    ", discountPrice=" + discountPrice +
                    ", taxRatePrice=" + taxRatePrice +
                    ", totalPrice=" + totalPrice +
                    ", advanceGoodsType=" + advanceGoodsType +
                    ", hasIdCard=" + hasIdCard +
                    ", hasInvoice=" + hasInvoice +
                    ", vipGive=" + vipGive +
                    ", subs=" + subs +
                    '}';
        }

        /**
         * Address returned with the pre-order. def and status are int codes stored as received.
         * The three area fields and userAddress are separate strings, and nothing here builds one
         * from the others.
         */
        public static class DefaultUserAddressBean implements Serializable {

            private int id;
            private int uid;
            private String name;
            private String phone;
            private String areaFirst;
            private String areaSecond;
            private String areaThree;
            private int def;
            private int status;
            /**
             * ctime and utime are longs stored as received; nothing here orders them or checks
             * utime against ctime.
             */
            private long ctime;
            private long utime;
            private String userAddress;
            /**
             * idCard has a getter but no setter, so code that fills this bean through its setters
             * leaves it null.
             */
            private String idCard; // 身份证号

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAreaFirst() {
                return areaFirst;
            }

            public void setAreaFirst(String areaFirst) {
                this.areaFirst = areaFirst;
            }

            public String getAreaSecond() {
                return areaSecond;
            }

            public void setAreaSecond(String areaSecond) {
                this.areaSecond = areaSecond;
            }

            public String getAreaThree() {
                return areaThree;
            }

            public void setAreaThree(String areaThree) {
                this.areaThree = areaThree;
            }

            public int getDef() {
                return def;
            }

            public void setDef(int def) {
                this.def = def;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public long getUtime() {
                return utime;
            }

            public void setUtime(long utime) {
                this.utime = utime;
            }

            /**
             * getIdCard is the only way this class exposes the id-card number; the toString below
             * leaves it out.
             */
            public String getIdCard() {
                return idCard;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            @Override
            public String toString() {
                // Every field except idCard is listed. Strings are wrapped in single quotes, so a
                // null name prints as 'null' and cannot be told apart from the text null.
                return "DefaultUserAddressBean{" +
                        "id=" + id +
                        ", uid=" + uid +
                        ", name='" + name + '\'' +
                        ", phone='" + phone + '\'' +
                        ", areaFirst='" + areaFirst + '\'' +
                        ", areaSecond='" + areaSecond + '\'' +
                        ", areaThree='" + areaThree + '\'' +
                        ", def=" + def +
                        ", status=" + status +
                        ", ctime=" + ctime +
                        ", utime=" + utime +
                        ", userAddress='" + userAddress + '\'' +
                        '}';
            }
        }

        /**
         * Per-shop breakdown. The price fields below are only stored; nothing here recomputes them
         * or checks how they relate. Going by their comments, totalPrice is goodsTotalPrice minus
         * coupon and score deductions, after discount, plus tax, without postage. For example,
         * with no coupon and no discount, goodsTotalPrice 100.00, useScorePrice 5.00 and
         * taxRatePrice 3.00 give totalPrice 98.00, and postagePrice is added separately.
         */
        public static class SubsBean implements Serializable {

            /**
             * id and name describe the shop in this breakdown; each line item also carries its own
             * sid, which is not checked against id here.
             */
            private int id;
            private String name;
            /**
             * num is the shop's total item count as received. It is not summed from the num of
             * each GoodsBean here.
             */
            private int num;  // 该小铺商品总数
            /**
             * This taxRatePrice is per shop; the order-level taxRatePrice is a separate field and
             * is not summed from these values.
             */
            private double taxRatePrice;  //  该小铺税费
            /**
             * The order-level DataBean has no postage field, so postage is held only per shop, in
             * this field.
             */
            private double postagePrice; // 该小铺邮费
            /**
             * useScore is a count of score beans, and useScorePrice is the money they deduct. The
             * two are separate fields, and either may be 0.
             */
            private int useScore; // 该小铺使用的摩豆
            private double useScorePrice; // 该小铺使用摩豆抵扣的金额
            /**
             * goodsTotalPrice is not summed here from the line items; for example, one item at
             * price 12.50 with num 2 gives 25.00 only if the sender sets it so.
             */
            private double goodsTotalPrice;  // 该小铺商品总价，没有处理优惠和折扣
            private double totalPrice; // 该小铺商品总价:减去了优惠券和陌陌豆，打了折扣的，也不包括运费，但包括了税费
            /**
             * totalhandsel and totalTailGold hold the deposit and balance parts of the price. They
             * are stored as sent and are not checked to add up to totalPrice.
             */
            private double totalhandsel;  // 该小铺商品定金价：加上了税费，加上了陌陌豆和优惠券的
            private double totalTailGold; // 该小铺商品尾款价
            /**
             * goods is this shop's line-item list; it may be null, which toString prints as null.
             */
            private List<GoodsBean> goods;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            /**
             * setNum on a shop does not touch its goods, and setting a line item's num does not
             * update this value.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public double getTaxRatePrice() {
                return taxRatePrice;
            }

            public void setTaxRatePrice(double taxRatePrice) {
                this.taxRatePrice = taxRatePrice;
            }

            public double getPostagePrice() {
                return postagePrice;
            }

            public void setPostagePrice(double postagePrice) {
                this.postagePrice = postagePrice;
            }

            public int getUseScore() {
                return useScore;
            }

            public void setUseScore(int useScore) {
                this.useScore = useScore;
            }

            public double getUseScorePrice() {
                return useScorePrice;
            }

            public void setUseScorePrice(double useScorePrice) {
                this.useScorePrice = useScorePrice;
            }

            public double getGoodsTotalPrice() {
                return goodsTotalPrice;
            }

            public void setGoodsTotalPrice(double goodsTotalPrice) {
                this.goodsTotalPrice = goodsTotalPrice;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            /**
             * setTotalPrice only stores the value; changing goodsTotalPrice, useScorePrice or
             * taxRatePrice later does not update it.
             */
            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getTotalhandsel() {
                return totalhandsel;
            }

            public void setTotalhandsel(double totalhandsel) {
                this.totalhandsel = totalhandsel;
            }

            public double getTotalTailGold() {
                return totalTailGold;
            }

            public void setTotalTailGold(double totalTailGold) {
                this.totalTailGold = totalTailGold;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            @Override
            public String toString() {
                // Printing a SubsBean also prints its goods list through GoodsBean.toString, so
                // the output grows with the number of items.
                return "SubsBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", num=" + num +
                        ", taxRatePrice=" + taxRatePrice +
                        ", postagePrice=" + postagePrice +
                        ", useScore=" + useScore +
                        ", useScorePrice=" + useScorePrice +
                        ", goodsTotalPrice=" + goodsTotalPrice +
                        ", totalPrice=" + totalPrice +
                        ", totalhandsel=" + totalhandsel +
                        ", totalTailGold=" + totalTailGold +
                        ", goods=" + goods +
                        '}';
            }

            /**
             * One line item. sid holds the shop id and num the quantity of this item. limitNum is
             * separate and is not checked against num here. starttime, endtime and arrearsTime are
             * ints, unlike the long ctime and utime of the address, so they cannot hold
             * millisecond timestamps.
             */
            public static class GoodsBean implements Serializable {

                private int id;
                /**
                 * advanceGoodsIds holds a single int as received.
                 */
                private int advanceGoodsIds;
                private int sid; // 小铺id
                /**
                 * shopCartId is an int; 0 is both the default and a value a sender could set, so
                 * it cannot mark absence.
                 */
                private int shopCartId;
                private String source;
                /**
                 * taxRate is a double kept beside price; nothing here multiplies the two, so a
                 * line's tax is not derived in this class.
                 */
                private double taxRate;
                /**
                 * type is an int code with no values defined here.
                 */
                private int type;
                private String title;
                private String cover;
                /**
                 * skuid and skuChildrenId are separate ids, both kept as received.
                 */
                private int skuid;
                private String color;
                private String size;
                /**
                 * price is a double, so line totals carry binary rounding and should be rounded to
                 * cents; for example, 3 times 0.1 gives 0.30000000000000004.
                 */
                private double price;
                private int num;
                private int limitNum;
                private int starttime;
                /**
                 * endtime is not checked against starttime, so an end before the start is stored
                 * as given.
                 */
                private int endtime;
                private int arrearsTime;
                /**
                 * recommendId is an int stored as received; 0 is also its default.
                 */
                private int recommendId;
                private int skuChildrenId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getAdvanceGoodsIds() {
                    return advanceGoodsIds;
                }

                public void setAdvanceGoodsIds(int advanceGoodsIds) {
                    this.advanceGoodsIds = advanceGoodsIds;
                }

                public int getSid() {
                    return sid;
                }

                public void setSid(int sid) {
                    this.sid = sid;
                }

                public int getShopCartId() {
                    return shopCartId;
                }

                public void setShopCartId(int shopCartId) {
                    this.shopCartId = shopCartId;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public double getTaxRate() {
                    return taxRate;
                }

                public void setTaxRate(double taxRate) {
                    this.taxRate = taxRate;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public int getSkuid() {
                    return skuid;
                }

                public void setSkuid(int skuid) {
                    this.skuid = skuid;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getNum() {
                    return num;
                }

                /**
                 * setNum accepts any int, including 0 or a negative value, and does not update the
                 * shop's num total.
                 */
                public void setNum(int num) {
                    this.num = num;
                }

                public int getLimitNum() {
                    return limitNum;
                }

                public void setLimitNum(int limitNum) {
                    this.limitNum = limitNum;
                }

                public int getStarttime() {
                    return starttime;
                }

                public void setStarttime(int starttime) {
                    this.starttime = starttime;
                }

                public int getEndtime() {
                    return endtime;
                }

                public void setEndtime(int endtime) {
                    this.endtime = endtime;
                }

                public int getArrearsTime() {
                    return arrearsTime;
                }

                public void setArrearsTime(int arrearsTime) {
                    this.arrearsTime = arrearsTime;
                }

                public int getRecommendId() {
                    return recommendId;
                }

                public void setRecommendId(int recommendId) {
                    this.recommendId = recommendId;
                }

                public int getSkuChildrenId() {
                    return skuChildrenId;
                }

                public void setSkuChildrenId(int skuChildrenId) {
                    this.skuChildrenId = skuChildrenId;
                }

                @Override
                public String toString() {
                    return "GoodsBean{" +
                            "id=" + id +
                            ", advanceGoodsIds=" + advanceGoodsIds +
                            ", sid=" + sid +
                            ", shopCartId=" + shopCartId +
                            ", source='" + source + '\'' +
                            ", taxRate=" + taxRate +
                            ", type=" + type +
                            ", title='" + title + '\'' +
                            ", cover='" + cover + '\'' +
                            ", skuid=" + skuid +
                            ", color='" + color + '\'' +
                            ", size='" + size + '\'' +
                            ", price=" + price +
                            ", num=" + num +
                            ", limitNum=" + limitNum +
                            ", starttime=" + starttime +
                            ", endtime=" + endtime +
                            ", arrearsTime=" + arrearsTime +
                            ", recommendId=" + recommendId +
                            ", skuChildrenId=" + skuChildrenId +
                            '}';
                }
            }
        }
    }
}
