package com.priteria.meneotime.entity;

import java.util.List;

public class ReqOrderBean {
    private String cid;
    private String idCard;
    private Invoice invoice;
    private String number;
    private List<com.priteria.meneotime.entity.OrderSettlementResult.DataBean.SubsBean> subs;
    private String tel;
    private String uid;
    private String userAddressId;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSubs(List<com.priteria.meneotime.entity.OrderSettlementResult.DataBean.SubsBean> subs) {
        this.subs = subs;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public static class Invoice {
    }
}
