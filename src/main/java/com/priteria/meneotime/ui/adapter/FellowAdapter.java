/*
 * Binds rows for users who followed the current user: an avatar with an optional auth badge, a
 * bolded and possibly shortened name followed by "关注了你", the follow date, and a follow or unfollow
 * button. Both the button and the avatar carry the row's Serious under define_0_var and an action
 * code under define_1_var. The shared onClick reads that code and routes the tap to
 * OnFellowClickListener. The button also carries its adapter position under define_2_var.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.CircleImageView;
import com.pelmelin.model.Serious;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class FellowAdapter extends BaseQuickAdapter<Serious, BaseViewHolder> implements View.OnClickListener {
    private OnFellowClickListener onFellowClickListener;

    public void setOnFellowClickListener(OnFellowClickListener onFellowClickListener) {
        this.onFellowClickListener = onFellowClickListener;
    }

    @Override
    public void onClick(View v) {
        // Action code 0 marks the follow button and calls onFellowClick with the item and
        // position; any other Integer, here the avatar's 1, calls onItemClick. A missing or
        // non-Integer tag, or no listener, makes the click do nothing.
        Object actionType = v.getTag(R.string.define_1_var);
        if (null != actionType && actionType instanceof Integer) {
            if (null != onFellowClickListener) {
                int action = (int) actionType;
                if (action == 0) {
                    onFellowClickListener.onFellowClick(
                            (Serious) v.getTag(R.string.define_0_var),
                            (int) v.getTag(R.string.define_2_var)
                    );
                } else {
                    onFellowClickListener.onItemClick((Serious) v.getTag(R.string.define_0_var));
                }
            }
        }
    }

    public interface OnFellowClickListener {
        void onFellowClick(Serious serious, int position);

        void onItemClick(Serious serious);
    }

    public FellowAdapter(@Nullable List<Serious> data) {
        super(R.layout.item_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Serious item) {
        CircleImageView imgCircle = helper.getView(R.id.iv_head);
        ImageView authIconView = (ImageView) helper.getView(R.id.iv_head_authicon);

        // A null item skips all binding for the row.
        if (null != item) {
            if ("0".equals(item.getLabel())) {
                authIconView.setVisibility(View.GONE);
            } else {
                authIconView.setVisibility(View.VISIBLE);
                // Unlike the label check, a badge of "0" hides the icon again, so it shows only
                // when neither the label nor the badge is "0".
                if (!"0".equals(item.getBadge())) {
                    ImageLoader.loadBitmapImage(authIconView, item.getBadge());
                } else {
                    authIconView.setVisibility(View.GONE);
                }
            }

            if (!StringUtils.isEmpty(item.getIcon())) {
                ImageLoader.loadBitmapImage(imgCircle, item.getIcon());
            }

            TextView nameView = (TextView) helper.getView(R.id.tv_name);
            // Names over 10 characters are cut to their first 6 plus "...": a 12-character name
            // shows 6 characters and the dots, while a 10-character name is shown whole.
            nameView.setText(Html.fromHtml("<B>" + ((item.getName().length() > 10) ? item.getName().substring(0, 6) + "..." : item.getName()) + "</B>&nbsp;关注了你"));
            nameView.setVisibility(View.VISIBLE);


            TextView dateView = (TextView) helper.getView(R.id.tv_content);
            dateView.setText(DateFormatUtils.format("yyyy-MM-dd", item.getCtime()));
            dateView.setVisibility(View.VISIBLE);


            TextView fellowButton = helper.getView(R.id.tv_focus);
            fellowButton.setVisibility(View.VISIBLE);
            // The button reads "取消关注" for a followed user and "关注" otherwise.
            if (item.isFocus()) {
                fellowButton.setText("取消关注");
            } else {
                fellowButton.setText("关注");
            }
            fellowButton.setTag(R.string.define_0_var, item);
            fellowButton.setTag(R.string.define_1_var, 0);
            // The position later passed to onFellowClick is the holder's adapter position.
            fellowButton.setTag(R.string.define_2_var, helper.getAdapterPosition());
            fellowButton.setOnClickListener(this);


            imgCircle.setTag(R.string.define_0_var, item);
            imgCircle.setTag(R.string.define_1_var, 1);
            imgCircle.setOnClickListener(this);
        }


    }
}
