/*
 * Builds item_collection rows for support and collection records, with the layout chosen by the
 * type passed to the constructor. convert sets the user's auth icon and avatar for every type,
 * then fills name, content, time and image per type. Type 3 shows the note's content and date,
 * type 1 says who supported or collected the note, and type 4 shows a follow button whose text
 * tracks isFocus. Any other type sets only the icon and avatar.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.SupportAndCollectionResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.CircleImageView;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<SupportAndCollectionResultBean.DataBean, BaseViewHolder> {


    /**
     * Fixed for the adapter's lifetime; only the values 1, 3 and 4 change what convert writes.
     */
    private int type = 0;

    public CollectionAdapter(@Nullable List<SupportAndCollectionResultBean.DataBean> data, int type) {
        super(R.layout.item_collection, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportAndCollectionResultBean.DataBean item) {
        CircleImageView imgCircle = (CircleImageView) helper.getView(R.id.iv_head);
        ImageView image = (ImageView) helper.getView(R.id.image);
        final ImageView authIconView = (ImageView) helper.getView(R.id.iv_head_authicon);

        // A null item or null user skips all binding for the row.
        if (item != null && item.getUser() != null) {

            // A label of "0" hides the auth icon. Otherwise the icon shows, and the badge loads
            // unless it is "0", which hides the icon as well.
            if ("0".equals(item.getUser().getLabel())) {
                authIconView.setVisibility(View.GONE);
            } else {
                authIconView.setVisibility(View.VISIBLE);
                if (!"0".equals(item.getUser().getBadge())) {
                    ImageLoader.loadBitmapImage(authIconView,item.getUser().getBadge());
                } else {
                    authIconView.setVisibility(View.GONE);
                }
            }


            // Stays empty unless a user name is found, so in type 1 tv_name can be set to an empty
            // string.
            String strShowText = "";
            if (type == 3) {//仅收藏
                helper.setVisible(R.id.image, true);
                helper.setVisible(R.id.tv_time, true);
                if (item.getUser() != null && item.getUser().getName() != null) {
                    strShowText = item.getUser().getName();
                    helper.setText(R.id.tv_name, "" + strShowText);
                }
                helper.setText(R.id.tv_content, item.getT().getContent());
                helper.setText(R.id.tv_time, DateFormatUtils.format("yyyy-MM-dd", item.getCtime()));
                // Expects getT() and its dynamic to be non-null; a cover loads only when the
                // banner list has at least one entry.
                if (item.getT().getDynamic().getBanners() != null && item.getT().getDynamic().getBanners().size() > 0) {
                    GlideUtils.displaySmallPhoto(mContext, image, item.getT().getDynamic().getBanners().get(0));
                }
            } else if (type == 1) {
                //点赞或收藏
                helper.setVisible(R.id.image, true);
                String typeStr = "";
                // Any class name other than Support counts as a collection.
                if ("Support".equals(item.getClassName())) {
                    typeStr = "点赞了";
                } else {
                    typeStr = "收藏了";
                }
                if (item.getUser() != null && item.getUser().getName() != null) {
                    strShowText = item.getUser().getName() + typeStr + "你的笔记";
                }
                helper.setText(R.id.tv_name, strShowText);
                helper.setText(R.id.tv_content, DateFormatUtils.format("yyyy-MM-dd", item.getCtime()));
                if (item.getT().getDynamic().getBanners() != null && item.getT().getDynamic().getBanners().size() > 0) {
                    GlideUtils.displaySmallPhoto(mContext, image, item.getT().getDynamic().getBanners().get(0));
                }
            } else if (type == 4) {//仅粉丝
                // Only type 4 makes tv_focus visible; the other branches leave it untouched.
                helper.setVisible(R.id.tv_focus, true);
                if (item.isFocus()) {
                    helper.setText(R.id.tv_focus, "已关注");
                } else {
                    helper.setText(R.id.tv_focus, "关注");
                }
                // Type 4 reads the name from the record itself, not from its user.
                strShowText = item.getName() + "关注了你的笔记";
                helper.setText(R.id.tv_name, strShowText);
                helper.setText(R.id.tv_content, DateFormatUtils.format("yyyy-MM-dd", item.getCtime()));
                // tv_focus is registered for child clicks on each bind.
                helper.addOnClickListener(R.id.tv_focus);
            }
            // Runs for every type once the null check above has passed.
            ImageLoader.loadBitmapImage(imgCircle,item.getUser().getIcon());
        }

    }
}
