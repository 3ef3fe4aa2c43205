/*
 * Binds each followed-topic row to a cover image, a name, a description, an auth badge and a
 * follow button whose text reflects the row's focus state. The button is shown only when the
 * adapter's currentUserID, as a string, equals WebPageModule.getUserId_2(). convert stores the
 * row's bean on the button under the define_0_var tag key and makes the adapter its click
 * listener. onClick reads the bean back and hands it to the optional OnFashionTopicFansListener.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.FashionTopicFansResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class FashionTopicFansAdapter extends BaseQuickAdapter<FashionTopicFansResultBean.DataBean, BaseViewHolder> implements View.OnClickListener {
    private OnFashionTopicFansListener onFashionTopicFansListener;
    /**
     * Id given by the owner; convert compares its decimal string with WebPageModule.getUserId_2(),
     * so 42 is compared as "42".
     */
    int currentUserID;

    @Override
    public void onClick(View v) {
        FashionTopicFansResultBean.DataBean dataBean
                = (FashionTopicFansResultBean.DataBean) v.getTag(R.string.define_0_var);
        // With no listener set, a follow click does nothing.
        if (null != onFashionTopicFansListener) {
            onFashionTopicFansListener.onFocusTopicClick(dataBean);
        }
    }

    public interface OnFashionTopicFansListener {
        void onFocusTopicClick(FashionTopicFansResultBean.DataBean dataBean);
    }

    public void setOnFashionTopicFansListener(OnFashionTopicFansListener onFashionTopicFansListener) {
        this.onFashionTopicFansListener = onFashionTopicFansListener;
    }

    public FashionTopicFansAdapter(@Nullable List<FashionTopicFansResultBean.DataBean> data, int currentUserID) {
        super(R.layout.item_fashion_topicfans, data);
        this.currentUserID = currentUserID;
    }

    @Override
    protected void convert(BaseViewHolder helper, FashionTopicFansResultBean.DataBean item) {
        ImageView img = helper.getView(R.id.iv_icon);
        GlideUtils.displaySmallPhoto(mContext, img, item.getCoverUrl());
        helper.setText(R.id.tv_name, item.getTopicName());
        helper.setText(R.id.tv_content, item.getDescribe());
        helper.addOnClickListener(R.id.tv_follow);
        ImageView authIconView = (ImageView) helper.getView(R.id.iv_auth);

        // Label "0" hides the auth icon outright; any other label, null included, shows it and
        // lets the badge decide its image.
        if ("0".equals(item.getLabel())) {
            authIconView.setVisibility(View.GONE);
        } else {
            authIconView.setVisibility(View.VISIBLE);
            // Badge "0" leaves the icon visible but clears its image here.
            if (!"0".equals(item.getBadge())) {
                ImageLoader.loadBitmapImage(authIconView, item.getBadge());
            } else {
                authIconView.setImageDrawable(null);
            }
        }

        TextView tv_follow = helper.getView(R.id.tv_follow);


        //判断userid是否相同，来判断，当前是否为他人界面
        if (String.valueOf(currentUserID).equals(WebPageModule.getUserId_2())) {
            tv_follow.setVisibility(View.VISIBLE);
        } else {
            tv_follow.setVisibility(View.GONE);
        }

        // Same view as tv_follow; its text is "已关注" when the row is already followed and "关注"
        // otherwise.
        TextView fellowButton = helper.getView(R.id.tv_follow);
        if (item.isFocus()) {
            fellowButton.setText("已关注");
        } else {
            fellowButton.setText("关注");
        }
        // The bean is stored on the button as a tag so the one shared onClick knows which row was
        // tapped.
        fellowButton.setTag(R.string.define_0_var, item);
        fellowButton.setOnClickListener(this);
    }
}
