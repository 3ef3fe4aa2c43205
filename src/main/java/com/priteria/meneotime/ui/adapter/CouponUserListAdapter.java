/*
 * Binds user coupon rows into the same item_coupon layout as the other coupon list, with the mode
 * fixed by the constructor's type. Prices pass through StringUtils.changeF2YD and the
 * coupon_fullprice_s format before they are shown. Type 0 shows the rl_coupon panel and exposes
 * tv_coupon_use for child clicks. Any other type shows rl_coupon_, with the coupon's details text
 * in place of the right-hand block.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GetCouponUserResultBean;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * @Description: 优惠券列表适配器
 */
public class CouponUserListAdapter extends BaseQuickAdapter<GetCouponUserResultBean.DataBean, BaseViewHolder> {

    /**
     * Set only in the constructor, so all rows share one branch. That is why neither branch undoes
     * the other's visibility changes.
     */
    private int type;

    public CouponUserListAdapter(@Nullable List<GetCouponUserResultBean.DataBean> data, int type) {
        super(R.layout.item_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponUserResultBean.DataBean item) {

        if (type == 0) {
            helper.setGone(R.id.rl_coupon_, false);
            helper.setVisible(R.id.rl_coupon, true);
            String fullprice = mContext.getResources().getString(R.string.coupon_fullprice_s);
            helper.setText(R.id.tv_coupon_fullprice, String.format(fullprice, StringUtils.changeF2YD(item.getFullPrice())));
            helper.setText(R.id.tv_coupon_price, StringUtils.changeF2YD(item.getSubtractPrice()));
            helper.setText(R.id.tv_coupon_type, item.getSubTitie());
            helper.setText(R.id.tv_coupon_date, DateUtils.dateFormatPoint(item.getStartTime()) + " - " + DateUtils.dateFormatPoint(item.getEndTime()));

            helper.addOnClickListener(R.id.tv_coupon_use);
        } else {
            helper.setGone(R.id.rl_coupon, false);
            helper.setVisible(R.id.rl_coupon_, true);
            // The right-hand block is swapped for the details text only in this branch. Type 0
            // rows never touch these two views, so they keep the layout's own state.
            helper.setGone(R.id.rl_item_couponright, false);
            helper.setVisible(R.id.tv_coupon_usedes, true);
            helper.setText(R.id.tv_coupon_usedes, item.getDetails());
            String fullprice = mContext.getResources().getString(R.string.coupon_fullprice_s);
            helper.setText(R.id.tv_couponed_fullprice, String.format(fullprice, StringUtils.changeF2YD(item.getFullPrice())));
            helper.setText(R.id.tv_couponed_price, StringUtils.changeF2YD(item.getSubtractPrice()));
            helper.setText(R.id.tv_couponed_type, item.getSubTitie());
            helper.setText(R.id.tv_couponed_date, DateUtils.dateFormatPoint(item.getStartTime()) + " - " + DateUtils.dateFormatPoint(item.getEndTime()));

        }
    }
}
