/*
 * Shows recommended goods from a SearchGoodsResponse.Data list, one row per entry, each with a
 * cover, a name, a price and a remove control. onBindViewHolder fills the row and stores the entry
 * as a tag on the remove control. The adapter itself is the click listener, so onClick reads that
 * tag back and hands the entry to OnFashionPushGoodsListener. Clicks made before a listener is set
 * are dropped.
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

import com.priteria.meneotime.R;
import com.priteria.meneotime.utils.StringUtils;
import com.pelmelin.model.SearchGoodsResponse;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

/**
 * 推荐
 */
public class FashionPushGoodsAdapter extends RecyclerView.Adapter<FashionPushGoodsAdapter.FashionPushViewHolder> implements View.OnClickListener {

    /**
     * Held by reference as passed to the constructor; the adapter reads it but never changes it.
     */
    private List<SearchGoodsResponse.Data> searchGoodsList;

    private OnFashionPushGoodsListener onFashionPushGoodsListener;

    public void setOnFashionPushGoodsListener(OnFashionPushGoodsListener onFashionPushGoodsListener) {
        this.onFashionPushGoodsListener = onFashionPushGoodsListener;
    }

    public FashionPushGoodsAdapter(List<SearchGoodsResponse.Data> searchGoodsList) {
        this.searchGoodsList = searchGoodsList;
    }

    @NonNull
    @Override
    public FashionPushViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FashionPushViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_pushfashiongoods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FashionPushViewHolder fashionPushViewHolder, int i) {
        SearchGoodsResponse.Data data = searchGoodsList.get(i);
        // Only the first cover is shown, so each entry needs at least one cover or get(0) throws.
        ImageLoader.loadBitmapImage(fashionPushViewHolder.imageView, data.getCovers().get(0));
        fashionPushViewHolder.titleView.setText(data.getName());
        // The price goes through StringUtils.changeF2YD and is prefixed with the yuan sign.
        fashionPushViewHolder.moneyView.setText("¥" + StringUtils.changeF2YD(data.getPrice()));
        // The tag is reset on every bind, so a recycled row always reports its current entry. The
        // key is a resource id, as setTag(int, Object) requires.
        fashionPushViewHolder.removeButtonView.setTag(com.priteria.im.R.string.define_0_var, data);
        fashionPushViewHolder.removeButtonView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return searchGoodsList.size();
    }

    @Override
    public void onClick(View v) {
        Object removeObject = v.getTag(com.priteria.im.R.string.define_0_var);
        // The instanceof check also rejects a view that carries no tag under this key.
        if (removeObject instanceof SearchGoodsResponse.Data && onFashionPushGoodsListener != null) {
            onFashionPushGoodsListener.onFashionPushGoodsClick((SearchGoodsResponse.Data) removeObject);
        }
    }

    static class FashionPushViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pushfashiongoods_image)
        ImageView imageView;
        @BindView(R.id.pushfashiongoods_title)
        TextView titleView;
        @BindView(R.id.pushfashiongoods_money)
        TextView moneyView;
        @BindView(R.id.pushfashiongoods_remove)
        View removeButtonView;

        public FashionPushViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tap on a row's remove control, receiving that row's goods entry.
     */
    public interface OnFashionPushGoodsListener {
        void onFashionPushGoodsClick(SearchGoodsResponse.Data data);
    }
}
