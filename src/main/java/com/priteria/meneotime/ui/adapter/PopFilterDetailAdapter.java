/*
 * Shows filter options as pill-shaped labels in pop_item_filter_detail, styled from each item's
 * own isCheck flag rather than from checkedMap. Taps on the label are reported through the
 * child-click handler. A changed look needs isCheck updated on the data and the row bound again.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.FilterItemListBean;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopFilterDetailAdapter extends BaseQuickAdapter<FilterItemListBean, BaseViewHolder> {
    /**
     * Reset to false per index on each new list, but the styling in convert reads isCheck, not
     * this map.
     */
    public Map<Integer,Boolean> checkedMap = new HashMap<>();
    public PopFilterDetailAdapter(@Nullable List<FilterItemListBean> data) {
        super(R.layout.pop_item_filter_detail, data);
    }
    @Override
    public void setNewData(@Nullable List<FilterItemListBean> data) {
        super.setNewData(data);
        for(int i=0;i<data.size();i++){
            checkedMap.put(i,false);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, FilterItemListBean item) {
        if(!StringUtils.isEmpty(item.getName())){
            helper.setText(R.id.pop_filterdetail_name,item.getName());
        }
        // Checked rows get a black background with white text, others the other drawable with
        // black text. Both branches set background and colour, so a recycled label never keeps the
        // previous row's style.
        if(item.isCheck()){
            helper.setBackgroundRes(R.id.pop_filterdetail_name,ContextCompat.getDrawable(mContext,R.drawable.bg_black_r20));
            helper.setTextColor(R.id.pop_filterdetail_name,ContextCompat.getColor(mContext,R.color.white));
        }else {
            helper.setBackgroundRes(R.id.pop_filterdetail_name,ContextCompat.getDrawable(mContext,R.drawable.btn_recharge_shape));
            helper.setTextColor(R.id.pop_filterdetail_name,ContextCompat.getColor(mContext,R.color.black));

        }
        helper.addOnClickListener(R.id.pop_filterdetail_name);
    }
}
