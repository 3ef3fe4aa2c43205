/*
 * Bundles a Boolean flag with a GetGoodsResultBean. The constructor fills both, and the accessors
 * read or swap either one on its own.
 */
package com.priteria.meneotime.event;

import com.priteria.meneotime.entity.GetGoodsResultBean;

public class NewShelvesDataEvent {

    private Boolean messgae;
    /**
     * The assignment keeps the caller's reference, so the bean is shared with the caller and not
     * copied.
     */
    private GetGoodsResultBean dataBean;

    public NewShelvesDataEvent(Boolean messgae, GetGoodsResultBean dataBean) {
        this.messgae = messgae;
        this.dataBean = dataBean;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }

    public GetGoodsResultBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(GetGoodsResultBean dataBean) {
        this.dataBean = dataBean;
    }
}
