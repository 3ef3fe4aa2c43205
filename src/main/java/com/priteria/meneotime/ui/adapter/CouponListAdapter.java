/*
 * Binds coupon rows into item_coupon, with one mode for the whole list fixed by the type given at
 * construction. Type 0 shows the rl_coupon panel with a use button, and every other type shows the
 * rl_coupon_ panel with a status label. Both panels take the same price, subtitle and date fields.
 * tv_coupon_use is registered as a child click target for the host to handle.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.CouponResultBean;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.Date;
import java.util.List;

/**
 * @Description: 优惠券列表适配器
 */
public class CouponListAdapter extends BaseQuickAdapter<CouponResultBean.DataBean, BaseViewHolder> {

    /**
     * Set only in the constructor, so every row of one adapter takes the same branch in convert
     * and a recycled row never needs the other panel restored.
     */
    private int type;

    public CouponListAdapter(@Nullable List<CouponResultBean.DataBean> data, int type) {
        super(R.layout.item_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponResultBean.DataBean item) {

        if (type == 0) {
            helper.setGone(R.id.rl_coupon_, false);
            helper.setVisible(R.id.rl_coupon, true);
            String fullprice = mContext.getResources().getString(R.string.coupon_fullprice);
            helper.setText(R.id.tv_coupon_fullprice, String.format(fullprice, item.getFullPrice()));
            helper.setText(R.id.tv_coupon_price, "" + item.getSubtractPrice());
            helper.setText(R.id.tv_coupon_type, item.getSubTitle());
            helper.setText(R.id.tv_coupon_date, DateUtils.dateFormatPoint(item.getStartTime()) + " - " + DateUtils.dateFormatPoint(item.getEndTime()));
            Date date = new Date(System.currentTimeMillis());

            // The use button's visibility follows whether the current time in milliseconds has
            // reached getStartTime(). A startTime of 5000 with now at 4000 passes false. It is
            // rechecked only when the row is bound again.
            helper.setGone(R.id.tv_coupon_use, date.getTime() >= item.getStartTime());

            helper.addOnClickListener(R.id.tv_coupon_use);
        } else {
            helper.setGone(R.id.rl_coupon, false);
            helper.setVisible(R.id.rl_coupon_, true);
            // 1 labels the row as used and 2 as expired. Any other nonzero type leaves tv_coupon_
            // with whatever text the layout or a recycled row last gave it.
            if (type == 1) {
                helper.setText(R.id.tv_coupon_, "已使用");
            } else if (type == 2) {
                helper.setText(R.id.tv_coupon_, "已过期");
            }
            String fullprice = mContext.getResources().getString(R.string.coupon_fullprice);
            helper.setText(R.id.tv_couponed_fullprice, String.format(fullprice, item.getFullPrice()));
            helper.setText(R.id.tv_couponed_price, "" + item.getSubtractPrice());
            helper.setText(R.id.tv_couponed_type, item.getSubTitle());
            helper.setText(R.id.tv_couponed_date, DateUtils.dateFormatPoint(item.getStartTime()) + " - " + DateUtils.dateFormatPoint(item.getEndTime()));

        }
    }
}
