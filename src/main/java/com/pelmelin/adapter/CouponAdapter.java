/*
 * Lists coupons in a RecyclerView with one card layout for every element. It fills amount,
 * condition, scope and validity text from each coupon's fields. Unlike the collect adapters, there
 * is no null footer: every element is read as a coupon, and one view type serves all rows.
 */
package com.pelmelin.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.IsNewbieCoupon;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    List<IsNewbieCoupon.DataBeanX.DataBean> couponList;

    public CouponAdapter(List<IsNewbieCoupon.DataBeanX.DataBean> couponList) {
        this.couponList = couponList;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_coupon, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder couponViewHolder, int position) {
        IsNewbieCoupon.DataBeanX.DataBean itemData = couponList.get(position);
        // The amount is shown as the raw number from getSubtractPrice, with no currency
        // formatting.
        couponViewHolder.moneyView.setText(String.valueOf(itemData.getSubtractPrice()));
        // Type 1 shows a minimum-spend condition; for example, fullPrice 100 gives 满100可用. Any
        // other type shows the fixed deduction text.
        if (itemData.getType() == 1) {
            couponViewHolder.conditionView.setText(String.format("满%d可用", itemData.getFullPrice()));
        } else {
            couponViewHolder.conditionView.setText("抵扣");
        }

        // Only scopes 1 and 2 set typeView text here.
        if (itemData.getScope() == 1) {
            couponViewHolder.typeView.setText("ACME自营店专用");
        } else if (itemData.getScope() == 2) {
            couponViewHolder.typeView.setText("全场通用");
        }

        // TimeSlot 0 shows a fixed start-end range. Any other value shows validity as getDayTime
        // days after claiming; for example, 7 gives 领取后7天内有效.
        if (itemData.getTimeSlot() == 0) {
            couponViewHolder.dateView.setText(itemData.getStart() + "-" + itemData.getEnd());
        } else {
            couponViewHolder.dateView.setText(String.format("领取后%d天内有效", itemData.getDayTime()));
        }
    }

    static final class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_money)
        TextView moneyView;
        @BindView(R.id.coupon_type)
        TextView typeView;
        @BindView(R.id.coupon_condition)
        TextView conditionView;
        @BindView(R.id.coupon_date)
        TextView dateView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
