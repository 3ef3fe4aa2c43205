/*
 * Feeds a RecyclerView with collected goods, using a null list entry as a text footer row and
 * every other entry as a goods row. Binding a goods row picks one of two price blocks from the
 * item's type. The type 6 block shows a struck-through price beside the advance price. The other
 * block shows a single price, or, when a label name exists, a struck-through show price with the
 * current price, the label and the discount text. Tapping a row's image reports its position to
 * the listener given at construction. Every amount passes through StringUtils.changeF2YD and gets
 * a ¥ prefix.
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
import com.pelmelin.model.CollectGoodsResponse;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class CollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned from the caller and not copied; getItemCount and every bind read it live, so it
     * must be non-null.
     */
    List<CollectGoodsResponse.Data> collectGoodsList;
    /**
     * Not checked for null; a null listener makes an image tap throw NullPointerException.
     */
    private ItemCollectGoodsListener itemCollectGoodsListener;
    public CollectGoodsAdapter(List<CollectGoodsResponse.Data> collectGoods,ItemCollectGoodsListener itemCollectGoodsListener) {
        this.collectGoodsList = collectGoods;
        this.itemCollectGoodsListener=itemCollectGoodsListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same null test as onBindViewHolder; for example, [x, null] gives types 0 then
        // 1.
        return collectGoodsList.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return viewType==0 ?
                new CollectGoodsAdapter.CollectGoodsViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.y_item_collect_sale, viewGroup, false)
                ) :
                new CollectGoodsAdapter.CollectGoodsTextViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.y_item_remind_live_text, viewGroup, false)
                );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final CollectGoodsResponse.Data collectGoods = collectGoodsList.get(position);
        // The casts in both branches hold only because this null test matches getItemViewType.
        if (collectGoods==null){
            // The footer layout's root must be a TextView, since itemView is cast to one.
            CollectGoodsTextViewHolder collectGoodsTextViewHolder= (CollectGoodsTextViewHolder) viewHolder;
            ((TextView)collectGoodsTextViewHolder.itemView).setText("没有更多的了");
        }else {
            CollectGoodsViewHolder collectGoodsViewHolder= (CollectGoodsViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(collectGoodsViewHolder.image,collectGoods.getCover());
            collectGoodsViewHolder.brandView.setText(collectGoods.getDesc());
            collectGoodsViewHolder.nameView.setText(collectGoods.getName());

            // 类型 6 为预售商品
            if (collectGoods.getType() == 6) {
                // Each branch sets the visibility of both blocks, because a recycled holder may
                // still show the other block from an earlier item.
                collectGoodsViewHolder.ll_discount.setVisibility(View.GONE);
                collectGoodsViewHolder.ll_presale.setVisibility(View.VISIBLE);

                // The price goes in the view that the constructor struck through, and the advance
                // price goes in the plain view.
                collectGoodsViewHolder.tv_presalegoods_priceno.setText("¥" + StringUtils.changeF2YD(collectGoods.getPrice()));
                collectGoodsViewHolder.newshelves_price.setText("¥" + StringUtils.changeF2YD(collectGoods.getAdvancePrice()));

            } else {//折扣
                collectGoodsViewHolder.ll_presale.setVisibility(View.GONE);
                collectGoodsViewHolder.ll_discount.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(collectGoods.getLabelName())) {
                    // INVISIBLE keeps the label block's space in the row, while the discounted
                    // price block below is removed with GONE.
                    collectGoodsViewHolder.ll_discount_sign.setVisibility(View.INVISIBLE);
                    collectGoodsViewHolder.tv_showprice.setVisibility(View.VISIBLE);
                    collectGoodsViewHolder.ll_discount_price.setVisibility(View.GONE);
                    collectGoodsViewHolder.tv_showprice.setText("¥" + StringUtils.changeF2YD(collectGoods.getPrice()));

                } else {
                    // All three views are set again in this branch for the same recycling reason;
                    // the label and discount text are shown as they come, without formatting.
                    collectGoodsViewHolder.ll_discount_sign.setVisibility(View.VISIBLE);
                    collectGoodsViewHolder.ll_discount_price.setVisibility(View.VISIBLE);
                    collectGoodsViewHolder.tv_showprice.setVisibility(View.GONE);
                    collectGoodsViewHolder.tv_discount_showprice.setText("¥" + StringUtils.changeF2YD(collectGoods.getHasShowPrice()));//折扣前原价
                    collectGoodsViewHolder.tv_discount_price.setText("¥" + StringUtils.changeF2YD(collectGoods.getPrice()));//折扣后价格
                    collectGoodsViewHolder.tv_labelname.setText(collectGoods.getLabelName());//折扣活动名称
                    collectGoodsViewHolder.tv_discount.setText(collectGoods.getHasDiscount());//打折信息
                }
            }
            // Each bind replaces the previous listener on the reused image, and the new one
            // captures this bind's position, so a tap reports the position the row had when it was
            // last bound.
            collectGoodsViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCollectGoodsListener.itemCollectGoodsListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts footer entries too, because nulls are items in the list.
        return collectGoodsList.size();
    }

    /**
     * Holds one goods row. The constructor binds every field and sets strike-through once, so each
     * bind only changes text and visibility.
     */
    static class CollectGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_collectsale_image)
        ImageView image;
        @BindView(R.id.y_collectsale_blard)
        TextView brandView;
        @BindView(R.id.y_collectsale_name)
        TextView nameView;
        @BindView(R.id.tv_showprice)
        TextView tv_showprice;//价格
        @BindView(R.id.tv_discount_showprice)
        TextView tv_discount_showprice;//折扣之前的原价
        @BindView(R.id.tv_discount_price)
        TextView tv_discount_price;//折扣之后的价格
        @BindView(R.id.tv_labelname)
        TextView tv_labelname;//折扣活动名称
        @BindView(R.id.tv_discount)
        TextView tv_discount;//折扣信息
        @BindView(R.id.newshelves_price)
        TextView newshelves_price;//预售商品现在价格
        @BindView(R.id.tv_presalegoods_priceno)
        TextView tv_presalegoods_priceno;//预售商品原价


        @BindView(R.id.ll_discount_price)
        LinearLayout ll_discount_price;//折扣之后价格
        @BindView(R.id.ll_discount_sign)
        LinearLayout ll_discount_sign;//折扣活动名称和打折信息
        @BindView(R.id.ll_discount)
        LinearLayout ll_discount;//折扣类别商品总布局
        @BindView(R.id.ll_presale)
        LinearLayout ll_presale;//预售类别商品总布局
        public CollectGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The two flags are OR-ed because setFlags replaces the whole flag set; passing only
            // the strike-through flag would turn anti-aliasing off.
            tv_presalegoods_priceno.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_presalegoods_priceno.getPaint().setAntiAlias(true);
            tv_discount_showprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_discount_showprice.getPaint().setAntiAlias(true);
        }
    }
    /**
     * Implemented by the owner of the list; it receives the adapter position of the tapped image.
     */
    public static interface ItemCollectGoodsListener {
        void itemCollectGoodsListener(int position);
    }
    /**
     * Holds the footer row; onBindViewHolder writes the text straight to itemView.
     */
    static class CollectGoodsTextViewHolder extends RecyclerView.ViewHolder {
        public CollectGoodsTextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
