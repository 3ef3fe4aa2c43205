/*
 * Binds the user's noted posts into the shared item_fashion_find card, as the discovery adapter
 * does, but with likes disabled on rows that carry a status text. For such rows convert writes
 * ENABLE_CODE into the bean's support count and registers no child clicks. Rows without a status
 * text expose img_find_like as a click target, as well as find_ll_1 and find_ll_2.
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
 * @Description: 我的-备注列表
 */
public class FashionFindNoteAdapter extends BaseQuickAdapter<DynamicContentResultBean.DataBean, BaseViewHolder> {

    /**
     * Being public, this value can be compared against a bean's support count from other classes.
     */
    public static final int ENABLE_CODE = -100;


    public FashionFindNoteAdapter(@Nullable List<DynamicContentResultBean.DataBean> data) {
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
        if (maskText != null) {
            // This changes the bean itself, not just the view, so the value stays after binding. A
            // masked row with 12 likes reads -100 from getSupportNum() from then on, and tv_num is
            // set to "-100" even though it is hidden.
            item.setSupportNum(ENABLE_CODE);//标记该条目点赞已禁用
            mask.setVisibility(View.VISIBLE);
            mask.setText(Html.fromHtml(maskText));
            imgSupport.setVisibility(View.GONE);//隐藏点赞图标和数字
            liskNumBView.setVisibility(View.GONE);
        } else {
            mask.setVisibility(View.GONE);
            imgSupport.setVisibility(View.VISIBLE);
            liskNumBView.setVisibility(View.VISIBLE);
        }

        if (item.getBanners() != null && item.getBanners().size() != 0) {
            GlideUtils.displayStaggered(mContext, img, item.getBanners().get(0), ScreenUtil.getScreenWidth(mContext));
        } else {
            img.setImageDrawable(null);
        }
        GlideUtils.displaySmallPhoto(mContext, imgCircle, item.getThirdIcon());
        helper.setText(R.id.tv_name, item.getThirdName());
        helper.setText(R.id.tv_num, item.getSupportNum() + "");
        helper.setText(R.id.tv_find_describshion, item.getContent());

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
        if (maskText == null) { // 有备注说明时不响应点击
            helper.addOnClickListener(R.id.find_ll_1);
            helper.addOnClickListener(R.id.find_ll_2);
            // Of the find card adapters, only this one makes the like icon a click target.
            helper.addOnClickListener(R.id.img_find_like);
        }
    }


}
