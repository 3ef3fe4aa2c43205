/*
 * Binds dynamic comments into item_comment rows: head image, content, name and time. The avatar
 * iv_head and the image view both load the same head URL, and neither loads when that URL is null.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.DynamicCommentResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<DynamicCommentResultBean.DynamicComment, BaseViewHolder> {
    public CommentsAdapter(@Nullable List<DynamicCommentResultBean.DynamicComment> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentResultBean.DynamicComment item) {
        RoundedImageView img = helper.getView(R.id.iv_head);
        RoundedImageView image = helper.getView(R.id.image);

        if(item.getHeadUrl()!=null)
        GlideUtils.display(mContext,img,item.getHeadUrl());

        if(item.getHeadUrl()!=null)
            GlideUtils.display(mContext,image,item.getHeadUrl());

        helper.setText(R.id.tv_content,item.getContent());
        // Concatenating with an empty string turns a null name into the text "null".
        helper.setText(R.id.tv_name,""+item.getName());
        // getTime is shown as returned, with no date formatting here.
        helper.setText(R.id.tv_time,item.getTime());

    }
}
