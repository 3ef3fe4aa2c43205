/*
 * Lists point records, showing the detail text, the ctime value formatted by DateUtils.dateFormat,
 * and the number as text.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.IntegralResultBean;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralResultBean.DataBean, BaseViewHolder> {

    public IntegralListAdapter(@Nullable List<IntegralResultBean.DataBean> data) {
        super(R.layout.item_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralResultBean.DataBean item) {
        helper.setText(R.id.tv_integral_detail, item.getDetail());
        helper.setText(R.id.tv_integral_time, DateUtils.dateFormat(item.getCtime()));
        // Appending an empty string turns the number into a String, so the text form of setText
        // receives it.
        helper.setText(R.id.tv_integral_num, item.getNum() + "");
    }
}
