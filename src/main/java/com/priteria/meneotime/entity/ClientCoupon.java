/*
 * Coupon detail record that adds received state, issue and use counts, validity strings and the
 * owning shop name to Coupon; every member here is a plain stored value with no checks.
 */
package com.priteria.meneotime.entity;

public class ClientCoupon extends Coupon {
    /**
     * Values for isHave: is_have marks the coupon as received, and per the field's note any
     * non-zero value means not received, so test against is_have rather than no_have.
     */
    public static final Integer is_have = 0;
    public static final Integer no_have = 1;

    // -------------优惠券详情字段--------------------
    private int getNum; // 发放数量
    /**
     * Dates are kept as raw strings; no parsing or ordering happens here.
     */
    private String startDate;
    private String endDate;
    /**
     * Boxed, so it is null until set; use equals or a null check before unboxing.
     */
    private Integer isHave; // 0:已领取，非0：未领取

    private int useNum; // 使用数量
    private String subordinateName; // 所属小铺
    private String subTitle;
    private int have;


    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public static Integer getIs_have() {
        return is_have;
    }

    public static Integer getNo_have() {
        return no_have;
    }

    public String getSubordinateName() {
        return subordinateName;
    }

    public void setSubordinateName(String subordinateName) {
        this.subordinateName = subordinateName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getIsHave() {
        return isHave;
    }

    public void setIsHave(Integer isHave) {
        this.isHave = isHave;
    }
}
