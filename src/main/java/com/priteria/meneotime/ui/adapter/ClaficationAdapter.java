/*
 * Renders category entries into item_home_clafication rows: each convert loads the entry's image
 * into imageView2 through GlideUtils.display and puts its name into tv_brand.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ClaficationResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class ClaficationAdapter extends BaseQuickAdapter<ClaficationResultBean.DataBean, BaseViewHolder> {
    public ClaficationAdapter(@Nullable List<ClaficationResultBean.DataBean> data) {
        // The layout id fixes one row layout for every item; no other view types are declared
        // here.
        super(R.layout.item_home_clafication, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaficationResultBean.DataBean item) {
        ImageView img = helper.getView(R.id.imageView2);
        GlideUtils.display(mContext,img,item.getImage());
        helper.setText(R.id.tv_brand,item.getName());
    }
}
