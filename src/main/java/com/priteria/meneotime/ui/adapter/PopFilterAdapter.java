/*
 * Binds filter options into pop_item_filter rows. Each row shows a name and a checkbox. The box's
 * ticked state comes from checkedMap, keyed by adapter position, not from the item. setNewData
 * resets that map, and taps on the checkbox reach the owner through the child-click handler.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.FilterItemListBean;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopFilterAdapter extends BaseQuickAdapter<FilterItemListBean, BaseViewHolder> {
    /**
     * Tick state is keyed by row position. setNewData writes false for indexes 0 to size-1 but
     * leaves any higher keys from a longer earlier list.
     */
    public Map<Integer,Boolean> checkedMap = new HashMap<>();
    public PopFilterAdapter(@Nullable List<FilterItemListBean> data) {
        super(R.layout.pop_item_filter, data);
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
        // An empty name skips setText, so the view keeps whatever text it already held.
        if(!StringUtils.isEmpty(item.getName())){
            helper.setText(R.id.pop_filter_name,item.getName());
        }
        helper.setChecked(R.id.pop_filtercheckbox, checkedMap.get(helper.getAdapterPosition()));
        helper.addOnClickListener(R.id.pop_filtercheckbox);
    }
}
