/*
 * Models one page of a listing response. The outer object holds the page's Data items and the
 * paging values: two cursors, a count, a has-next flag and a total. Each Data item nests a Goods,
 * which nests a Property, whose GoodsSKUList entries each nest a ChildrenList. Every class is a
 * plain holder of private fields with getter and setter pairs, so nothing is computed, checked or
 * kept consistent between fields. Objects and lists are kept by the reference passed in, and
 * anything never set keeps the Java default: null, 0, 0.0 or false.
 */
package com.pelmelin.model;

import com.priteria.meneotime.entity.ClientCoupon;

import java.util.Date;
import java.util.List;

public class CollectSaleResponse {


    /**
     * Items on this page. This is null until setData runs, and the list passed in is stored as the
     * same reference, so later changes by the caller show through getData.
     */
    private List<Data> data;
    /**
     * The cursors are plain strings passed through unchanged. Nothing here builds them or checks
     * that nextCursor is null when hasnext is false.
     */
    private String nextCursor;
    /**
     * count and totalCount are separate ints. No code ties count to the size of data or bounds it
     * by totalCount, so neither relation can be assumed.
     */
    private int count;
    private boolean hasnext;
    private int totalCount;
    /**
     * preCursor is stored apart from nextCursor, and setting one never changes the other.
     */
    private String preCursor;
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
     * The boolean accessor is named getHasnext rather than isHasnext, so anything that maps
     * properties by accessor name sees a property called hasnext.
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
     * One entry of the page. It has long time fields (startTime, endTime) and Date fields
     * (startDate, endDate), and nothing here converts between them. Code that fills one pair must
     * fill the other itself if readers use both.
     */
    public static class Data {
        private int id;
        private int gsid;
        private int sid;
        private int brandId;
        private long startTime;
        private long endTime;
        /**
         * collectNum, brandId and butOrNotBuy also exist on Goods. Each copy is a separate field,
         * so setting one leaves the other unchanged.
         */
        private int collectNum;
        private int buyNum;
        private int handSel;
        private long deliverTime;
        private int handselNum;
        private int limitNum;
        private long arrearsTime;
        private int stock;
        /**
         * status is a String here, while Goods.status is an int, so the two cannot be compared
         * directly.
         */
        private String status;
        private int topSort;
        private int reserveNum;
        private int recommend;
        private int tailmoney;
        /**
         * The nested product. It is null until setGoods runs, so readers must check it before
         * calling its getters.
         */
        private Goods goods;
        private long ctime;
        private long utime;
        /**
         * Coupons of the ClientCoupon entity type, held by reference. The field is null, not an
         * empty list, when never set.
         */
        private List<ClientCoupon> clientCouponList;
        private Date startDate;
        private Date endDate;
        private int butOrNotBuy;
        private String whetherStart;
        /**
         * No range is enforced on this double; any value passed to setProgress is returned as is.
         */
        private double progress;
        /**
         * isFavorite is an int here, while Goods keeps a boolean favorite. The two are
         * independent, and nothing maps one onto the other.
         */
        private int isFavorite;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setGsid(int gsid) {
            this.gsid = gsid;
        }
        public int getGsid() {
            return gsid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
        public int getSid() {
            return sid;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }
        public int getBrandId() {
            return brandId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
        public long getStartTime() {
            return startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
        public long getEndTime() {
            return endTime;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }
        public int getCollectNum() {
            return collectNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }
        public int getBuyNum() {
            return buyNum;
        }

        public void setHandSel(int handSel) {
            this.handSel = handSel;
        }
        public int getHandSel() {
            return handSel;
        }

        public void setDeliverTime(long deliverTime) {
            this.deliverTime = deliverTime;
        }
        public long getDeliverTime() {
            return deliverTime;
        }

        public void setHandselNum(int handselNum) {
            this.handselNum = handselNum;
        }
        public int getHandselNum() {
            return handselNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }
        public int getLimitNum() {
            return limitNum;
        }

        public void setArrearsTime(long arrearsTime) {
            this.arrearsTime = arrearsTime;
        }
        public long getArrearsTime() {
            return arrearsTime;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
        public int getStock() {
            return stock;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }

        public void setTopSort(int topSort) {
            this.topSort = topSort;
        }
        public int getTopSort() {
            return topSort;
        }

        public void setReserveNum(int reserveNum) {
            this.reserveNum = reserveNum;
        }
        public int getReserveNum() {
            return reserveNum;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }
        public int getRecommend() {
            return recommend;
        }

        public void setTailmoney(int tailmoney) {
            this.tailmoney = tailmoney;
        }
        public int getTailmoney() {
            return tailmoney;
        }

        public void setGoods(Goods goods) {
            this.goods = goods;
        }
        public Goods getGoods() {
            return goods;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }
        public long getCtime() {
            return ctime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }
        public long getUtime() {
            return utime;
        }

        public void setClientCouponList(List<ClientCoupon> clientCouponList) {
            this.clientCouponList = clientCouponList;
        }
        public List<ClientCoupon> getClientCouponList() {
            return clientCouponList;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }
        public Date getStartDate() {
            return startDate;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }
        public Date getEndDate() {
            return endDate;
        }

        public void setButOrNotBuy(int butOrNotBuy) {
            this.butOrNotBuy = butOrNotBuy;
        }
        public int getButOrNotBuy() {
            return butOrNotBuy;
        }

        public void setWhetherStart(String whetherStart) {
            this.whetherStart = whetherStart;
        }
        public String getWhetherStart() {
            return whetherStart;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }
        public double getProgress() {
            return progress;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }
        /**
         * Because of the getIsFavorite and setIsFavorite names, accessor-based mapping sees this
         * property as isFavorite.
         */
        public int getIsFavorite() {
            return isFavorite;
        }

    }

    /**
     * The product inside a Data entry. covers (a list) and coversJson (a string) sit side by side,
     * and no code turns one into the other, so only whichever one is set gets populated.
     */
    public static class Goods {
        private int id;
        private int sid;
        private int goodTypeId;
        private List<String> covers;
        private String coversJson;
        private String name;
        private String title;
        /**
         * price and advancePrice are longs here, while Property, GoodsSKUList and ChildrenList
         * hold price as an int. A value above 2147483647 fits here but not in those fields.
         */
        private long price;
        private long advancePrice;
        private String detail;
        private String elementAndNurse;
        private String size;
        private int type;
        private int status;
        private int saleNum;
        private int collectNum;
        private int commentNum;
        private String productNum;
        private int productId;
        private String rec;
        private long ctime;
        private long utime;
        /**
         * taxRate is a double here and an int on GoodsSKUList, and isTaxRate is a separate String.
         * None of the three is derived from the others.
         */
        private double taxRate;
        private String sex;
        private int brandId;
        private String source;
        private int allnum;
        private int advancecollectNum;
        private String labelName;
        /**
         * hasDiscount is a String and hasShowPrice a double. Their getters return exactly what was
         * set, and hasShowPrice reads 0.0 until set.
         */
        private String hasDiscount;
        private int butOrNotBuy;
        private int categoryL3Id;
        private int sort;
        private boolean favorite;
        /**
         * Nested Property with SKU data. It is null until setProperty runs, so any walk down the
         * nesting must check each level.
         */
        private Property property;
        private String isTaxRate;
        private double hasShowPrice;
        public String getHasDiscount(){
            return hasDiscount;
        }
        public void setHasDiscount(String hasDiscount){
            this.hasDiscount=hasDiscount;
        }
        public double getHasShowPrice(){
            return hasShowPrice;
        }
        public void setHasShowPrice(double hasShowPrice){
            this.hasShowPrice=hasShowPrice;
        }
        public String getLabelName(){
            return labelName;
        }
        public void setLabelName(String labelName){
            this.labelName=labelName;
        }
        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
        public int getSid() {
            return sid;
        }

        public void setGoodTypeId(int goodTypeId) {
            this.goodTypeId = goodTypeId;
        }
        public int getGoodTypeId() {
            return goodTypeId;
        }

        public void setCovers(List<String> covers) {
            this.covers = covers;
        }
        public List<String> getCovers() {
            return covers;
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

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }

        public void setPrice(long price) {
            this.price = price;
        }
        public long getPrice() {
            return price;
        }

        public void setAdvancePrice(long advancePrice) {
            this.advancePrice = advancePrice;
        }
        public long getAdvancePrice() {
            return advancePrice;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
        public String getDetail() {
            return detail;
        }

        public void setElementAndNurse(String elementAndNurse) {
            this.elementAndNurse = elementAndNurse;
        }
        public String getElementAndNurse() {
            return elementAndNurse;
        }

        public void setSize(String size) {
            this.size = size;
        }
        public String getSize() {
            return size;
        }

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }
        public int getSaleNum() {
            return saleNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }
        public int getCollectNum() {
            return collectNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }
        public int getCommentNum() {
            return commentNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }
        public String getProductNum() {
            return productNum;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
        public int getProductId() {
            return productId;
        }

        public void setRec(String rec) {
            this.rec = rec;
        }
        public String getRec() {
            return rec;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }
        public long getCtime() {
            return ctime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }
        public long getUtime() {
            return utime;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }
        public double getTaxRate() {
            return taxRate;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
        public String getSex() {
            return sex;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }
        public int getBrandId() {
            return brandId;
        }

        public void setSource(String source) {
            this.source = source;
        }
        public String getSource() {
            return source;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }
        public int getAllnum() {
            return allnum;
        }

        public void setAdvancecollectNum(int advancecollectNum) {
            this.advancecollectNum = advancecollectNum;
        }
        public int getAdvancecollectNum() {
            return advancecollectNum;
        }

        public void setButOrNotBuy(int butOrNotBuy) {
            this.butOrNotBuy = butOrNotBuy;
        }
        public int getButOrNotBuy() {
            return butOrNotBuy;
        }

        public void setCategoryL3Id(int categoryL3Id) {
            this.categoryL3Id = categoryL3Id;
        }
        public int getCategoryL3Id() {
            return categoryL3Id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
        public int getSort() {
            return sort;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }
        /**
         * Named getFavorite rather than isFavorite, so accessor-based mapping sees this boolean as
         * the property favorite.
         */
        public boolean getFavorite() {
            return favorite;
        }

        public void setProperty(Property property) {
            this.property = property;
        }
        public Property getProperty() {
            return property;
        }

        public void setIsTaxRate(String isTaxRate) {
            this.isTaxRate = isTaxRate;
        }
        public String getIsTaxRate() {
            return isTaxRate;
        }

    }
    /**
     * Holds a skuid, a num, an int price, a covers list and the GoodsSKUList entries. Nothing
     * checks that skuid matches the id of any entry in goodsSKUList.
     */
    public static class Property {
        private int skuid;
        private int num;
        private int price;
        private List<String> covers;
        /**
         * The SKU entries, kept by reference. The field is null, not empty, when never set.
         */
        private List<GoodsSKUList> goodsSKUList;
        public void setSkuid(int skuid) {
            this.skuid = skuid;
        }
        public int getSkuid() {
            return skuid;
        }
        public void setNum(int num) {
            this.num = num;
        }
        public int getNum() {
            return num;
        }
        public void setPrice(int price) {
            this.price = price;
        }
        public int getPrice() {
            return price;
        }
        public void setCovers(List<String> covers) {
            this.covers = covers;
        }
        public List<String> getCovers() {
            return covers;
        }
        public void setGoodsSKUList(List<GoodsSKUList> goodsSKUList) {
            this.goodsSKUList = goodsSKUList;
        }
        public List<GoodsSKUList> getGoodsSKUList() {
            return goodsSKUList;
        }    }
    /**
     * One SKU under a Property. Like Goods, it carries both a covers list and a coversJson string
     * with no conversion between them. It also holds a childrenList of ChildrenList entries, one
     * level further down.
     */
    public static class GoodsSKUList{
        private int id;
        /**
         * gid is stored as given, and nothing checks it against the id of the enclosing Goods.
         */
        private int gid;
        private String color;
        private int weight;
        private int taxRate;
        private int price;
        private int num;
        private int sort;
        private int status;
        private long ctime;
        private long utime;
        private List<String> covers;
        private String coversJson;
        private int thirdId;
        /**
         * Deeper entries, held by reference. This is null until setChildrenList runs.
         */
        private List<ChildrenList> childrenList;
        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
        public void setGid(int gid) {
            this.gid = gid;
        }
        public int getGid() {
            return gid;
        }
        public void setColor(String color) {
            this.color = color;
        }
        public String getColor() {
            return color;
        }
        public void setWeight(int weight) {
            this.weight = weight;
        }
        public int getWeight() {
            return weight;
        }
        public void setTaxRate(int taxRate) {
            this.taxRate = taxRate;
        }
        public int getTaxRate() {
            return taxRate;
        }
        public void setPrice(int price) {
            this.price = price;
        }
        public int getPrice() {
            return price;
        }
        public void setNum(int num) {
            this.num = num;
        }
        public int getNum() {
            return num;
        }
        public void setSort(int sort) {
            this.sort = sort;
        }
        public int getSort() {
            return sort;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }
        public void setCtime(long ctime) {
            this.ctime = ctime;
        }
        public long getCtime() {
            return ctime;
        }
        public void setUtime(long utime) {
            this.utime = utime;
        }
        public long getUtime() {
            return utime;
        }
        public void setCovers(List<String> covers) {
            this.covers = covers;
        }
        public List<String> getCovers() {
            return covers;
        }
        public void setCoversJson(String coversJson) {
            this.coversJson = coversJson;
        }
        public String getCoversJson() {
            return coversJson;
        }
        public void setThirdId(int thirdId) {
            this.thirdId = thirdId;
        }
        public int getThirdId() {
            return thirdId;
        }
        public void setChildrenList(List<ChildrenList> childrenList) {
            this.childrenList = childrenList;
        }
        public List<ChildrenList> getChildrenList() {
            return childrenList;
        }}
    /**
     * The deepest level of the nesting. Each entry holds a size string, a num, an int price, a
     * status and several int ids, all stored without checks.
     */
    public static class ChildrenList{
        private int id;
        /**
         * goodsSKUId is not compared with the id of the GoodsSKUList that holds this entry, so a
         * mismatched value is kept as is.
         */
        private int goodsSKUId;
        private String size;
        private int num;
        private long ctime;
        private long utime;
        private int status;
        /**
         * price is an int at this level, as in GoodsSKUList and Property, unlike the long
         * Goods.price.
         */
        private int price;
        private int imSkuId;
        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }
        public void setGoodsSKUId(int goodsSKUId) {
            this.goodsSKUId = goodsSKUId;
        }
        public int getGoodsSKUId() {
            return goodsSKUId;
        }
        public void setSize(String size) {
            this.size = size;
        }
        public String getSize() {
            return size;
        }
        public void setNum(int num) {
            this.num = num;
        }
        public int getNum() {
            return num;
        }
        public void setCtime(long ctime) {
            this.ctime = ctime;
        }
        public long getCtime() {
            return ctime;
        }
        public void setUtime(long utime) {
            this.utime = utime;
        }
        public long getUtime() {
            return utime;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }
        public void setPrice(int price) {
            this.price = price;
        }
        public int getPrice() {
            return price;
        }
        public void setImSkuId(int imSkuId) {
            this.imSkuId = imSkuId;
        }
        public int getImSkuId() {
            return imSkuId;
        }}
}
