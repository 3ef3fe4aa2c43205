/*
 * Lists goods items in a RecyclerView using one row layout; each row shows the first cover image,
 * a ¥-prefixed price and the name. Binding tags the row view with its data object under
 * define_0_var and sets the adapter as its click listener. onClick reads that tag back and hands
 * it to the registered OnTagGoodsListener.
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
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.model.SearchGoodsResponse;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class TagGoodsAdapter extends RecyclerView.Adapter<TagGoodsAdapter.TagGoodsViewHolder> implements View.OnClickListener {

    /**
     * May stay null; clicks are then dropped.
     */
    OnTagGoodsListener onTagGoodsListener;

    @Override
    public void onClick(View v) {
        Object data= v.getTag(R.string.define_0_var);
        // The instanceof test also rejects views with no tag or a tag of another type.
        if(data instanceof SearchGoodsResponse.Data&&onTagGoodsListener!=null){
            onTagGoodsListener.onTagGoodsClick((SearchGoodsResponse.Data)data);
        }
    }

    public void setOnTagGoodsListener(OnTagGoodsListener onTagGoodsListener){
        this.onTagGoodsListener=onTagGoodsListener;
    }

    /**
     * Used as given, not copied, so changes to the caller's list show up in the count and in
     * binding.
     */
    List<SearchGoodsResponse.Data> serachGoodsDataList;
    public TagGoodsAdapter(List<SearchGoodsResponse.Data> serachGoodsData){
        this.serachGoodsDataList=serachGoodsData;
    }

    @NonNull
    @Override
    public TagGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // R is imported from com.priteria.im for the tag keys, so the layout and view ids are
        // named through com.priteria.meneotime.R in full.
        return new TagGoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_item_tabgoods,viewGroup,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TagGoodsViewHolder tagGoodsViewHolder, int i) {
        SearchGoodsResponse.Data data=serachGoodsDataList.get(i);
        // Only the first cover is shown, so every item needs at least one cover or get(0) throws.
        ImageLoader.loadBitmapImage(tagGoodsViewHolder.imageView,data.getCovers().get(0));
        tagGoodsViewHolder.moneyView.setText("¥"+StringUtils.changeF2YD(data.getPrice()));
        tagGoodsViewHolder.titleNameView.setText(data.getName());
        // Rewritten on every bind, so a recycled row always reports the item it currently shows.
        tagGoodsViewHolder.itemView.setTag(R.string.define_0_var,data);
        tagGoodsViewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return serachGoodsDataList.size();
    }

    static class TagGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_tabgoodsitem_image)
        ImageView imageView;
        @BindView(com.priteria.meneotime.R.id.y_tabgoodsitem_money)
        TextView moneyView;
        @BindView(com.priteria.meneotime.R.id.y_tabgoodsitem_goodsname)
        TextView titleNameView;

        public TagGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnTagGoodsListener{
        void onTagGoodsClick(SearchGoodsResponse.Data data);//商品ITEM点击
    }

}
