/*
 * Feeds a RecyclerView with after-sale records. A null list entry becomes an empty-data
 * placeholder row of view type -1. Any other entry becomes a row showing shop name, cover image,
 * goods name, colour and size, quantity, and a status text with an optional button. Binding stores
 * each record on its row's button as a tag under R.string.define_0_var. The adapter is itself the
 * button's click listener, so onClick reads that tag back and hands the record to the registered
 * OnSaleRecordClickListener.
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

public class SaleRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnSaleRecordClickListener onSaleRecordClickListener;
    /**
     * Kept as passed in, not copied; null entries are allowed and become placeholder rows.
     */
    private List<AfterSaleGetPagerResponse.Rows> afterSaleList;

    public SaleRecordAdapter(List<AfterSaleGetPagerResponse.Rows> afterSaleList) {
        this.afterSaleList = afterSaleList;
    }

    public void setOnSaleRecordClickListener(OnSaleRecordClickListener onSaleRecordClickListener) {
        this.onSaleRecordClickListener = onSaleRecordClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder uses the same null test to decide whether to cast to
        // AfteSaleViewHolder, so the two checks must stay in step.
        if (afterSaleList.get(position) == null) {
            return -1;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Reads back the record stored by onBindViewHolder under the same key; the instanceof
        // check ignores views tagged with anything else.
        Object tag = v.getTag(R.string.define_0_var);
        if (tag != null) {
            if (tag instanceof AfterSaleGetPagerResponse.Rows) {
                if (onSaleRecordClickListener != null) {
                    onSaleRecordClickListener.onSaleRecordClick(((AfterSaleGetPagerResponse.Rows) tag));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // -1 matches the type getItemViewType returns for a null entry.
        if (type == -1) {
            return new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_recycler_emptydata, viewGroup, false));
        } else {
            return new AfteSaleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_aftersale, viewGroup, false));
        }
    }


    /**
     * The quantity text is built with String.format and no explicit Locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A null model means this holder is the placeholder, which has nothing to bind.
        AfterSaleGetPagerResponse.Rows afterSaleModel = afterSaleList.get(position);

        if (afterSaleModel != null) {
            AfteSaleViewHolder afteSaleViewHolder = ((AfteSaleViewHolder) viewHolder);
            afteSaleViewHolder.shopNameView.setText(afterSaleModel.getSubName());
            // Only the first cover is loaded, so the goods must have at least one cover here.
            ImageLoader.loadBitmapImage(afteSaleViewHolder.imageView, afterSaleModel.getGoods().getCovers().get(0));
            afteSaleViewHolder.titleNameView.setText(afterSaleModel.getGoods().getName());
            // getColor() is parsed by JsonUtils.createJsonObject, and its "name" string is joined
            // to the size with a space. For example, a name of red with size XL shows "red XL".
            String colorStr = JsonUtils.createJsonObject(afterSaleModel.getColor()).get("name").getAsString();
            String sizeStr = afterSaleModel.getSize();
            afteSaleViewHolder.attribView.setText(colorStr + " " + sizeStr);
            // A record with num 3 shows "数量:3".
            afteSaleViewHolder.sizeView.setText(String.format("数量:%d", afterSaleModel.getNum()));
            // Status 2 shows the text with a reapply button, 3 hides the button, and 5 shows a
            // details button. Any other status sets nothing, so a recycled holder keeps the status
            // text and button state of the record it showed before.
            switch (afterSaleModel.getStatus()) {
                case 2:
                    afteSaleViewHolder.statusView.setText("审核不通过");
                    afteSaleViewHolder.button.setText("再次申请");
                    afteSaleViewHolder.button.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    afteSaleViewHolder.statusView.setText("该商品售后已取消");
                    afteSaleViewHolder.button.setVisibility(View.GONE);
                    break;
                case 5:
                    afteSaleViewHolder.statusView.setText("该商品售后已处理完成");
                    afteSaleViewHolder.button.setText("查看详情");
                    afteSaleViewHolder.button.setVisibility(View.VISIBLE);
                    break;

            }
            // The tag is set even when the button is hidden, and it replaces the previous record
            // on a recycled holder.
            afteSaleViewHolder.button.setTag(R.string.define_0_var, afterSaleModel);
            afteSaleViewHolder.button.setOnClickListener(this);
        }

    }


    @Override
    public int getItemCount() {
        return afterSaleList.size();
    }

    /**
     * The fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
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

        public AfteSaleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the record whose row button was tapped.
     */
    public interface OnSaleRecordClickListener {
        void onSaleRecordClick(AfterSaleGetPagerResponse.Rows afterSaleModel);
    }


}
