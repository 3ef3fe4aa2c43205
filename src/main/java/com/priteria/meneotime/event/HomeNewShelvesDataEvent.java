/*
 * Pairs a Boolean flag with a HomeResultBean.DataBean. The getters and setters read or replace
 * each of the two independently.
 */
package com.priteria.meneotime.event;

import com.priteria.meneotime.entity.HomeResultBean;

public class HomeNewShelvesDataEvent {
    private Boolean messgae;
    /**
     * The constructor and setter store the caller's reference as given, so later changes to that
     * bean show through getDataBean.
     */
    private HomeResultBean.DataBean dataBean;

    public HomeNewShelvesDataEvent(Boolean messgae, HomeResultBean.DataBean dataBean) {
        this.messgae = messgae;
        this.dataBean = dataBean;
    }

    public Boolean getMessgae() {
        return messgae;
    }

    public void setMessgae(Boolean messgae) {
        this.messgae = messgae;
    }

    public HomeResultBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(HomeResultBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
