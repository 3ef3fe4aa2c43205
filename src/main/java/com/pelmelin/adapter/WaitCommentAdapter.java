/*
 * Lists goods awaiting a comment in a RecyclerView, one row per GoodsCommentInfo, showing cover,
 * title, color, size and a ¥-prefixed amount. Only the comment button gets a click listener; the
 * rest of the row does not react to clicks. Binding stores the info object on that button under
 * define_0_var, and onClick reads it back and passes it to the registered OnWaitCommentListener.
 */
package com.pelmelin.adapter;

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
import com.pelmelin.model.GoodsCommentInfo;
import com.pelmelin.utils.DoubleUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class WaitCommentAdapter extends RecyclerView.Adapter<WaitCommentAdapter.WaitCommentViewHolder> implements View.OnClickListener {

    /**
     * May stay null, in which case button clicks are ignored.
     */
    private OnWaitCommentListener onWaitCommentListener;

    public void setOnWaitCommentListener(OnWaitCommentListener onWaitCommentListener){
        this.onWaitCommentListener=onWaitCommentListener;
    }

    @Override
    public void onClick(View v) {
        Object data=v.getTag(R.string.define_0_var);
        // The instanceof test also filters out a missing tag.
        if(data instanceof GoodsCommentInfo&&onWaitCommentListener!=null){
            onWaitCommentListener.onWaitCommentClick((GoodsCommentInfo)data);
        }
    }

    /**
     * Not copied; the adapter reads the caller's list directly for its count and for binding.
     */
    List<GoodsCommentInfo> goodsCommentInfoList;
    public WaitCommentAdapter(List<GoodsCommentInfo> goodsCommentInfoList){
        this.goodsCommentInfoList=goodsCommentInfoList;
    }

    @NonNull
    @Override
    public WaitCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout comes from com.priteria.meneotime.R because the imported R is
        // com.priteria.im.R, which supplies the tag key.
        return new WaitCommentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_waitview,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull WaitCommentViewHolder waitCommentViewHolder, int i) {
        GoodsCommentInfo goodsCommentInfo=goodsCommentInfoList.get(i);
        ImageLoader.loadBitmapImage(waitCommentViewHolder.imageView,goodsCommentInfo.getCover());
        waitCommentViewHolder.goodsNameView.setText(goodsCommentInfo.getTitle());
        waitCommentViewHolder.colorView.setText(goodsCommentInfo.getColor());
        waitCommentViewHolder.sizeView.setText(goodsCommentInfo.getSize());
        // The amount is formatted by DoubleUtils.cast2Format before the currency sign is
        // prepended.
        waitCommentViewHolder.moneyView.setText("¥"+ DoubleUtils.cast2Format(goodsCommentInfo.getMoney()));
        // Rewritten on each bind, so a recycled row's button always reports the item it currently
        // shows.
        waitCommentViewHolder.button.setTag(R.string.define_0_var,goodsCommentInfo);
        waitCommentViewHolder.button.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return goodsCommentInfoList.size();
    }

    /**
     * Holds the row views that ButterKnife fills from the y_item_waitview layout.
     */
    static final class WaitCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.priteria.meneotime.R.id.waitcomment_image)
        ImageView imageView;
        @BindView(com.priteria.meneotime.R.id.waitcomment_name)
        TextView goodsNameView;
        @BindView(com.priteria.meneotime.R.id.waitcomment_color)
        TextView colorView;
        @BindView(com.priteria.meneotime.R.id.waitcomment_size)
        TextView sizeView;
        @BindView(com.priteria.meneotime.R.id.waitcomment_money)
        TextView moneyView;
        @BindView(com.priteria.meneotime.R.id.waitcomment_comment)
        View button;

        public WaitCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Called with the item whose comment button was tapped.
     */
    public interface OnWaitCommentListener{
        void onWaitCommentClick(GoodsCommentInfo commentInfo);
    }

}
