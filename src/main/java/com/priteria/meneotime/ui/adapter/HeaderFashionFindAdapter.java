/*
 * Binds header topic cards, each with its cover image and topic name and a tips line that holds
 * the description. Type 1 hides the tips line; any other type fills it and shows it.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

//时尚发现头部item
public class HeaderFashionFindAdapter extends BaseQuickAdapter<WantedTopicBean.DataBeanX.DataBean, BaseViewHolder> {


    public HeaderFashionFindAdapter(@Nullable List<WantedTopicBean.DataBeanX.DataBean> data) {
        super(R.layout.item_head_view_fashion_find_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WantedTopicBean.DataBeanX.DataBean item) {
        ImageView img = helper.getView(R.id.img_fashin_find);
        TextView textView = helper.getView(R.id.tv_fashin_find_tips);
        GlideUtils.display(mContext, img, item.getCoverUrl());
        // For type 1 the tips view is hidden without setting its text, so the description is
        // written only when it will be shown.
        if (item.getType() == 1) {
            textView.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_fashin_find_tips, item.getDescribe());
            textView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_fashin_find_topic, item.getTopicName());
    }
}
