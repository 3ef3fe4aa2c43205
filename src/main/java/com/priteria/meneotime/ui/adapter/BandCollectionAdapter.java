/*
 * Binds collected brand coupons, showing the threshold label, the validity text formatted from a
 * string resource and the subtract amount. One adapter-wide flag, set through the two-argument
 * setNewData, switches every row to a single muted text color. When the flag is off, each row
 * restores the text colors its layout started with. Those starting colors are captured once per
 * row view and stored as a tag on tv_ren, so they can be restored even after an earlier bind
 * recolored the view.
 */
package com.priteria.meneotime.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.BrandCollectionCouponBean;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class BandCollectionAdapter extends BaseQuickAdapter<BrandCollectionCouponBean.DataBean, BaseViewHolder> {

    /**
     * Applies to the whole list at once; it starts false and changes only through setNewData(data,
     * isNore).
     */
    private boolean isNore;

    public BandCollectionAdapter(@Nullable List<BrandCollectionCouponBean.DataBean> data) {
        super(R.layout.item_collection_coupon, data);
    }

    public void setNewData(List<BrandCollectionCouponBean.DataBean> data, boolean isNore) {
        // The flag is stored before the data is replaced so the rebinding caused by setNewData
        // already sees the new value.
        this.isNore = isNore;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandCollectionCouponBean.DataBean item) {
        String fullprice = mContext.getResources().getString(R.string.coupon_fullprice);
        // Type 1 shows the formatted full-price threshold, or the no-threshold text when fullPrice
        // is 0 or less. Type 2 shows the discount text, and other types leave the label as it was.
        if (item.getType() == 1) {
            if (item.getFullPrice() > 0) {
                helper.setText(R.id.tv_coupon_fullprice, String.format(fullprice, item.getFullPrice()));
            } else {
                helper.setText(R.id.tv_coupon_fullprice, "无门槛");
            }
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_coupon_fullprice, "折扣");
        }

        String validTime = mContext.getResources().getString(R.string.coupon_validTime);
        helper.setText(R.id.tv_time, String.format(validTime, item.getValidTime()));
        helper.setText(R.id.tv_money, item.getSubtractPrice() + "");

        FontTextView tv_ren = helper.getView(R.id.tv_ren);
        FontTextView tv_money = helper.getView(R.id.tv_money);
        FontTextView tv_coupon_fullprice = helper.getView(R.id.tv_coupon_fullprice);
        FontTextView tv_user = helper.getView(R.id.tv_user);
        FontTextView tv_time = helper.getView(R.id.tv_time);

        // The layout's own colors are kept on the row so a recycled row can be restored.
        ColorStateList[] defaults = (ColorStateList[]) tv_ren.getTag(R.id.tv_ren);
        // The capture must happen before any setTextColor below; otherwise a muted color could be
        // saved as the default.
        if (defaults == null) {
            defaults = new ColorStateList[]{tv_ren.getTextColors(), tv_money.getTextColors(),
                    tv_coupon_fullprice.getTextColors(), tv_user.getTextColors(), tv_time.getTextColors()};
            tv_ren.setTag(R.id.tv_ren, defaults);
        }

        if (isNore) {
            tv_ren.setTextColor(ContextCompat.getColor(mContext, R.color.tv_band_nore));
            tv_money.setTextColor(ContextCompat.getColor(mContext, R.color.tv_band_nore));
            tv_coupon_fullprice.setTextColor(ContextCompat.getColor(mContext, R.color.tv_band_nore));
            tv_user.setTextColor(ContextCompat.getColor(mContext, R.color.tv_band_nore));
            tv_time.setTextColor(ContextCompat.getColor(mContext, R.color.tv_band_nore));
        } else {
            tv_ren.setTextColor(defaults[0]);
            tv_money.setTextColor(defaults[1]);
            tv_coupon_fullprice.setTextColor(defaults[2]);
            tv_user.setTextColor(defaults[3]);
            tv_time.setTextColor(defaults[4]);
        }
    }
}
