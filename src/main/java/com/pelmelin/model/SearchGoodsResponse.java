/*
 * Holds one page of a goods search: next and previous cursor strings, a count, a has-next flag, a
 * total count and the list of Data items. Data is a static nested Serializable bean with one field
 * and one accessor pair per property and no logic, so every value reads back exactly as it was
 * set. The outer class is not Serializable, so only Data items can travel that way.
 */
package com.pelmelin.model;

import java.io.Serializable;
import java.util.List;

public class SearchGoodsResponse {

    /**
     * Cursors are kept as opaque strings; nothing in this class parses or compares them.
     */
    private String nextCursor;
    /**
     * count and totalCount are separate stored values; nothing here keeps count equal to the size
     * of data or at most totalCount.
     */
    private int count;
    private boolean hasnext;
    private int totalCount;
    private String preCursor;
    /**
     * Null until setData is called; getData returns the same list reference, so changes made by
     * callers show in this object.
     */
    private List<Data> data;

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setHasnext(boolean hasnext) {
        this.hasnext = hasnext;
    }

    /**
     * False until setHasnext is called; it is not derived from the cursors or counts.
     */
    public boolean getHasnext() {
        return hasnext;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setPreCursor(String preCursor) {
        this.preCursor = preCursor;
    }

    public String getPreCursor() {
        return preCursor;
    }

    /**
     * Static so it can be created and serialized without an outer SearchGoodsResponse instance.
     * With no serialVersionUID declared, the runtime computes one from the class shape, so adding
     * or removing a field makes data serialized with the older shape fail to deserialize.
     */
    public static class Data implements Serializable {

        /**
         * utime and ctime are stored as raw long values; no date conversion happens here.
         */
        private long utime;
        private int saleNum;
        private int allnum;
        private String source;
        private String productNum;
        private String rec;
        private int collectNum;
        private int categoryL3Id;
        /**
         * advancePrice, price and taxRate are doubles and carry binary floating-point rounding:
         * 0.1 + 0.2 evaluates to 0.30000000000000004, so sums should be rounded before display.
         */
        private double advancePrice;
        private int id;
        /**
         * coversJson and covers are independent fields: setting one neither parses into nor
         * updates the other.
         */
        private String coversJson;
        private String name;
        private String sex;
        private int sort;
        /**
         * Kept as a String exactly as given; nothing here converts it to a boolean.
         */
        private String hasDiscount;
        /**
         * Stored as a long exactly as given.
         */
        private long hasShowPrice;
        private double price;
        private double taxRate;
        private int type;
        private long ctime;
        private int status;
        private String title;
        private int advancecollectNum;
        private int brandId;
        private int butOrNotBuy;
        private int commentNum;
        private String detail;
        /**
         * False until setFavorite is called; getFavorite returns it.
         */
        private boolean favorite;
        private int goodTypeId;
        private String goodTypeName;
        private String labelName;
        private int productId;
        private int sid;
        private String subName;


        /**
         * Every accessor in Data stores or returns the value unchanged; none checks for null or
         * range.
         */
        public void setUtime(long utime) {
            this.utime = utime;
        }

        public long getUtime() {
            return utime;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

        public int getAllnum() {
            return allnum;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setRec(String rec) {
            this.rec = rec;
        }

        public String getRec() {
            return rec;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCategoryL3Id(int categoryL3Id) {
            this.categoryL3Id = categoryL3Id;
        }

        public int getCategoryL3Id() {
            return categoryL3Id;
        }

        public void setAdvancePrice(double advancePrice) {
            this.advancePrice = advancePrice;
        }

        public double getAdvancePrice() {
            return advancePrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCoversJson(String coversJson) {
            this.coversJson = coversJson;
        }

        public String getCoversJson() {
            return coversJson;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }

        public void setHasDiscount(String hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public String getHasDiscount() {
            return hasDiscount;
        }

        public void setHasShowPrice(long hasShowPrice) {
            this.hasShowPrice = hasShowPrice;
        }

        public long getHasShowPrice() {
            return hasShowPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice() {
            return price;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public long getCtime() {
            return ctime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setAdvancecollectNum(int advancecollectNum) {
            this.advancecollectNum = advancecollectNum;
        }

        public int getAdvancecollectNum() {
            return advancecollectNum;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setButOrNotBuy(int butOrNotBuy) {
            this.butOrNotBuy = butOrNotBuy;
        }

        public int getButOrNotBuy() {
            return butOrNotBuy;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public boolean getFavorite() {
            return favorite;
        }

        public void setGoodTypeId(int goodTypeId) {
            this.goodTypeId = goodTypeId;
        }

        public int getGoodTypeId() {
            return goodTypeId;
        }

        public void setGoodTypeName(String goodTypeName) {
            this.goodTypeName = goodTypeName;
        }

        public String getGoodTypeName() {
            return goodTypeName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductId() {
            return productId;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getSid() {
            return sid;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSubName() {
            return subName;
        }

        /**
         * Returns the stored list itself, or null unless setCovers was called.
         */
        public List<String> getCovers() {
            return covers;
        }

        public void setCovers(List<String> covers) {
            this.covers = covers;
        }

        /**
         * Declared as List, so serializing a Data needs a serializable list implementation here; a
         * non-serializable list makes writing the object fail with NotSerializableException.
         */
        private List<String> covers;
    }
}
