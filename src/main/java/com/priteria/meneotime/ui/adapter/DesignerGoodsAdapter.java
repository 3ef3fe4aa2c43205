package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * Rows use the item_home_youlike layout with GetGoodsResultBean items; the data list may be null.
 */
public class DesignerGoodsAdapter extends BaseQuickAdapter<GetGoodsResultBean.DataBean, BaseViewHolder> {


    public DesignerGoodsAdapter(@Nullable List<GetGoodsResultBean.DataBean> data) {
        super(R.layout.item_home_youlike, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetGoodsResultBean.DataBean item) {

    }
}
