/*
 * Shows collected shops in a RecyclerView, using a null list element as a footer text row, the
 * same way the sale list does. Each shop row binds cover, description and name, then offers two
 * tap paths. First, the item view carries its shop data as a tag and routes taps through this
 * adapter's onClick to an optional OnCollectShopClickListener. Second, allLayout sends the row
 * position to the ItemCollectShopListener given at construction.
 */
package com.pelmelin.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.pelmelin.model.CollectShopResponse;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class CollectShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    List<CollectShopResponse.Data> collectShopList;
    private ItemCollectShopListener itemCollectShopListener;
    /**
     * Optional: set through the setter and may stay null, in which case tag-based taps are
     * ignored.
     */
    private OnCollectShopClickListener onCollectShopClickListener;

    public void setOnCollectShopClickListener(OnCollectShopClickListener onCollectShopClickListener) {
        this.onCollectShopClickListener = onCollectShopClickListener;
    }

    @Override
    public void onClick(View v) {
        // Reads back the shop stored on the item view during binding. A view without that tag, or
        // holding another type of object, does nothing.
        Object object = v.getTag(R.string.define_0_var);
        if (object != null && object instanceof CollectShopResponse.Data) {
            if (onCollectShopClickListener != null) {
                onCollectShopClickListener.onCollectShopClick((CollectShopResponse.Data) object);
            }
        }
    }

    public interface OnCollectShopClickListener {
        void onCollectShopClick(CollectShopResponse.Data data);
    }

    public CollectShopAdapter(List<CollectShopResponse.Data> collectShops, ItemCollectShopListener itemCollectShopListener) {
        collectShopList = collectShops;
        this.itemCollectShopListener = itemCollectShopListener;
    }

    static class CollectShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_itemshop_img)
        ImageView shopImageView;
        @BindView(com.priteria.meneotime.R.id.y_itemshop_name)
        TextView shopName;
        @BindView(com.priteria.meneotime.R.id.y_itemshop_info)
        TextView shopDescribe;
        @BindView(com.priteria.meneotime.R.id.item_collection_shop)
        ConstraintLayout allLayout;

        public CollectShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CollectShopTextViewHolder extends RecyclerView.ViewHolder {
        public CollectShopTextViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Null elements become type 1, the footer; all others are type 0.
        return collectShopList.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The footer layout's root must be a TextView, since binding casts the item view to one.
        return type == 0 ? new CollectShopViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_collect_shop, viewGroup, false)) : new CollectShopTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_remind_live_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CollectShopResponse.Data collectShop = collectShopList.get(position);
        if (collectShop == null) {
            CollectShopTextViewHolder collectShopTextViewHolder = (CollectShopTextViewHolder) viewHolder;
            ((TextView) collectShopTextViewHolder.itemView).setText("没有更多的了");
        } else {
            CollectShopViewHolder collectShopViewHolder = (CollectShopViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(collectShopViewHolder.shopImageView, collectShop.getCover());
            collectShopViewHolder.shopDescribe.setText(collectShop.getDesc());
            collectShopViewHolder.shopName.setText(collectShop.getName());

            // The tag key must match the one onClick reads, so a tap can recover the shop without
            // looking up its position.
            collectShopViewHolder.itemView.setTag(R.string.define_0_var, collectShop);
            collectShopViewHolder.itemView.setOnClickListener(this);
            // allLayout gets its own listener, which reports the position passed to this bind call
            // to the constructor's listener.
            collectShopViewHolder.allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCollectShopListener.itemCollectShopListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null footer entries are included in the count.
        return collectShopList.size();
    }

    /**
     * Receives the adapter position of a tapped shop layout.
     */
    public interface ItemCollectShopListener {
        void itemCollectShopListener(int position);
    }
}
