/*
 * Shows SerachGoodInfo.Data items in a RecyclerView using one row type, with an image, name, title
 * and a price area. The way prices are shown depends on the item's getType() value. Type 6 shows a
 * struck-through price next to the advance price. Any other type shows the single price and, when
 * getHasShowPrice() is nonzero, a discount text as well. Each row stores its item as a view tag
 * under define_0_var and sends clicks to onClick, which passes the item to the registered
 * listener.
 */
package com.pelmelin.adapter;

import android.graphics.Paint;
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
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.model.SerachGoodInfo;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

/**
 * 搜索商家商品
 *
 */

public class SerachShopGoodsAdapter extends RecyclerView.Adapter<SerachShopGoodsAdapter.SerachShopGoodsViewHolder> implements View.OnClickListener {
    /**
     * The constructor's list is kept by reference. Every entry must be non-null, since
     * onBindViewHolder reads from each one without a check.
     */
    List<SerachGoodInfo.Data> serachGoodList;

    private OnSerachGoodsClickListener onSerachGoodsClickListener;

    public void setOnSerachGoodsClickListener(OnSerachGoodsClickListener onSerachGoodsClickListener) {
        this.onSerachGoodsClickListener = onSerachGoodsClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only tags that are SerachGoodInfo.Data reach the listener. Other clicks, and all clicks
        // made while no listener is set, are ignored.
        Object goods = v.getTag(R.string.define_0_var);
        if (goods != null && goods instanceof SerachGoodInfo.Data && onSerachGoodsClickListener != null) {
            onSerachGoodsClickListener.onSerachGoodsClick((SerachGoodInfo.Data) goods);
        }
    }

    public SerachShopGoodsAdapter(List<SerachGoodInfo.Data> serachGood) {
        serachGoodList = serachGood;
    }

    @Override
    public @NonNull
    SerachShopGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is only one row type, so viewType is not read.
        return new SerachShopGoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_serashgoods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SerachShopGoodsViewHolder serachShopGoodsViewHolder, int i) {
        SerachGoodInfo.Data serachGood = serachGoodList.get(i);
        // The first cover is read directly, so each item's getCovers() must hold at least one
        // entry.
        ImageLoader.loadBitmapImage(serachShopGoodsViewHolder.imageView, serachGood.getCovers().get(0));
        serachShopGoodsViewHolder.nameView.setText(serachGood.getName());
        serachShopGoodsViewHolder.remindView.setText(serachGood.getTitle());
        serachShopGoodsViewHolder.itemView.setTag(R.string.define_0_var, serachGood);
        serachShopGoodsViewHolder.itemView.setOnClickListener(this);
        // This is hidden on every bind because holders are reused. It is shown again only in the
        // non-type-6 branch when getHasShowPrice() is nonzero.
        serachShopGoodsViewHolder.tv_discount.setVisibility(View.GONE);
        // For example, a type 6 item with price 2000 and advance price 500 shows a struck-through
        // 2000 in moneyNo and 500 in moneyView. A type 1 item shows only its price in moneyView.
        if (serachGood.getType() == 6) {
            serachShopGoodsViewHolder.moneyNo.setVisibility(View.VISIBLE);
            // The struck-through flag is set only in this branch. moneyNo is hidden in the other
            // branch, so a flag left over on a reused holder is never seen.
            serachShopGoodsViewHolder.moneyNo.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            serachShopGoodsViewHolder.moneyNo.setText("¥" + StringUtils.changeF2YD(serachGood.getPrice()));
            serachShopGoodsViewHolder.moneyView.setText("¥" + StringUtils.changeF2YD(serachGood.getAdvancePrice()));
        } else {
            serachShopGoodsViewHolder.moneyNo.setVisibility(View.GONE);
            if (serachGood.getHasShowPrice() != 0) {
                serachShopGoodsViewHolder.tv_discount.setVisibility(View.VISIBLE);
                serachShopGoodsViewHolder.tv_discount.setText(serachGood.getHasDiscount());
            }
            serachShopGoodsViewHolder.moneyView.setText("¥" + StringUtils.changeF2YD(serachGood.getPrice()));
        }
    }

    @Override
    public int getItemCount() {
        return serachGoodList.size();
    }

    /**
     * Its fields are assigned during ButterKnife.bind in the constructor, and it is read only by
     * onBindViewHolder.
     */
    static class SerachShopGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_item_serachshop_img)
        ImageView imageView;

        @BindView(com.priteria.meneotime.R.id.y_item_serachshop_remind)
        TextView remindView;

        @BindView(com.priteria.meneotime.R.id.y_item_serachshop_name)
        TextView nameView;

        @BindView(com.priteria.meneotime.R.id.y_item_serachshop_money)
        TextView moneyView;
        @BindView(com.priteria.meneotime.R.id.item_serachshop_priceno)
        TextView moneyNo;

        @BindView(com.priteria.meneotime.R.id.tv_discount)
        TextView tv_discount;

        public SerachShopGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 监听
     */
    public interface OnSerachGoodsClickListener {
        void onSerachGoodsClick(SerachGoodInfo.Data serachGoods);
    }
}
