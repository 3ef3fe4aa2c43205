/*
 * Binds one SKU per row as an image, giving the checked SKU a border and showing its first cover.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopBagSelectSKUBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class SelecetSKUAdapter extends BaseQuickAdapter<ShopBagSelectSKUBean.DataBean.GoodsSKUListBean, BaseViewHolder> {
    public SelecetSKUAdapter(@Nullable List<ShopBagSelectSKUBean.DataBean.GoodsSKUListBean> data) {
        super(R.layout.item_select_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBagSelectSKUBean.DataBean.GoodsSKUListBean item) {
        //设置图片
        ImageView img = helper.getView(R.id.img_selectsku);
        // img and roundedImageView are the same view fetched twice: once typed for Glide and once
        // for the border calls.
        RoundedImageView roundedImageView= (RoundedImageView) helper.getView(R.id.img_selectsku);
        // The border width is picked from isCheck on each bind, dp_1 when checked and dp_0
        // otherwise, so a reused row drops any earlier border.
        if (item.isCheck()) {
            roundedImageView.setBorderWidth(R.dimen.dp_1);
        }else {
            roundedImageView.setBorderWidth(R.dimen.dp_0);
        }
        // With null or empty covers, no load starts and the view is cleared of any earlier image.
        if (item.getCovers()!=null&&item.getCovers().size()>0){
            GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
        } else {
            img.setImageDrawable(null);
        }

    }
}
