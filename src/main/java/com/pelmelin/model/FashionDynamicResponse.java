/*
 * Reply body whose data field is a WantedTopicBean.DataBeanX.DataBean.
 */
package com.pelmelin.model;

import com.priteria.meneotime.entity.WantedTopicBean;

public class FashionDynamicResponse {
    private WantedTopicBean.DataBeanX.DataBean data;

    public WantedTopicBean.DataBeanX.DataBean getData() {
        return data;
    }
}
