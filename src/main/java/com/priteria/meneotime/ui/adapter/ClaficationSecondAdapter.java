/*
 * Shows each GoodsTypeBean entry as an item_clafication_second row that holds only its name in
 * item_claification_second_text; no click wiring is set up here.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GoodsTypeBean;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class ClaficationSecondAdapter extends BaseQuickAdapter<GoodsTypeBean.DataBean, BaseViewHolder> {
    public ClaficationSecondAdapter(@Nullable List<GoodsTypeBean.DataBean> data) {
        super(R.layout.item_clafication_second, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeBean.DataBean item) {
        helper.setText(R.id.item_claification_second_text,item.getName());
    }
}
