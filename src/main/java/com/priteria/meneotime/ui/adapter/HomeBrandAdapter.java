/*
 * Binds each brand entry to a small-photo cover loaded through GlideUtils, a title from getTitile
 * and a description from getDesc, with no click handling of its own.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.BrandResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class HomeBrandAdapter extends BaseQuickAdapter<BrandResultBean.DataBean.DetailBean, BaseViewHolder> {


    /**
     * The list may be null; it goes straight to the base class with the row layout.
     */
    public HomeBrandAdapter(@Nullable List<BrandResultBean.DataBean.DetailBean> data) {
        super(R.layout.item_home_brand_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandResultBean.DataBean.DetailBean item) {
        ImageView img = helper.getView(R.id.iv_homebrand);
        GlideUtils.displaySmallPhoto(mContext, img, item.getCover());
        helper.setText(R.id.tv_homebrand_title, item.getTitile());
        helper.setText(R.id.tv_homebrand_name, item.getDesc());
    }
}
