/*
 * Shows one selectable row per CommonBean: a radio icon loaded through GlideUtils, chosen or not
 * according to isCheck, beside the bean's annotation text.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class OrderRequestAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    public OrderRequestAdapter(@Nullable List<CommonBean> data) {
        super(R.layout.item_order_request, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        ImageView img = helper.getView(R.id.iv);
        // Both branches set the icon, so a recycled row never keeps the previous item's choice.
        if (item.isCheck()){
            GlideUtils.displaySmallPhoto(mContext,img,R.mipmap.icon_radiobox_chosed);
        }else {
            GlideUtils.displaySmallPhoto(mContext,img,R.mipmap.icon_radiobox);
        }
        helper.setText(R.id.tv,item.getAnnotation());
    }
}
