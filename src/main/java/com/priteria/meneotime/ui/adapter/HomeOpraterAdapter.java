/*
 * Shows goods-type entries as image-and-note cells, loading each image through GlideUtils and
 * exposing a child click on the cell container. getType lets a click handler read the type of the
 * tapped position from the adapter's data.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GoodsTypeListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class HomeOpraterAdapter extends BaseQuickAdapter<GoodsTypeListBean, BaseViewHolder> {

    public HomeOpraterAdapter(@Nullable List<GoodsTypeListBean> data) {
        super(R.layout.item_home_oprate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListBean item) {
        ImageView img = helper.getView(R.id.item_iv_homeoprate);
        GlideUtils.displaySmallPhoto(mContext, img, item.getImage());
        helper.setText(R.id.item_tv_homeoprate, item.getNote());
        helper.addOnClickListener(R.id.ll_item_home_oprate);
    }

    /**
     * 根据 position 获取当前数据集中 type
     */
    public int getType(int position) {
        // Reads mData directly, so position must be a valid data index; a position outside the
        // list makes get throw IndexOutOfBoundsException.
        return mData.get(position).getType();
    }
}
