/*
 * Binds second-level classification entries into item_clafication_second, showing only each
 * entry's name.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class PresaleClaficationSecondAdapter extends BaseQuickAdapter<ClaficationResultBean.DataBean,BaseViewHolder> {
    public PresaleClaficationSecondAdapter(@Nullable List<ClaficationResultBean.DataBean> data) {
        super(R.layout.item_clafication_second,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaficationResultBean.DataBean item) {
        // Only the name is bound, and no child view is registered for clicks.
        helper.setText(R.id.item_claification_second_text,item.getName());
    }
}
