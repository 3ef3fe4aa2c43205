/*
 * Binds fashion topic rows, showing a small cover image, the topic name and its description. The
 * flag given at construction decides whether the follow button appears. When it shows, a tap hands
 * the row's item to the listener set through setOnFocusClickListener. That field is read at tap
 * time, so the listener may be set before or after data is bound.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.FocusTopicsListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * 时尚话题列表
 *
 */

public class TopicsListAdapter extends BaseQuickAdapter<FocusTopicsListBean.DataBean,BaseViewHolder> {

    private boolean show;
    private OnFocusClickListener listener;

    public TopicsListAdapter(@Nullable List<FocusTopicsListBean.DataBean> data,boolean isShowButton) {
        super(R.layout.item_fashion_topics, data);
        this.show=isShowButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusTopicsListBean.DataBean item) {
        ImageView img=helper.getView(R.id.iv_icon);
        GlideUtils.displaySmallPhoto(mContext,img,item.getCoverUrl());
        helper.setText(R.id.tv_name,item.getTopicName());
        helper.setText(R.id.tv_content,item.getDescribe());

        TextView tv_follow=helper.getView(R.id.tv_follow);
        // A fresh click handler is attached on each bind and replaces the one left by the row this
        // recycled view showed before, so a tap always reports the item now displayed.
        if(show){
            tv_follow.setVisibility(View.VISIBLE);
            tv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onClick(item);
                    }
                }
            });

        }else{
            tv_follow.setVisibility(View.GONE);
        }
    }

    public void setOnFocusClickListener(OnFocusClickListener l){
        listener=l;
    }

    public interface OnFocusClickListener{
        void onClick(FocusTopicsListBean.DataBean item);
    }
}
