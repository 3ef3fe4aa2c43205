/*
 * Binds collected posts into item_fashion_collect cards with the first banner image, the author's
 * avatar and name, the collect count and the text. The collect icon is always the chosen
 * collection image, whatever the item holds. A video marker shows when getF_type() is 1. find_ll_1
 * and find_ll_2 are registered for child clicks handled by the host.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.ScreenUtil;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * @Description: 收藏
 */
public class FashionCollectAdapter extends BaseQuickAdapter<DynamicContentResultBean.DataBean, BaseViewHolder> {


    public FashionCollectAdapter(@Nullable List<DynamicContentResultBean.DataBean> data) {
        super(R.layout.item_fashion_collect, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicContentResultBean.DataBean item) {
        RoundedImageView img = helper.getView(R.id.img_dynamic);
        ImageView imgCircle = helper.getView(R.id.img_find_portrait);
        ImageView collect = helper.getView(R.id.img_collect);
        ImageView imgVideo = helper.getView(R.id.img_video);

        // Only the first banner is shown. A null or empty list clears the image, so nothing from
        // a previous item remains.
        if (item.getBanners() != null && item.getBanners().size() != 0) {
            GlideUtils.displayStaggered(mContext, img, item.getBanners().get(0), ScreenUtil.getScreenWidth(mContext));
        } else {
            img.setImageDrawable(null);
        }
        GlideUtils.displaySmallPhoto(mContext, imgCircle, item.getThirdIcon());
        helper.setText(R.id.tv_name, item.getThirdName());
        // Appending an empty string turns the count into a String for setText.
        helper.setText(R.id.tv_num, item.getCollectNum() + "");
        helper.setText(R.id.tv_find_describshion, item.getContent());
        GlideUtils.display(mContext, collect, R.mipmap.icon_collection_44_chosed);
        helper.addOnClickListener(R.id.find_ll_1);
        helper.addOnClickListener(R.id.find_ll_2);
        // Any f_type other than 1 hides the video marker, which a recycled card would otherwise
        // keep.
        if (item.getF_type() == 1) {
            imgVideo.setVisibility(View.VISIBLE);
        } else {
            imgVideo.setVisibility(View.GONE);
        }

    }


}
