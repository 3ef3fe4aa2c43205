/*
 * Binds posts for the user's own feed and for the discovery list into item_fashion_find cards.
 * When a status text is present, it overlays the card as HTML and replaces the like icon and
 * count. Otherwise the card shows the support count with a heart chosen by isSupport(). The first
 * banner is drawn as a staggered image at screen width, and find_ll_1 and find_ll_2 are child
 * click targets for the host.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.ScreenUtil;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * @Description: 我的动态与发现的适配器
 */
public class FashionFindAdapter extends BaseQuickAdapter<DynamicContentResultBean.DataBean, BaseViewHolder> {


    public FashionFindAdapter(@Nullable List<DynamicContentResultBean.DataBean> data) {
        super(R.layout.item_fashion_find, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicContentResultBean.DataBean item) {
        ImageView img = helper.getView(R.id.img_dynamic);
        ImageView imgCircle = helper.getView(R.id.img_find_portrait);
        ImageView imgSupport = helper.getView(R.id.img_find_like);
        ImageView imgVideo = helper.getView(R.id.img_video);
        TextView mask = helper.getView(R.id.img_mask);
        TextView liskNumBView = (TextView) helper.getView(R.id.tv_num);
        String maskText = item.getStatusText();
        // A non-null statusText shows the mask and hides the like icon and count. A null
        // statusText hides the mask and shows the like icon and count.
        if (maskText != null) {
            mask.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the status text as markup, so tags in it appear as formatting
            // rather than as literal characters.
            mask.setText(Html.fromHtml(maskText));
            imgSupport.setVisibility(View.GONE);//隐藏点赞图标和数字
            liskNumBView.setVisibility(View.GONE);
        } else {
            mask.setVisibility(View.GONE);
            imgSupport.setVisibility(View.VISIBLE);
            liskNumBView.setVisibility(View.VISIBLE);
        }

        // Only banner zero is drawn. With no banners the drawable is set to null, so a recycled
        // card does not keep the previous post's picture.
        if (item.getBanners() != null && item.getBanners().size() != 0) {
            GlideUtils.displayStaggered(mContext, img, item.getBanners().get(0), ScreenUtil.getScreenWidth(mContext));
        } else {
            img.setImageDrawable(null);
        }
        GlideUtils.displaySmallPhoto(mContext, imgCircle, item.getThirdIcon());
        helper.setText(R.id.tv_name, item.getThirdName());
        helper.setText(R.id.tv_num, item.getSupportNum() + "");
        helper.setText(R.id.tv_find_describshion, item.getContent());

        // The heart is picked on each bind, so a change to isSupport() on the bean shows once the
        // row is refreshed.
        if (item.isSupport()) {
            GlideUtils.display(mContext, imgSupport, R.mipmap.icon_smallloving);
        } else {
            GlideUtils.display(mContext, imgSupport, R.mipmap.icon_smalllove);
        }
        if (item.getF_type() == 1) {
            imgVideo.setVisibility(View.VISIBLE);
        } else {
            imgVideo.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.find_ll_1);
        helper.addOnClickListener(R.id.find_ll_2);

    }


}
