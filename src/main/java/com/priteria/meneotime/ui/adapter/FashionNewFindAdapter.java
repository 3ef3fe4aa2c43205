/*
 * Binds wanted-topic entries into the shared item_fashion_find card, filling the first banner, the
 * author's avatar and name, the support count, the content, the heart icon and the video marker.
 * It always hides the status mask. It never changes the visibility of the like icon or count, so
 * those keep the layout's state. find_ll_1 and find_ll_2 are registered as child click targets.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.ScreenUtil;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * @Description: 新的需求找款列表适配器
 */
public class FashionNewFindAdapter extends BaseQuickAdapter<WantedTopicBean.DataBeanX.DataBean, BaseViewHolder> {


    public FashionNewFindAdapter(@Nullable List<WantedTopicBean.DataBeanX.DataBean> data) {
        super(R.layout.item_fashion_find, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, WantedTopicBean.DataBeanX.DataBean item) {
        ImageView img = helper.getView(R.id.img_dynamic);
        ImageView imgCircle = helper.getView(R.id.img_find_portrait);
        ImageView imgSupport = helper.getView(R.id.img_find_like);
        ImageView imgVideo = helper.getView(R.id.img_video);
        TextView mask = helper.getView(R.id.img_mask);
        // Hidden on every bind, because these beans are never checked for a status text.
        mask.setVisibility(View.GONE);
        // Only the first banner is shown. A null or empty list clears the image, so nothing from
        // a previous item remains.
        if (item.getBanners() != null && item.getBanners().size() != 0) {
            GlideUtils.displayStaggered(mContext, img, item.getBanners().get(0), ScreenUtil.getScreenWidth(mContext));
        } else {
            img.setImageDrawable(null);
        }
        GlideUtils.displaySmallPhoto(mContext, imgCircle, item.getThirdIcon());
        helper.setText(R.id.tv_name, item.getThirdName());
        helper.setText(R.id.tv_num, item.getSupportNum() + "");
        helper.setText(R.id.tv_find_describshion, item.getContent());

        // true loads icon_smallloving and false loads icon_smalllove through Glide on every bind,
        // so a recycled card gets the current state.
        if (item.isSupport()) {
            GlideUtils.display(mContext, imgSupport, R.mipmap.icon_smallloving);
        } else {
            GlideUtils.display(mContext, imgSupport, R.mipmap.icon_smalllove);
        }
        // Only f_type 1 shows the video marker. Every other value hides it, so a recycled card
        // drops it.
        if (item.getF_type() == 1) {
            imgVideo.setVisibility(View.VISIBLE);
        } else {
            imgVideo.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.find_ll_1);
        helper.addOnClickListener(R.id.find_ll_2);

    }


}
