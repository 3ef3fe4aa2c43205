/*
 * Binds new-user coupons, showing the deduction amount, a threshold text chosen by type, a scope
 * text chosen by scope, and a validity text that is either a date range or a count of days after
 * claiming.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.IsNewbieCoupon;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class IsNewCouponAdapter extends BaseQuickAdapter<IsNewbieCoupon.DataBeanX.DataBean, BaseViewHolder> {
    public IsNewCouponAdapter(@Nullable List<IsNewbieCoupon.DataBeanX.DataBean> data) {
        super(R.layout.item_coupon_isnew, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IsNewbieCoupon.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_coupon_price, "¥" + item.getSubtractPrice());

        // Type 1 fills the coupon_fullprice format with the full price, and type 2 shows fixed
        // text; any other type leaves the field as a recycled holder left it.
        if (item.getType() == 1) {
            String fullprice = mContext.getResources().getString(R.string.coupon_fullprice);
            helper.setText(R.id.tv_coupon_allprice, String.format(fullprice, item.getFullPrice()));
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_coupon_allprice, "抵扣");
        }

        // Only scope values 1 and 2 set the text; other values leave the field unchanged.
        if (item.getScope() == 1) {
            helper.setText(R.id.tv_coupon_type, "MENEO自营店专用");
        } else if (item.getScope() == 2) {
            helper.setText(R.id.tv_coupon_type, "全场通用");
        }

        // timeSlot 0 joins start and end with a dash, and any other value formats dayTime into the
        // days-valid text, where %d needs an integer value.
        if (item.getTimeSlot() == 0) {
            //日期
            helper.setText(R.id.tv_coupon_date, item.getStart() + "-" + item.getEnd());
        } else {
            helper.setText(R.id.tv_coupon_date, String.format("领取后%d天内有效", item.getDayTime()));
        }
    }
}
