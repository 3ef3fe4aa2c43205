/*
 * Shows sub-order rows on the apply-for-after-sale screen in a RecyclerView, where a null entry in
 * the list stands for an empty-data row. getItemViewType maps null to type -1 and anything else to
 * 0. onCreateViewHolder inflates the empty-data layout or the after-sale row for those types, and
 * onBindViewHolder fills only non-null rows. Each row's button carries its Rows object as a tag,
 * and the adapter, as listener for all buttons, hands that object to the optional
 * OnApplySaleClickListener.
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
import com.pelmelin.model.SubOrderPagerOfUserResponse;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.JsonUtils;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

//申请售后 页面展示的信息
public class ApplySaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<SubOrderPagerOfUserResponse.Rows> afterSaleList;
    private OnApplySaleClickListener onApplySaleClickListener;

    public void setOnApplySaleClickListener(OnApplySaleClickListener onApplySaleClickListener) {
        this.onApplySaleClickListener = onApplySaleClickListener;
    }

    public ApplySaleAdapter(List<SubOrderPagerOfUserResponse.Rows> afterSaleList) {
        this.afterSaleList = afterSaleList;
    }

    @Override
    public void onClick(View v) {
        // Reads the Rows object stored on the button in onBindViewHolder under the same key. Taps
        // are dropped while no listener is set.
        Object tag = v.getTag(R.string.define_0_var);
        if (tag != null) {
            if (tag instanceof SubOrderPagerOfUserResponse.Rows) {
                if (onApplySaleClickListener != null) {
                    onApplySaleClickListener.onApplySaleClick((SubOrderPagerOfUserResponse.Rows) tag);
                }
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a placeholder, so a list [null] shows a single empty-data row. These two
        // values must match the check in onCreateViewHolder.
        SubOrderPagerOfUserResponse.Rows rows = afterSaleList.get(position);
        if (rows == null) {
            return -1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Any type other than -1 gets an after-sale row.
        if (type == -1) {
            return new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_recycler_emptydata, viewGroup, false));
        } else {
            return new AfteSaleViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_aftersale, viewGroup, false));
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int i) {

        SubOrderPagerOfUserResponse.Rows afterSaleModel = afterSaleList.get(i);

        // Null entries were given type -1 and so an EmptyDataViewHolder, which is left as
        // inflated. Only non-null entries reach the cast below.
        if (afterSaleModel != null) {
            AfteSaleViewHolder afteSaleViewHolder = (AfteSaleViewHolder) viewholder;
            afteSaleViewHolder.shopNameView.setText(afterSaleModel.getTitle());
            ImageLoader.loadBitmapImage(afteSaleViewHolder.imageView, afterSaleModel.getCover());
            afteSaleViewHolder.titleNameView.setText(afterSaleModel.getGoodsName());
            // The color value is parsed as JSON and its "name" member is read as a string. The
            // attribute line is that name, a space and the size, so a color named red with size L
            // gives "red L".
            String colour = JsonUtils.createJsonObject(afterSaleModel.getColor()).get("name").getAsString();
            String size = afterSaleModel.getSize();
            afteSaleViewHolder.attribView.setText(colour + " " + size);
            afteSaleViewHolder.sizeView.setText(String.format("数量:%d", afterSaleModel.getNum()));
            // Every branch sets the visibility of both views, so a recycled holder never keeps the
            // previous row's state. For status 2 the button label is set but the button stays
            // hidden.
            if (afterSaleModel.getAfterStatus() == 2) {
                afteSaleViewHolder.statusView.setVisibility(View.VISIBLE);
                afteSaleViewHolder.statusView.setText("审核不通过");
                afteSaleViewHolder.button.setText("申请售后");
                afteSaleViewHolder.button.setVisibility(View.GONE);
            } else if (afterSaleModel.getAfterStatus() == SubOrderPagerOfUserResponse.have_after_market.intValue()) {
                afteSaleViewHolder.statusView.setVisibility(View.GONE);
                afteSaleViewHolder.button.setText("申请售后");
                afteSaleViewHolder.button.setVisibility(View.VISIBLE);
            } else {
                afteSaleViewHolder.statusView.setVisibility(View.VISIBLE);
                afteSaleViewHolder.statusView.setText("该商品已超过售后期");
                afteSaleViewHolder.button.setVisibility(View.GONE);
            }
            // The tag is replaced on every bind, so a recycled button always carries its current
            // row.
            afteSaleViewHolder.button.setTag(R.string.define_0_var, afterSaleModel);
            afteSaleViewHolder.button.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // Null placeholders are counted too, since each one is shown as an empty-data row.
        return afterSaleList.size();
    }

    /**
     * ButterKnife.bind fills these fields from the inflated after-sale row before any bind.
     */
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
     * Called with the row whose apply button was tapped.
     */
    public interface OnApplySaleClickListener {
        void onApplySaleClick(SubOrderPagerOfUserResponse.Rows afterSaleModel);
    }
}
