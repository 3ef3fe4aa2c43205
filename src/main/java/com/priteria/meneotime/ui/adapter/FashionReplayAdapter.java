/*
 * Fills item_replay rows from comment-page beans with the commenter's name and avatar, the time
 * from DateUtils.dateFormat of getUtime(), and the comment text.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CommentPagerBean;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.CircleImageView;

import java.util.List;

/**
 * @Description: 回复列表的适配器
 */
public class FashionReplayAdapter extends BaseQuickAdapter<CommentPagerBean.DataBean, BaseViewHolder> {


    public FashionReplayAdapter(@Nullable List<CommentPagerBean.DataBean> data) {
        super(R.layout.item_replay, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPagerBean.DataBean item) {
        // getUser() is dereferenced twice without a null check, so each bean must carry a user or
        // binding throws a NullPointerException.
        helper.setText(R.id.replay_item_userName, item.getUser().getName());
        CircleImageView img = helper.getView(R.id.replay_item_logo);
        GlideUtils.displaySmallPhoto(mContext, img, item.getUser().getIcon());
        helper.setText(R.id.replay_item_time, DateUtils.dateFormat(item.getUtime()));
        helper.setText(R.id.replay_item_content, item.getContent());
    }


}
