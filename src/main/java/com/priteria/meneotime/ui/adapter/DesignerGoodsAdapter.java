/*
 * Fills item_home_youlike goods cells from goods results with the title, the name as the category
 * line, and a yen price built from StringUtils.changeF2YD of getPrice().
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class DesignerGoodsAdapter extends BaseQuickAdapter<GetGoodsResultBean.DataBean, BaseViewHolder> {


    public DesignerGoodsAdapter(@Nullable List<GetGoodsResultBean.DataBean> data) {
        super(R.layout.item_home_youlike, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetGoodsResultBean.DataBean item) {
        // the goods cell as the home list fills it; the screens open a goods from its ll_youlike
        helper.setText(R.id.tv_youlike_name, item.getTitle());
        helper.setText(R.id.tv_youlike_category, item.getName());
        // The yen sign is joined in code rather than taken from a string resource, so it shows the
        // same in every locale.
        helper.setText(R.id.tv_showprice, "¥" + StringUtils.changeF2YD(item.getPrice()));
        helper.addOnClickListener(R.id.ll_youlike);
    }
}
