/*
 * Collects the fields of an order request through setters: cid, idCard, number, tel, uid,
 * userAddressId, the subs list and an Invoice. The class exposes no getters. Its Invoice is
 * Serializable and fixed once constructed.
 */
package com.priteria.meneotime.entity;

import java.util.List;

public class ReqOrderBean {
    private String cid;
    private String idCard;
    private Invoice invoice;
    private String number;
    /**
     * subs uses the SubsBean type from OrderSettlementResult, so a list of that type can be set
     * here directly.
     */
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

    /**
     * Stores the given reference rather than a copy, so later changes to that list appear in this
     * request.
     */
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

    /** The invoice asked for: type 1 electronic, 2 paper; style 1 personal, 2 unit; content 1 goods details, 2 goods category. */
    public static class Invoice implements java.io.Serializable {
        private int type;
        private int style;
        private int content;

        /**
         * Stores the three codes as given. Nothing keeps them within the values the class comment
         * lists, so a 0 or 3 is kept as is.
         */
        public Invoice(int type, int style, int content) {
            this.type = type;
            this.style = style;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public int getStyle() {
            return style;
        }

        public int getContent() {
            return content;
        }
    }
}
