/*
 * Shows followed goods in a RecyclerView, choosing one of three row kinds per entry. A
 * FollowGoodHead entry becomes the header, a null entry becomes the end row, and any other entry
 * becomes a goods row. Only the buy text of a goods row gets the adapter as click listener, with
 * the goods stored as its tag. onClick passes that goods to OnFollowGoodsListener.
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

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.model.FollowFashion;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class FollowGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, and it may mix FollowGoodHead entries, nulls and plain goods.
     */
    List<FollowFashion.Goods> goodsList;

    /**
     * Optional; without it, buy clicks do nothing.
     */
    private OnFollowGoodsListener onFollowGoodsListener;

    public void setOnFollowGoodsListener(OnFollowGoodsListener onFollowGoodsListener) {
        this.onFollowGoodsListener = onFollowGoodsListener;
    }

    public FollowGoodsAdapter(List<FollowFashion.Goods> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getItemViewType(int position) {
        final FollowFashion.Goods item = goodsList.get(position);
        // The FollowGoodHead test must come first because FollowGoodHead is a Goods subclass, and
        // null fails instanceof and falls through to 1. Example: [head, goods, null] gives the
        // types 0, 2 and 1.
        return item instanceof FollowGoodHead ? 0 : item == null ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // This must agree with getItemViewType; any value other than 0 or 1 gets the goods holder.
        return viewType == 0 ? new HeadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_followgoodhead,viewGroup,false)) :
                viewType == 1 ? FollowEndViewHolder.create(viewGroup) :
                new FollowGoodItemView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashiongoods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FollowFashion.Goods goods = goodsList.get(position);
        // End rows show only their fixed layout, so null entries bind nothing.
        if (goods == null) {
        } else {
            if (goods instanceof FollowGoodHead) {
                FollowGoodHead followGoodHead = (FollowGoodHead) goods;
                final HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
                ImageLoader.loadBitmapImage(headViewHolder.faceImageview, followGoodHead.getImage());
                // Example: the name A and the title B are shown as "A B".
                headViewHolder.titleView.setText(followGoodHead.getName() + " " + followGoodHead.getTitle());
                headViewHolder.contentView.setText(followGoodHead.getContent());

                headViewHolder.dateView.setText(DateFormatUtils.format("MM-dd", followGoodHead.getTime()));
            } else {
                // Only the first cover is loaded, so each goods entry needs a non-empty getCovers
                // list, or get(0) throws IndexOutOfBoundsException.
                final FollowGoodItemView itemView = (FollowGoodItemView) viewHolder;
                //图片
                ImageLoader.loadBitmapImage(itemView.goodImageview, goods.getCovers().get(0));
                itemView.titleView.setText(goods.getTitle());
                itemView.nameView.setText(goods.getName());
                // The price goes through StringUtils.changeF2Y, and the result is prefixed with "¥".
                itemView.moneyView.setText("¥" + StringUtils.changeF2Y(goods.getPrice()));
                // Only the buy view is tagged and clickable, so taps elsewhere on a goods row
                // reach no listener in this adapter.
                itemView.buyView.setTag(com.priteria.im.R.string.define_0_var,goods);
                itemView.buyView.setOnClickListener(this);
            }
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
        // Only buy views tagged in onBindViewHolder reach this method, so the check mainly guards
        // the cast.
        if(tag instanceof FollowFashion.Goods){
            if (onFollowGoodsListener!=null){
                onFollowGoodsListener.onFollowGoodsClick((FollowFashion.Goods) tag);
            }
        }
    }

    /**
     * The fields are package-private so that the binding class can fill them.
     */
    static final class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.followgoods_image)
        ImageView faceImageview;

        @BindView(R.id.followgoods_title)
        TextView titleView;

        @BindView(R.id.followgoods_content)
        TextView contentView;

        @BindView(R.id.followgoods_date)
        TextView dateView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    static class FollowEndViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inflates the end layout without attaching it to rootView, since RecyclerView attaches
         * item views itself.
         */
        public static final RecyclerView.ViewHolder create(ViewGroup rootView){
            return new FollowEndViewHolder(LayoutInflater.from(rootView.getContext()).inflate(R.layout.y_item_followgoods_end,rootView,false));
        }

        public FollowEndViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 商品详情
     */
    static class FollowGoodItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.fashiongoods_item_image)
        ImageView goodImageview;

        @BindView(R.id.fashiongoods_item_title)
        TextView titleView;

        @BindView(R.id.fashiongoods_item_name)
        TextView nameView;

        @BindView(R.id.fashiongoods_item_money)
        TextView moneyView;

        @BindView(R.id.fashiongoods_item_button)
        TextView buyView;

        public FollowGoodItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all paint flags, including anti-aliasing, so setAntiAlias must
            // follow it for the underlined text to stay smooth.
            buyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            buyView.getPaint().setAntiAlias(true);
        }
    }

    /**
     * A header placed in the goods list itself, so getItemViewType can recognize it by type. It
     * keeps its own title and name, overriding the Goods accessors, plus an image, content and a
     * long time that is formatted as MM-dd.
     */
    public static final class FollowGoodHead extends FollowFashion.Goods {

        private String image;

        private String title;

        private String content;

        private long time;

        private String name;

        public FollowGoodHead(String image, String title, String content, long time, String name) {
            this.image = image;
            this.title = title;
            this.content = content;
            this.time = time;
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }
    }

    public interface OnFollowGoodsListener{
        /**
         * 穿着这件商品
         * @param goods
         */
        void onFollowGoodsClick(FollowFashion.Goods goods);

    }
}
