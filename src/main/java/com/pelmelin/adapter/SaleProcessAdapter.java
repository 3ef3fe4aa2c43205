/*
 * Lists after-sale orders in a RecyclerView, where a null entry shows an empty-data placeholder
 * instead of an order row. getItemViewType returns -1 for null and 0 otherwise, onCreateViewHolder
 * picks the matching layout, and onBindViewHolder fills order rows from the same list. Each
 * order's button carries its Rows object as a tag, and onClick hands that object to the listener
 * set through setOnSaleProcessClickListener.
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
import com.pelmelin.model.AfterSaleGetPagerResponse;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.JsonUtils;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

/**
 * 售后中订单
 */
public class SaleProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Shared with the caller. Null entries are placeholders and are left unbound.
     */
    private List<AfterSaleGetPagerResponse.Rows> afterSaleList;
    private OnSaleProcessClickListener onSaleProcessClickListener;

    public SaleProcessAdapter(List<AfterSaleGetPagerResponse.Rows> afterSaleModels) {
        this.afterSaleList = afterSaleModels;
    }

    public void setOnSaleProcessClickListener(OnSaleProcessClickListener onSaleProcessClickListener) {
        this.onSaleProcessClickListener = onSaleProcessClickListener;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
        // Only views tagged with a Rows object trigger the callback, and nothing is reported while
        // no listener is set. The instanceof test on its own already rejects null.
        if (tag != null && tag instanceof AfterSaleGetPagerResponse.Rows) {
            if (onSaleProcessClickListener != null) {
                onSaleProcessClickListener.onSaleProcessClick((AfterSaleGetPagerResponse.Rows) tag);
            }
        }
    }


    public interface OnSaleProcessClickListener {
        void onSaleProcessClick(AfterSaleGetPagerResponse.Rows afterSaleModel);
    }

    @Override
    public int getItemViewType(int position) {
        AfterSaleGetPagerResponse.Rows saleModel = afterSaleList.get(position);
        // -1 marks the empty-data placeholder and 0 an order row.
        return saleModel == null ? -1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == -1) {
            return new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_recycler_emptydata, viewGroup, false));
        }
        // Every type other than -1 gets an order row.
        return new AfteSaleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_aftersale, viewGroup, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AfterSaleGetPagerResponse.Rows afterSaleModel = afterSaleList.get(i);
        // Placeholder rows need no data, so a null entry binds nothing.
        if (afterSaleModel != null) {
            AfteSaleViewHolder afteSaleViewHolder = (AfteSaleViewHolder) viewHolder;
            afteSaleViewHolder.shopNameView.setText(afterSaleModel.getSubName());
            // Requires goods with at least one cover, because only the first one is loaded.
            ImageLoader.loadBitmapImage(afteSaleViewHolder.imageView, afterSaleModel.getGoods().getCovers().get(0));
            afteSaleViewHolder.titleNameView.setText(afterSaleModel.getGoods().getName());
            // The color field is parsed as JSON and its name property is read, so it must hold an
            // object with a name entry. For example, color name red with size M gives the label
            // "red M".
            String color = JsonUtils.createJsonObject(afterSaleModel.getColor()).get("name").getAsString();
            String size = afterSaleModel.getSize();
            String colorSize = color + " " + size;
            afteSaleViewHolder.attribView.setText(colorSize);
            // Shows the quantity after the 数量 label. For example, a quantity of 2 becomes 数量:2.
            afteSaleViewHolder.sizeView.setText(String.format("数量:%d", afterSaleModel.getNum()));

            // Only statuses 0, 1 and 4 set text: under review, approved and returning. All three
            // use the same button label, and any other status sets no text here.
            switch (afterSaleModel.getStatus()) {
                case 0:
                    afteSaleViewHolder.statusView.setText("审核中");
                    afteSaleViewHolder.button.setText("查看详情");
                    break;
                case 1:
                    afteSaleViewHolder.statusView.setText("审核通过");
                    afteSaleViewHolder.button.setText("查看详情");
                    break;
                case 4:
                    afteSaleViewHolder.statusView.setText("退货中");
                    afteSaleViewHolder.button.setText("查看详情");
                    break;
            }
            // Tagging the whole row object lets onClick pass it on without a position lookup. The
            // key must match the one read in onClick.
            afteSaleViewHolder.button.setTag(R.string.define_0_var, afterSaleModel);
            afteSaleViewHolder.button.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return afterSaleList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    static class AfteSaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_img)
        ImageView imageView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_attrb)
        TextView attribView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_title)
        TextView titleNameView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_shopname)
        TextView shopNameView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_status)
        TextView statusView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_size)
        TextView sizeView;
        @BindView(com.priteria.meneotime.R.id.y_item_aftersale_button)
        TextView button;

        public AfteSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
