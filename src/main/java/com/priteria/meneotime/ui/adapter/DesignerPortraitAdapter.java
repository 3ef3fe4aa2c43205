/*
 * Shows designer portraits in tab_img cells, loading each image through
 * GlideUtils.displaySmallPhoto. The designer's name is shown under the image unless the adapter
 * was built with from set to 1.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.TypeDesignerResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class DesignerPortraitAdapter extends BaseQuickAdapter<TypeDesignerResultBean.DataBean, BaseViewHolder> {

    private int from;

    public DesignerPortraitAdapter(@Nullable List<TypeDesignerResultBean.DataBean> data, int from) {
        super(R.layout.tab_img, data);
        this.from = from;
    }


    @Override
    protected void convert(BaseViewHolder helper, TypeDesignerResultBean.DataBean item) {
        ImageView img = helper.getView(R.id.desgner_circleImageView);
        GlideUtils.displaySmallPhoto(mContext, img, item.getImage());
        // from is set only in the constructor, so a row never switches modes. With 1 the name view
        // is hidden and its text is never set.
        if (from == 1) {
            helper.setVisible(R.id.desgner_portrait_name, false);
        } else {
            helper.setText(R.id.desgner_portrait_name, item.getName());
        }

    }
}
