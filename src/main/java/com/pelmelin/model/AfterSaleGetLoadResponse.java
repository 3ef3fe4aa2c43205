/*
 * Holds one response made of a success flag, an int code and a single Data record. Data carries
 * long ids, strings, int and long values and three nested objects: a Suborder (which holds a list
 * of GoodsInfos), a Goods and a UserAddress. Each nested class can flatten itself into an Android
 * Parcel through writeToParcel and be rebuilt through its CREATOR, so a Data and everything under
 * it can pass between Android components as one tree. Writing goes depth first: Data hands
 * suborder, goods and userAddress to writeParcelable partway through its own fields, and Suborder
 * writes its GoodsInfos with writeTypedList, while reading walks the same sequence through each
 * Parcel constructor. The outer response is not Parcelable and is filled and read only through its
 * setters and getters.
 */
package com.pelmelin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself, so only the Data returned by getData can travel in a Parcel; the success
 * flag and code stay behind. It declares no constructor, so Java supplies a public no-argument one
 * that leaves success false, data null and code 0 until the setters run.
 */
public class AfterSaleGetLoadResponse {

    private boolean success;
    /**
     * Null until setData is called, so getData can return null and callers must check before
     * reading any Data field.
     */
    private Data data;
    private  int code;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Stores the reference itself, so later changes made through the caller's Data object are seen
     * here too.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    /**
     * Static nested, so it holds no reference to an outer response and CREATOR can build one
     * without any outer instance. The bare name Creator resolves to Parcelable.Creator because the
     * class implements Parcelable and inherits its member types.
     */
    public static class Data implements Parcelable {

        /**
         * The first five ids are longs written with writeLong; if any becomes an int, the read in
         * the Parcel constructor and the write in writeToParcel must change together, since a long
         * takes 8 bytes of the parcel and an int takes 4.
         */
        private long id;
        private long uid;
        private long sid;
        private long subOrderId;
        private long gid;
        /**
         * These String fields may be null; writeString records null and readString returns null,
         * so an absent value survives a round trip.
         */
        private String phone;
        private String desc;
        private String name;
        private int status;
        private long price;
        private String annotation;
        private int types;
        private long ctime;
        private long utime;
        /**
         * May be null; that case survives a round trip, because writeStringList records a null
         * list as a count of -1 and createStringArrayList turns -1 back into null.
         */
        private List<String> covers;
        private int num;
        private long userAddressId;
        private long afterOrderNumber;
        private String userName;
        private String subName;
        private String subIcon;
        /**
         * Suborder, goods and userAddress may each be null: writeParcelable then writes a null
         * class name and readParcelable returns null, so the fields after them still line up.
         */
        private Suborder suborder;
        private String size;
        private String color;
        private Goods goods;
        private UserAddress userAddress;
        private long orderNumber;

        /**
         * The only constructor, used by CREATOR. A Parcel stores no field names, only a running
         * position, so each read takes whatever the matching write put at that spot. For example,
         * with id 7 and uid 9 written in that order, swapping the first two reads would give id 9
         * and uid 7, and pairing a readInt with a writeLong would shift every later field by 4
         * bytes.
         */
        protected Data(Parcel in) {
            id = in.readLong();
            uid = in.readLong();
            sid = in.readLong();
            subOrderId = in.readLong();
            gid = in.readLong();
            phone = in.readString();
            desc = in.readString();
            name = in.readString();
            status = in.readInt();
            price = in.readLong();
            annotation = in.readString();
            types = in.readInt();
            ctime = in.readLong();
            utime = in.readLong();
            // Builds a new ArrayList from the stored count: -1 gives null and 0 gives an empty
            // list, so empty and null covers stay distinct after a round trip.
            covers = in.createStringArrayList();
            num = in.readInt();
            userAddressId = in.readLong();
            afterOrderNumber = in.readLong();
            userName = in.readString();
            subName = in.readString();
            subIcon = in.readString();
            // readParcelable first reads the class name that writeParcelable stored, loads that
            // class with the given loader and then calls its public CREATOR; passing Suborder's
            // loader lets that lookup resolve the nested class.
            suborder = in.readParcelable(Suborder.class.getClassLoader());
            size = in.readString();
            color = in.readString();
            goods = in.readParcelable(Goods.class.getClassLoader());
            userAddress = in.readParcelable(UserAddress.class.getClassLoader());
            // Last read; it must match the final writeLong in writeToParcel, or whatever the
            // caller reads next from the same parcel starts at the wrong spot.
            orderNumber = in.readLong();
        }

        /**
         * Must stay public, static, final and named CREATOR: readParcelable finds it by that name
         * through reflection when it rebuilds a Data stored inside another parcelled object.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                // Delegates straight to the Parcel constructor, which must consume exactly what
                // writeToParcel produced, field by field.
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public long getSid() {
            return sid;
        }

        public void setSubOrderId(long subOrderId) {
            this.subOrderId = subOrderId;
        }

        public long getSubOrderId() {
            return subOrderId;
        }

        public void setGid(long gid) {
            this.gid = gid;
        }

        public long getGid() {
            return gid;
        }


        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getPrice() {
            return price;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public int getTypes() {
            return types;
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

        /**
         * Stores the caller's list itself, not a copy, so later changes the caller makes to that
         * list show up here and are what writeToParcel writes.
         */
        public void setCovers(List<String> covers) {
            this.covers = covers;
        }

        /**
         * Returns the held list itself; changing it changes this Data.
         */
        public List<String> getCovers() {
            return covers;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setUserAddressId(long userAddressId) {
            this.userAddressId = userAddressId;
        }

        public long getUserAddressId() {
            return userAddressId;
        }

        public void setAfterOrderNumber(long afterOrderNumber) {
            this.afterOrderNumber = afterOrderNumber;
        }

        public long getAfterOrderNumber() {
            return afterOrderNumber;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubIcon(String subIcon) {
            this.subIcon = subIcon;
        }

        public String getSubIcon() {
            return subIcon;
        }

        /**
         * Stored as given; nothing in this class compares the nested Suborder's id with this
         * record's subOrderId, or its userAddressId with the one held here.
         */
        public void setSuborder(Suborder suborder) {
            this.suborder = suborder;
        }

        public Suborder getSuborder() {
            return suborder;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setGoods(Goods goods) {
            this.goods = goods;
        }

        public Goods getGoods() {
            return goods;
        }

        /**
         * The nested UserAddress is held apart from the userAddressId field; setting one does not
         * update the other.
         */
        public void setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
        }

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public void setOrderNumber(long orderNumber) {
            this.orderNumber = orderNumber;
        }

        public long getOrderNumber() {
            return orderNumber;
        }

        /**
         * Returns 0 because the flattened form holds no file descriptors; the nested Suborder,
         * Goods and UserAddress also return 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same sequence the Parcel constructor reads. A new field needs a write here
         * and a read in the constructor at the same position; appending both after orderNumber
         * keeps every earlier position unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(uid);
            dest.writeLong(sid);
            dest.writeLong(subOrderId);
            dest.writeLong(gid);
            dest.writeString(phone);
            dest.writeString(desc);
            dest.writeString(name);
            dest.writeInt(status);
            dest.writeLong(price);
            dest.writeString(annotation);
            dest.writeInt(types);
            dest.writeLong(ctime);
            dest.writeLong(utime);
            // A null list is written as a count of -1, an empty one as 0, so the reader can tell
            // them apart.
            dest.writeStringList(covers);
            dest.writeInt(num);
            dest.writeLong(userAddressId);
            dest.writeLong(afterOrderNumber);
            dest.writeString(userName);
            dest.writeString(subName);
            dest.writeString(subIcon);
            // writeParcelable stores the object's class name before its fields and passes flags
            // through unchanged; that stored name is what lets readParcelable pick the right
            // CREATOR later.
            dest.writeParcelable(suborder, flags);
            dest.writeString(size);
            dest.writeString(color);
            dest.writeParcelable(goods, flags);
            dest.writeParcelable(userAddress, flags);
            // Last value written, matching the last read in the constructor; anything after it in
            // the parcel belongs to whatever the caller writes next.
            dest.writeLong(orderNumber);
        }
    }

    /**
     * Static nested Parcelable that Data reads with readParcelable. It carries a typed list of
     * GoodsInfos plus a goodsInfosJson string, long price values, several int fields and one
     * double.
     */
    public static class Suborder implements Parcelable {

        private long id;
        private long uid;
        private long sid;
        /**
         * goodsInfos and goodsInfosJson are each parcelled on their own; their setters are
         * independent and nothing here parses one into the other, so they can disagree if only one
         * is set.
         */
        private List<GoodsInfos> goodsInfos;
        private String goodsInfosJson;
        private long postagePrice;
        private String desc;
        private long taxRatePrice;
        private long subtractPrice;
        private long ucid;
        private long invoiceId;
        /**
         * An int among mostly long price fields; its slot uses readInt and writeInt, so it takes 4
         * bytes where the long fields take 8.
         */
        private int discount;
        private long goodsTotalPrice;
        private int useScore;
        private long useScorePrice;
        private long totalPrice;
        private long userAddressId;
        private int status;
        private int delete;
        private String kuaiDiCom;
        private String kuaiDiNum;
        private long overtime;
        private long arrearsTime;
        private long endTime;
        private int abnormal;
        private long ctime;
        private long utime;
        private int type;
        private long handsel;
        /**
         * The only floating-point field of Suborder; it is paired with readDouble and writeDouble,
         * and changing its type would need both sides changed.
         */
        private double tailmoney;
        private long endHanselTime;

        /**
         * Same rule as Data: reads follow writeToParcel position by position. The typed list sits
         * fourth, after three longs, so a mismatch in how it is encoded would misplace all 27
         * fields after it.
         */
        protected Suborder(Parcel in) {
            id = in.readLong();
            uid = in.readLong();
            sid = in.readLong();
            // Uses GoodsInfos.CREATOR directly instead of stored class names: writeTypedList keeps
            // a count and, for each element, a presence marker followed by its fields. A count of
            // -1 gives back null, 0 an empty list, and a null element comes back as null.
            goodsInfos = in.createTypedArrayList(GoodsInfos.CREATOR);
            goodsInfosJson = in.readString();
            postagePrice = in.readLong();
            desc = in.readString();
            taxRatePrice = in.readLong();
            subtractPrice = in.readLong();
            ucid = in.readLong();
            invoiceId = in.readLong();
            discount = in.readInt();
            goodsTotalPrice = in.readLong();
            useScore = in.readInt();
            useScorePrice = in.readLong();
            totalPrice = in.readLong();
            userAddressId = in.readLong();
            status = in.readInt();
            delete = in.readInt();
            kuaiDiCom = in.readString();
            kuaiDiNum = in.readString();
            overtime = in.readLong();
            arrearsTime = in.readLong();
            endTime = in.readLong();
            abnormal = in.readInt();
            ctime = in.readLong();
            utime = in.readLong();
            type = in.readInt();
            handsel = in.readLong();
            // Reads the double written by the matching writeDouble; reading these 8 bytes with
            // readLong would give the raw bit pattern instead of the value.
            tailmoney = in.readDouble();
            endHanselTime = in.readLong();
        }

        /**
         * Found by name through reflection when Data reads its suborder with readParcelable, so it
         * must stay public static final CREATOR.
         */
        public static final Creator<Suborder> CREATOR = new Creator<Suborder>() {
            @Override
            public Suborder createFromParcel(Parcel in) {
                return new Suborder(in);
            }

            @Override
            public Suborder[] newArray(int size) {
                // Returns an array of nulls of the requested length.
                return new Suborder[size];
            }
        };

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public long getSid() {
            return sid;
        }

        /**
         * Stores the caller's list by reference; elements added to it later are included by the
         * next writeToParcel.
         */
        public void setGoodsInfos(List<GoodsInfos> goodsInfos) {
            this.goodsInfos = goodsInfos;
        }

        public List<GoodsInfos> getGoodsInfos() {
            return goodsInfos;
        }

        /**
         * Only stores the string; goodsInfos is left as it was.
         */
        public void setGoodsInfosJson(String goodsInfosJson) {
            this.goodsInfosJson = goodsInfosJson;
        }

        public String getGoodsInfosJson() {
            return goodsInfosJson;
        }

        public void setPostagePrice(long postagePrice) {
            this.postagePrice = postagePrice;
        }

        public long getPostagePrice() {
            return postagePrice;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setTaxRatePrice(long taxRatePrice) {
            this.taxRatePrice = taxRatePrice;
        }

        public long getTaxRatePrice() {
            return taxRatePrice;
        }

        public void setSubtractPrice(long subtractPrice) {
            this.subtractPrice = subtractPrice;
        }

        public long getSubtractPrice() {
            return subtractPrice;
        }

        public void setUcid(long ucid) {
            this.ucid = ucid;
        }

        public long getUcid() {
            return ucid;
        }

        public void setInvoiceId(long invoiceId) {
            this.invoiceId = invoiceId;
        }

        public long getInvoiceId() {
            return invoiceId;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getDiscount() {
            return discount;
        }

        public void setGoodsTotalPrice(long goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public long getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setUseScore(int useScore) {
            this.useScore = useScore;
        }

        public int getUseScore() {
            return useScore;
        }

        public void setUseScorePrice(long useScorePrice) {
            this.useScorePrice = useScorePrice;
        }

        public long getUseScorePrice() {
            return useScorePrice;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public void setUserAddressId(long userAddressId) {
            this.userAddressId = userAddressId;
        }

        public long getUserAddressId() {
            return userAddressId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public int getDelete() {
            return delete;
        }

        public void setKuaiDiCom(String kuaiDiCom) {
            this.kuaiDiCom = kuaiDiCom;
        }

        public String getKuaiDiCom() {
            return kuaiDiCom;
        }

        public void setKuaiDiNum(String kuaiDiNum) {
            this.kuaiDiNum = kuaiDiNum;
        }

        public String getKuaiDiNum() {
            return kuaiDiNum;
        }

        public void setOvertime(long overtime) {
            this.overtime = overtime;
        }

        public long getOvertime() {
            return overtime;
        }

        public void setArrearsTime(long arrearsTime) {
            this.arrearsTime = arrearsTime;
        }

        public long getArrearsTime() {
            return arrearsTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setAbnormal(int abnormal) {
            this.abnormal = abnormal;
        }

        public int getAbnormal() {
            return abnormal;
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

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setHandsel(long handsel) {
            this.handsel = handsel;
        }

        public long getHandsel() {
            return handsel;
        }

        public void setTailmoney(double tailmoney) {
            this.tailmoney = tailmoney;
        }

        public double getTailmoney() {
            return tailmoney;
        }

        public void setEndHanselTime(long endHanselTime) {
            this.endHanselTime = endHanselTime;
        }

        public long getEndHanselTime() {
            return endHanselTime;
        }


        /**
         * Returns 0 as Data does: nothing written here is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor. writeTypedList is paired with
         * createTypedArrayList(GoodsInfos.CREATOR), so switching either side to another list
         * encoding would break reading.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeLong(uid);
            dest.writeLong(sid);
            // Each element is written through its own writeToParcel with no class name, which is
            // why the reader must already know to use GoodsInfos.CREATOR.
            dest.writeTypedList(goodsInfos);
            dest.writeString(goodsInfosJson);
            dest.writeLong(postagePrice);
            dest.writeString(desc);
            dest.writeLong(taxRatePrice);
            dest.writeLong(subtractPrice);
            dest.writeLong(ucid);
            dest.writeLong(invoiceId);
            dest.writeInt(discount);
            dest.writeLong(goodsTotalPrice);
            dest.writeInt(useScore);
            dest.writeLong(useScorePrice);
            dest.writeLong(totalPrice);
            dest.writeLong(userAddressId);
            dest.writeInt(status);
            dest.writeInt(delete);
            dest.writeString(kuaiDiCom);
            dest.writeString(kuaiDiNum);
            dest.writeLong(overtime);
            dest.writeLong(arrearsTime);
            dest.writeLong(endTime);
            dest.writeInt(abnormal);
            dest.writeLong(ctime);
            dest.writeLong(utime);
            dest.writeInt(type);
            dest.writeLong(handsel);
            // Pairs with readDouble in the constructor; the value takes 8 bytes, like the long
            // fields around it.
            dest.writeDouble(tailmoney);
            dest.writeLong(endHanselTime);
        }
    }

    /**
     * Flat Parcelable with only int, long and String fields and no nested objects. Here it is
     * reached through Suborder's typed list, where its CREATOR is passed in directly.
     */
    public static class GoodsInfos implements Parcelable {

        /**
         * The ids here are ints while Data's ids are longs; each parcel slot follows its own
         * field's width.
         */
        private int id;
        private String title;
        private String cover;
        private int skuid;
        private long price;
        private int num;
        private int recommendId;
        private int skuChildrenId;
        private String goodsName;

        /**
         * Reads int, String, String, int, long, int, int, int, String in that order. For example,
         * price is the fifth value and a long; reading it with readInt would take 4 of its 8 bytes
         * and shift num, recommendId, skuChildrenId and goodsName.
         */
        protected GoodsInfos(Parcel in) {
            id = in.readInt();
            title = in.readString();
            cover = in.readString();
            skuid = in.readInt();
            price = in.readLong();
            num = in.readInt();
            recommendId = in.readInt();
            skuChildrenId = in.readInt();
            goodsName = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList by Suborder; newArray is not used on that path,
         * since the list reader calls createFromParcel once per non-null element.
         */
        public static final Creator<GoodsInfos> CREATOR = new Creator<GoodsInfos>() {
            @Override
            public GoodsInfos createFromParcel(Parcel in) {
                return new GoodsInfos(in);
            }

            @Override
            public GoodsInfos[] newArray(int size) {
                return new GoodsInfos[size];
            }
        };

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCover() {
            return cover;
        }

        public void setSkuid(int skuid) {
            this.skuid = skuid;
        }

        public int getSkuid() {
            return skuid;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getPrice() {
            return price;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setSkuChildrenId(int skuChildrenId) {
            this.skuChildrenId = skuChildrenId;
        }

        public int getSkuChildrenId() {
            return skuChildrenId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        @Override
        public int describeContents() {
            // Returns 0: the fields are plain values and strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(cover);
            dest.writeInt(skuid);
            dest.writeLong(price);
            dest.writeInt(num);
            dest.writeInt(recommendId);
            dest.writeInt(skuChildrenId);
            dest.writeString(goodsName);
        }
    }

    /**
     * Flat Parcelable of int, long, double and String fields plus a covers list; Data reads it
     * with readParcelable, so its CREATOR is found by name.
     */
    public static class Goods implements Parcelable {

        private int id;
        private int sid;
        private int goodTypeId;
        /**
         * covers and coversJson are separate fields with separate setters; each is parcelled as it
         * stands.
         */
        private List<String> covers;
        private String coversJson;
        private String name;
        private String title;
        private long price;
        /**
         * An int, while price is a long; each keeps its own width in the parcel.
         */
        private int advancePrice;
        private String detail;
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
         * Written with writeDouble and read with readDouble; the only non-integer number in Goods.
         */
        private double taxRate;
        private String sex;
        private int brandId;
        private String source;
        private int allnum;
        private int advancecollectNum;
        private int categoryL3Id;

        /**
         * Mirrors writeToParcel; covers comes fourth, after three ints, and is rebuilt as a new
         * ArrayList, or as null if a null list was written.
         */
        protected Goods(Parcel in) {
            id = in.readInt();
            sid = in.readInt();
            goodTypeId = in.readInt();
            covers = in.createStringArrayList();
            coversJson = in.readString();
            name = in.readString();
            title = in.readString();
            price = in.readLong();
            advancePrice = in.readInt();
            detail = in.readString();
            type = in.readInt();
            status = in.readInt();
            saleNum = in.readInt();
            collectNum = in.readInt();
            commentNum = in.readInt();
            productNum = in.readString();
            productId = in.readInt();
            rec = in.readString();
            ctime = in.readLong();
            utime = in.readLong();
            taxRate = in.readDouble();
            sex = in.readString();
            brandId = in.readInt();
            source = in.readString();
            allnum = in.readInt();
            advancecollectNum = in.readInt();
            categoryL3Id = in.readInt();
        }

        /**
         * Must stay public static final and named CREATOR for readParcelable in Data to find it.
         */
        public static final Creator<Goods> CREATOR = new Creator<Goods>() {
            @Override
            public Goods createFromParcel(Parcel in) {
                return new Goods(in);
            }

            @Override
            public Goods[] newArray(int size) {
                return new Goods[size];
            }
        };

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

        /**
         * Stores the list by reference, as Data.setCovers does.
         */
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

        public void setAdvancePrice(int advancePrice) {
            this.advancePrice = advancePrice;
        }

        public int getAdvancePrice() {
            return advancePrice;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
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

        public void setCategoryL3Id(int categoryL3Id) {
            this.categoryL3Id = categoryL3Id;
        }

        public int getCategoryL3Id() {
            return categoryL3Id;
        }

        @Override
        public int describeContents() {
            // Returns 0: no file descriptors among the fields.
            return 0;
        }

        /**
         * Writes the 27 fields in constructor order; covers uses writeStringList, which writes -1
         * for a null list so the reader returns null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(sid);
            dest.writeInt(goodTypeId);
            dest.writeStringList(covers);
            dest.writeString(coversJson);
            dest.writeString(name);
            dest.writeString(title);
            dest.writeLong(price);
            dest.writeInt(advancePrice);
            dest.writeString(detail);
            dest.writeInt(type);
            dest.writeInt(status);
            dest.writeInt(saleNum);
            dest.writeInt(collectNum);
            dest.writeInt(commentNum);
            dest.writeString(productNum);
            dest.writeInt(productId);
            dest.writeString(rec);
            dest.writeLong(ctime);
            dest.writeLong(utime);
            dest.writeDouble(taxRate);
            dest.writeString(sex);
            dest.writeInt(brandId);
            dest.writeString(source);
            dest.writeInt(allnum);
            dest.writeInt(advancecollectNum);
            dest.writeInt(categoryL3Id);
        }
    }

    /**
     * Flat Parcelable of int, long and String fields; Data reads it with readParcelable. Its own
     * userAddress field is a String, unlike Data.userAddress, which holds an instance of this
     * class.
     */
    public static class UserAddress implements Parcelable {

        private int id;
        private int uid;
        private String name;
        private String phone;
        private String areaFirst;
        private String areaSecond;
        private String areaThree;
        private String address;
        private int def;
        private int status;
        private String idCard;
        private long ctime;
        private long utime;
        private String province;
        private String city;
        private String area;
        private String userAddress;

        /**
         * Mirrors writeToParcel across 17 values: two ints, six strings, two ints, one string, two
         * longs and four strings.
         */
        protected UserAddress(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            name = in.readString();
            phone = in.readString();
            areaFirst = in.readString();
            areaSecond = in.readString();
            areaThree = in.readString();
            address = in.readString();
            def = in.readInt();
            status = in.readInt();
            idCard = in.readString();
            ctime = in.readLong();
            utime = in.readLong();
            province = in.readString();
            city = in.readString();
            area = in.readString();
            userAddress = in.readString();
        }

        /**
         * Found by name through reflection when Data reads its userAddress, so the name and
         * modifiers must stay.
         */
        public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
            @Override
            public UserAddress createFromParcel(Parcel in) {
                return new UserAddress(in);
            }

            @Override
            public UserAddress[] newArray(int size) {
                // Returns an array of nulls of the requested length.
                return new UserAddress[size];
            }
        };

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUid() {
            return uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setAreaFirst(String areaFirst) {
            this.areaFirst = areaFirst;
        }

        public String getAreaFirst() {
            return areaFirst;
        }

        public void setAreaSecond(String areaSecond) {
            this.areaSecond = areaSecond;
        }

        public String getAreaSecond() {
            return areaSecond;
        }

        public void setAreaThree(String areaThree) {
            this.areaThree = areaThree;
        }

        public String getAreaThree() {
            return areaThree;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setDef(int def) {
            this.def = def;
        }

        public int getDef() {
            return def;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCard() {
            return idCard;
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

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea() {
            return area;
        }

        /**
         * Sets the String field only; it does not touch Data's nested UserAddress object of the
         * same name.
         */
        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getUserAddress() {
            return userAddress;
        }

        @Override
        public int describeContents() {
            // Returns 0: nothing here is a file descriptor.
            return 0;
        }

        /**
         * Same sequence as the constructor; null strings are written as null and read back as
         * null, so absent parts of the address stay absent.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(areaFirst);
            dest.writeString(areaSecond);
            dest.writeString(areaThree);
            dest.writeString(address);
            dest.writeInt(def);
            dest.writeInt(status);
            dest.writeString(idCard);
            dest.writeLong(ctime);
            dest.writeLong(utime);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(area);
            dest.writeString(userAddress);
        }
    }
}
