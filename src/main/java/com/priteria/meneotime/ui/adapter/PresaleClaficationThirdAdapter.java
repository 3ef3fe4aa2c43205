/*
 * Shows third-level classification results as goods cards, reusing the item_home_newshelves
 * layout. Each card shows title, name, price and first cover image. Rows whose goods object is
 * null are bound as blank cards rather than skipped.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleClaficationThirdBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class PresaleClaficationThirdAdapter extends BaseQuickAdapter<PresaleClaficationThirdBean.RowsBean,BaseViewHolder> {
    public PresaleClaficationThirdAdapter(@Nullable List<PresaleClaficationThirdBean.RowsBean> data) {
        super(R.layout.item_home_newshelves,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresaleClaficationThirdBean.RowsBean item) {
        // Rows without goods are cleared, so a recycled view does not keep the previous row's text
        // and image.
        if(item.getGoods()!=null){
            helper.setText(R.id.newshelves_title,item.getGoods().getTitle());
            helper.setText(R.id.newshelves_name,item.getGoods().getName());
            // The price text is StringUtils.changeF2Y of the goods price with a ¥ prefix.
            helper.setText(R.id.newshelves_price,"¥"+StringUtils.changeF2Y(item.getGoods().getPrice()));
            ImageView img = helper.getView(R.id.imageView2);
            // Only the first cover is loaded, so a non-null goods needs a non-empty cover list.
            GlideUtils.displaySmallPhoto(mContext,img,item.getGoods().getCovers().get(0));
        }else{
            helper.setText(R.id.newshelves_title,"");
            helper.setText(R.id.newshelves_name,"");
            helper.setText(R.id.newshelves_price,"");
            ImageView img = helper.getView(R.id.imageView2);
            img.setImageDrawable(null);
        }
    }
}
