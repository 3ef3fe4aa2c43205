/*
 * Binds follower rows into item_fashion_fans, each with an avatar, a badge icon, a name, a
 * description and a follow button. The avatar, and the follow button when shown to the matching
 * user, carry two view tags: an action code and the row's bean. Both use this adapter as their
 * click listener, so onClick can route by tag to OnFansClickListener. A separate
 * OnFocusClickListener receives follow clicks. The follow button's final state depends on isShow
 * and on whether currentUserID matches WebPageModule.getUserId_2().
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.FocusFansListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

/**
 * @Description: 粉丝列表适配器
 */
public class FansListAdapter extends BaseQuickAdapter<FocusFansListBean.DataBean, BaseViewHolder> implements View.OnClickListener {
    private boolean isShow;
    private OnFocusClickListener listener;
    private OnFansClickListener onFansClickListener;
    /**
     * Compared as a string with WebPageModule.getUserId_2() in convert, so a value of 42 is
     * matched against "42".
     */
    int currentUserID;

    public void setOnFansClickListener(OnFansClickListener onFansClickListener) {
        this.onFansClickListener = onFansClickListener;
    }

    @Override
    public void onClick(View v) {
        // define_0_var holds the action code set in convert (0 for the avatar, 1 for the follow
        // button), and define_1_var holds the row's bean. If the view has no Integer code, or no
        // OnFansClickListener is set, the click does nothing, and OnFocusClickListener is not
        // called either.
        Object actionTag = v.getTag(R.string.define_0_var);
        if (actionTag instanceof Integer && onFansClickListener != null) {
            int action = (int) actionTag;
            if (action == 0) {
                onFansClickListener.onItemClick((FocusFansListBean.DataBean) v.getTag(R.string.define_1_var));
            } else {
                // Any code other than 0 counts as a follow click. onFellowClick runs first, then
                // the focus listener, if set, gets the same bean.
                onFansClickListener.onFellowClick((FocusFansListBean.DataBean) v.getTag(R.string.define_1_var));
                if (listener != null) {
                    listener.onClick((FocusFansListBean.DataBean) v.getTag(R.string.define_1_var));
                }
            }
        }
    }

    public interface OnFansClickListener {
        void onItemClick(FocusFansListBean.DataBean bean);

        void onFellowClick(FocusFansListBean.DataBean bean);
    }


    public FansListAdapter(@Nullable List<FocusFansListBean.DataBean> data, boolean isShowButton, int currentUserID) {
        super(R.layout.item_fashion_fans, data);
        isShow = isShowButton;
        this.currentUserID = currentUserID;
    }


    public interface OnFocusClickListener {
        void onClick(FocusFansListBean.DataBean item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusFansListBean.DataBean item) {
        ImageView img = helper.getView(R.id.iv_fans_icon);

        ImageView authIcon = helper.getView(R.id.iv_fans_authicon);
        // Label "0" hides the badge icon. A badge of "0" hides the icon as well.
        if ("0".equals(item.getLabel())) {//是否是达人
            authIcon.setVisibility(View.GONE);

        } else {
            authIcon.setVisibility(View.VISIBLE);
            if (!"0".equals(item.getBadge())) {
                ImageLoader.loadBitmapImage(authIcon, item.getBadge());
            } else {
                authIcon.setVisibility(View.GONE);
            }
        }
        GlideUtils.displaySmallPhoto(mContext, img, item.getIcon());

        helper.setText(R.id.tv_fans_name, item.getName());
        helper.setText(R.id.tv_fans_title, item.getDesc());

        TextView tv_follow = helper.getView(R.id.btn_follow);

        // isIsfollow() picks the followed text, colour and btn_followed background, or the
        // unfollowed ones. The anonymous listener only forwards the captured item to
        // OnFocusClickListener.
        if (isShow) {
            tv_follow.setVisibility(View.VISIBLE);
            if (item.isIsfollow()) {
                helper.setText(R.id.btn_follow, "已关注");
                helper.setTextColor(R.id.btn_follow, 0xFF999999);
                helper.setBackgroundRes(R.id.btn_follow, R.drawable.btn_followed);
            } else {
                helper.setText(R.id.btn_follow, "关注");
                helper.setTextColor(R.id.btn_follow, 0xfff56293);
                helper.setBackgroundRes(R.id.btn_follow, R.drawable.btn_unfollow);
            }
            tv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(item);
                    }
                }
            });
        } else {
            tv_follow.setVisibility(View.GONE);
        }
        // The tags are rewritten on every bind, so a recycled avatar always points at the bean now
        // shown.
        img.setTag(R.string.define_0_var, 0);
        img.setTag(R.string.define_1_var, item);
        img.setOnClickListener(this);

        TextView btn_follow = helper.getView(R.id.btn_follow);


        // This check runs after the isShow block and decides the final state. On a match the
        // button is shown and its listener is replaced by this adapter with action 1. Otherwise
        // the button is hidden, even when isShow is true.
        if (WebPageModule.getUserId_2().equals(String.valueOf(currentUserID))) {
            tv_follow.setTag(R.string.define_0_var, 1);
            tv_follow.setTag(R.string.define_1_var, item);
            tv_follow.setOnClickListener(this);
            tv_follow.setVisibility(View.VISIBLE);
        } else {
            tv_follow.setVisibility(View.GONE);
        }

    }

    public void setOnFocusClickListener(OnFocusClickListener listener) {
        this.listener = listener;
    }
}
