/*
 * Shows a list of AfterSaleModel items in a RecyclerView, one after-sale row per item, and reports
 * taps on a row's button to an optional listener. onBindViewHolder fills a row from its model,
 * chooses the status text and button label from the model's status code, and stores the model on
 * the button as a tag. The adapter is the click listener for every button, and onClick reads that
 * tag back to find the tapped item. The list is kept as passed, so the item count and binding
 * follow whatever the caller's list holds.
 */
package com.pelmelin.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.pelmelin.model.AfterSaleModel;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

/**
 * 售后列表展示
 */
public class AfterSaleAdapter extends RecyclerView.Adapter<AfterSaleAdapter.AfteSaleViewHolder> implements View.OnClickListener {

    private List<AfterSaleModel> afterSaleList;
    private OnAfterSaleClickListener onAfterSaleClickListener;

    /**
     * Can be set or replaced at any time. While it is null, taps do nothing, because onClick
     * checks it first.
     */
    public void setOnAfterSaleClickListener(OnAfterSaleClickListener onAfterSaleClickListener) {
        this.onAfterSaleClickListener = onAfterSaleClickListener;
    }

    public AfterSaleAdapter(List<AfterSaleModel> afterSaleList) {
        this.afterSaleList = afterSaleList;
    }

    @Override
    public void onClick(View v) {
        // The key is a string resource id from com.priteria.im.R and must match the key used in
        // onBindViewHolder. A view without this tag, or with a tag of another type, is ignored.
        Object tag = v.getTag(R.string.define_0_var);
        if (tag instanceof AfterSaleModel) {
            if (onAfterSaleClickListener != null) {
                onAfterSaleClickListener.onAfterSaleClick((AfterSaleModel) tag);
            }

        }
    }

    @NonNull
    @Override
    public AfteSaleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The viewType argument is ignored because there is only one kind of row. Inflating with
        // attachToRoot false lets RecyclerView attach the row itself, while the parent still
        // resolves its layout params.
        return new AfteSaleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_aftersale, viewGroup, false));
    }

    /**
     * String.format with %d below uses the device's default locale, and this suppression accepts
     * that.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull AfteSaleViewHolder afteSaleViewHolder, int i) {
        AfterSaleModel afterSaleModel = afterSaleList.get(i);

        afteSaleViewHolder.shopNameView.setText(afterSaleModel.getShopName());
        ImageLoader.loadBitmapImage(afteSaleViewHolder.imageView, afterSaleModel.getImageUrl());
        afteSaleViewHolder.titleNameView.setText(afterSaleModel.getTitle());
        StringBuilder builder = new StringBuilder();
        // Each attribute is followed by a space, so [red, XL] becomes "red XL " with a trailing
        // space, and an empty list gives empty text.
        for (String s : afterSaleModel.getAttrrbList()) {
            builder.append(s).append(" ");
        }
        afteSaleViewHolder.attribView.setText(builder.toString());
        afteSaleViewHolder.sizeView.setText(String.format("数量:%d", afterSaleModel.getSize()));
        // Recycled holders may have hidden views from a previous item
        afteSaleViewHolder.statusView.setVisibility(View.VISIBLE);
        afteSaleViewHolder.button.setVisibility(View.VISIBLE);
        // Status codes 0 to 4 each set a status text or button label. For example, status 2 shows
        // the expired message and hides the button. Any other code keeps whatever texts the
        // recycled holder last showed, since only visibility was reset above.
        switch (afterSaleModel.getStatus()) {
            case 0:
                afteSaleViewHolder.statusView.setText("审核中");
                afteSaleViewHolder.button.setText("查看详情");
                break;
            case 1:
                // Status 1 hides the status line, so its stale text does not matter.
                afteSaleViewHolder.statusView.setVisibility(View.GONE);
                afteSaleViewHolder.button.setText("申请售后");
                break;
            case 2:
                afteSaleViewHolder.statusView.setText("该商品已超过售后期");
                afteSaleViewHolder.button.setVisibility(View.GONE);
                break;
            case 3:
                afteSaleViewHolder.statusView.setText("该商品售后已处理完成");
                afteSaleViewHolder.button.setText("查看详情");
                break;
            case 4:
                afteSaleViewHolder.statusView.setText("该商品不支持退换货");
                afteSaleViewHolder.button.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The model is stored on the button, not the row, so only button taps reach onClick.
        // Setting it on every bind replaces the previous item's tag on a recycled holder.
        afteSaleViewHolder.button.setTag(R.string.define_0_var, afterSaleModel);
        afteSaleViewHolder.button.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is used without a null check, so it must not be null.
        return afterSaleList.size();
    }

    static class AfteSaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_shopname)
        TextView shopNameView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_title)
        TextView titleNameView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_attrb)
        TextView attribView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_size)
        TextView sizeView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_status)
        TextView statusView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_button)
        TextView button;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_img)
        ImageView imageView;

        public AfteSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the model of the row whose button was tapped.
     */
    public interface OnAfterSaleClickListener {
        void onAfterSaleClick(AfterSaleModel afterSaleModel);
    }
}
