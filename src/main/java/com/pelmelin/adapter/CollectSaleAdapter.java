/*
 * Feeds a RecyclerView with collected sale goods, where a null element in the backing list stands
 * for a text footer row instead of a product card. getItemViewType maps each element to type 0
 * (goods) or 1 (null footer), and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the holder back using the same null test, so the two must stay in step.
 * For a goods row, binding fills image, title and name, then picks a presale price block or a
 * discount/plain price block from the goods type and label. Taps on the image reach the listener
 * with the row position.
 */
package com.pelmelin.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.model.CollectSaleResponse;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class CollectSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so the caller's later edits show up once
     * the adapter is notified.
     */
    List<CollectSaleResponse.Data> collectGoodsList;

    private ItemCollectSaleListener itemCollectSaleListener;

    public CollectSaleAdapter(List<CollectSaleResponse.Data> collectGoods, ItemCollectSaleListener itemCollectSaleListener) {
        collectGoodsList = collectGoods;
        this.itemCollectSaleListener = itemCollectSaleListener;
    }

    /**
     * Card holder for non-null elements; its fields are bound by ButterKnife in the constructor.
     */
    static class CollectSaleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.y_collectsale_image)
        ImageView image;

        @BindView(R.id.y_collectsale_blard)
        TextView brandView;

        @BindView(R.id.y_collectsale_name)
        TextView nameView;


        @BindView(R.id.tv_showprice)
        TextView tv_showprice;

        @BindView(R.id.tv_discount_showprice)
        TextView tv_discount_showprice;

        @BindView(R.id.tv_discount_price)
        TextView tv_discount_price;

        @BindView(R.id.tv_labelname)
        TextView tv_labelname;

        @BindView(R.id.tv_discount)
        TextView tv_discount;

        @BindView(R.id.newshelves_price)
        TextView newshelves_price;

        @BindView(R.id.tv_presalegoods_priceno)
        TextView tv_presalegoods_priceno;

        @BindView(R.id.ll_discount_price)
        LinearLayout ll_discount_price;

        @BindView(R.id.ll_discount_sign)
        LinearLayout ll_discount_sign;

        @BindView(R.id.ll_discount)
        LinearLayout ll_discount;

        @BindView(R.id.ll_presale)
        LinearLayout ll_presale;



        public CollectSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // setFlags replaces all paint flags, so anti-aliasing is included in the mask and then
            // set again explicitly. This runs once per holder, so the strike-through on both
            // original-price fields stays in place across recycling.
            tv_presalegoods_priceno.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_presalegoods_priceno.getPaint().setAntiAlias(true);

            tv_discount_showprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_discount_showprice.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Footer holder. Binding casts its item view straight to TextView, so the footer layout's root
     * must be a TextView.
     */
    static class CollectSaleTextViewHolder extends RecyclerView.ViewHolder {
        public CollectSaleTextViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list [a, b, null], positions 0 and 1 give type 0 and position 2 gives
        // type 1.
        return collectGoodsList.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 gets the goods card layout; any other value, which getItemViewType only produces
        // as 1, gets the footer text layout.
        return viewType == 0 ? new CollectSaleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_collect_sale, viewGroup, false))
                : new CollectSaleTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_remind_live_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the same null test as getItemViewType, so each cast below matches the holder
        // created for that type.
        CollectSaleResponse.Data collectSale = collectGoodsList.get(position);
        if (collectSale == null) {
            CollectSaleTextViewHolder collectSaleTextViewHolder = (CollectSaleTextViewHolder) viewHolder;
            ((TextView) collectSaleTextViewHolder.itemView).setText("没有更多的了");
        } else {
            CollectSaleViewHolder collectGoodsViewHolder = (CollectSaleViewHolder) viewHolder;
            // Takes the first cover, so the goods must have a non-empty covers list, or get(0)
            // throws.
            ImageLoader.loadBitmapImage(collectGoodsViewHolder.image, collectSale.getGoods().getCovers().get(0));
            collectGoodsViewHolder.brandView.setText(collectSale.getGoods().getTitle());
            collectGoodsViewHolder.nameView.setText(collectSale.getGoods().getName());

            // Every bind sets the visibility of both ll_discount and ll_presale, because reused
            // holders would otherwise keep the previous row's state.
            if(collectSale.getGoods().getType() == 6){ //预售
                //无折扣
                collectGoodsViewHolder.ll_discount.setVisibility(View.GONE);

                //有预售
                collectGoodsViewHolder.ll_presale.setVisibility(View.VISIBLE);
                // The full price goes to the struck-through field prepared in the constructor;
                // both amounts pass through changeF2YD and get the yuan sign prefix.
                collectGoodsViewHolder.tv_presalegoods_priceno.setText("¥"+ StringUtils.changeF2YD(collectSale.getGoods().getPrice()));
                collectGoodsViewHolder.newshelves_price.setText("¥"+ StringUtils.changeF2YD(collectSale.getGoods().getAdvancePrice()));//预售定金
            }else{ //以前的
                //无预售
                collectGoodsViewHolder.ll_presale.setVisibility(View.GONE);

                //有折扣
                collectGoodsViewHolder.ll_discount.setVisibility(View.VISIBLE);
                // With no label name, the sign is hidden but keeps its space (INVISIBLE rather
                // than GONE), and only a single plain price is shown.
                if(StringUtils.isEmpty(collectSale.getGoods().getLabelName())){
                    collectGoodsViewHolder.ll_discount_sign.setVisibility(View.INVISIBLE);
                    collectGoodsViewHolder.tv_showprice.setVisibility(View.VISIBLE);
                    collectGoodsViewHolder.ll_discount_price.setVisibility(View.GONE);
                    collectGoodsViewHolder.tv_showprice.setText("¥"+ StringUtils.changeF2YD(collectSale.getGoods().getPrice()));
                }else{
                    // With a label, the plain price is removed. The discount block shows the
                    // struck-through show price beside the actual price, together with the label
                    // and discount text.
                    collectGoodsViewHolder.ll_discount_sign.setVisibility(View.VISIBLE);
                    collectGoodsViewHolder.ll_discount_price.setVisibility(View.VISIBLE);
                    collectGoodsViewHolder.tv_showprice.setVisibility(View.GONE);

                    collectGoodsViewHolder.tv_discount_showprice.setText("¥"+ StringUtils.changeF2YD(collectSale.getGoods().getHasShowPrice()));
                    collectGoodsViewHolder.tv_discount_price.setText("¥"+ StringUtils.changeF2YD(collectSale.getGoods().getPrice()));
                    collectGoodsViewHolder.tv_labelname.setText(collectSale.getGoods().getLabelName());
                    collectGoodsViewHolder.tv_discount.setText(collectSale.getGoods().getHasDiscount());

                }
            }

            // Each bind attaches a new listener, replacing the one a recycled holder carried. It
            // reports the position passed to this bind call.
            collectGoodsViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCollectSaleListener.itemCollectSaleListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Null footer elements count as rows.
        return collectGoodsList.size();
    }


    /**
     * Receives the adapter position of a tapped goods image.
     */
    public interface ItemCollectSaleListener {
        void itemCollectSaleListener(int position);
    }
}
