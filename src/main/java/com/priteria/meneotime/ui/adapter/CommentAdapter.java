/*
 * Shows filter entries as checkbox rows and keeps each row's checked state in the public
 * checkedMap, keyed by position. setNewData resets every position to unchecked, and convert reads
 * the state for the row it binds. The checkbox is registered for child clicks.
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

public class CommentAdapter extends BaseQuickAdapter<FilterItemListBean, BaseViewHolder> {

    public Map<Integer, Boolean> checkedMap = new HashMap<>();

    public CommentAdapter(@Nullable List<FilterItemListBean> data) {
        super(R.layout.pop_item_filter, data);
    }

    @Override
    public void setNewData(@Nullable List<FilterItemListBean> data) {
        super.setNewData(data);
        if (data == null) {
            // A null list leaves the earlier entries in checkedMap untouched.
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItemListBean item) {
        if (!StringUtils.isEmpty(item.getName())) {
            helper.setText(R.id.pop_filter_name, item.getName());
        }
        // Needs an entry for this position, which only setNewData creates; the list given to the
        // constructor does not fill the map.
        helper.setChecked(R.id.pop_filtercheckbox, checkedMap.get(helper.getAdapterPosition()));
        helper.addOnClickListener(R.id.pop_filtercheckbox);

    }
}
