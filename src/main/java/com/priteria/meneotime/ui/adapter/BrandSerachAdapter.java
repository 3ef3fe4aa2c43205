/*
 * Adapts a list of goods to y_item_serashgoods rows on a plain RecyclerView.Adapter, with views
 * looked up through ButterKnife in the nested holder. onBindViewHolder writes cover, name, title
 * and price into the row, stores the item in the row view's tag under R.string.define_0_var and
 * registers the adapter itself as click handler. onClick reads that tag back and hands the item to
 * the listener given to setOnSerachGoodsClickListener.
 */
package com.priteria.meneotime.ui.adapter;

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

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.GetGoodsResultBean;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

/**
 * 店铺搜索
 */
public class BrandSerachAdapter extends RecyclerView.Adapter<BrandSerachAdapter.SerachShopGoodsViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes appear once the adapter is notified.
     */
    List<GetGoodsResultBean.DataBean> serachGoodList;

    public BrandSerachAdapter(List<GetGoodsResultBean.DataBean> serachGoodList) {
        this.serachGoodList = serachGoodList;
    }

    @NonNull
    @Override
    public SerachShopGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the inflated row itself; the view type
        // argument is not used.
        return new SerachShopGoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_serashgoods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SerachShopGoodsViewHolder serachShopGoodsViewHolder, int i) {
        GetGoodsResultBean.DataBean serachGood = serachGoodList.get(i);
        // Expects at least one cover; get(0) throws on an empty list.
        ImageLoader.loadBitmapImage(serachShopGoodsViewHolder.imageView,serachGood.getCovers().get(0));
        serachShopGoodsViewHolder.nameView.setText(serachGood.getName());
        serachShopGoodsViewHolder.remindView.setText(serachGood.getTitle());
        // The tag is keyed by a resource id so it can sit beside other tags on the same view;
        // onClick reads back the same key.
        serachShopGoodsViewHolder.itemView.setTag(R.string.define_0_var,serachGood);
        serachShopGoodsViewHolder.itemView.setOnClickListener(this);
        // Each branch sets the visibility of both moneyNo and tv_discount, so a recycled holder
        // keeps none of its previous item's state.
        if (serachGood.getType() == 6) {
            serachShopGoodsViewHolder.moneyNo.setVisibility(View.VISIBLE);
            serachShopGoodsViewHolder.moneyNo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            serachShopGoodsViewHolder.moneyNo.setText("¥" + StringUtils.changeF2Y(serachGood.getPrice()));
            // Type 6 rows show only the struck-through price in moneyNo; moneyView is emptied.
            serachShopGoodsViewHolder.moneyView.setText("");
            serachShopGoodsViewHolder.tv_discount.setVisibility(View.GONE);
        }else {
            serachShopGoodsViewHolder.moneyNo.setVisibility(View.GONE);

            // A nonzero show price turns the discount text on; zero hides it.
            if (serachGood.getHasShowPrice()!=0) {
                serachShopGoodsViewHolder.tv_discount.setVisibility(View.VISIBLE);
                serachShopGoodsViewHolder.tv_discount.setText(serachGood.getHasDiscount());
            } else {
                serachShopGoodsViewHolder.tv_discount.setVisibility(View.GONE);
            }

            serachShopGoodsViewHolder.moneyView.setText("¥" + StringUtils.changeF2Y(serachGood.getPrice()));
        }

    }

    @Override
    public int getItemCount() {
        return serachGoodList.size();
    }

    @Override
    public void onClick(View v) {
        // Only a tag of type GetGoodsResultBean.DataBean is forwarded, and only when a listener is set.
        Object tag = v.getTag(R.string.define_0_var);
        if (tag != null && tag instanceof GetGoodsResultBean.DataBean) {
            if (onSerachGoodsClickListener!=null) {
                onSerachGoodsClickListener.onSerachGoodsClick((GetGoodsResultBean.DataBean)tag);
            }
        }
    }

    public interface OnSerachGoodsClickListener {
        void onSerachGoodsClick(GetGoodsResultBean.DataBean data);
    }

    private OnSerachGoodsClickListener onSerachGoodsClickListener;

    public void setOnSerachGoodsClickListener(OnSerachGoodsClickListener onSerachGoodsClickListener) {
        this.onSerachGoodsClickListener = onSerachGoodsClickListener;
    }

    /**
     * The fields stay null until ButterKnife.bind runs in the constructor.
     */
    static class SerachShopGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_item_serachshop_img)
        ImageView imageView;
        @BindView(R.id.y_item_serachshop_remind)
        TextView remindView;
        @BindView(R.id.y_item_serachshop_name)
        TextView nameView;
        @BindView(R.id.y_item_serachshop_money)
        TextView moneyView;
        @BindView(R.id.item_serachshop_priceno)
        TextView moneyNo;
        @BindView(R.id.tv_discount)
        TextView tv_discount;

        public SerachShopGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
