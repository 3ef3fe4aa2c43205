/*
 * Feeds a RecyclerView from a list of WantedTopicBean.DataBeanX.DataBean entries, where a null
 * entry stands for an empty-data placeholder row. getItemViewType maps each position to -1 for
 * null or 1 otherwise. onCreateViewHolder picks the layout and holder from that code, and
 * onBindViewHolder checks the same code again before casting. The list is held by reference, so
 * the item count follows whatever the caller puts in it.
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
import com.priteria.meneotime.entity.WantedTopicBean;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

/**
 * 最新的
 */
public class FashionNewestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller: the constructor stores the reference as given and the adapter never
     * modifies the list.
     */
    List<WantedTopicBean.DataBeanX.DataBean> dataBeanList;

    public FashionNewestAdapter(List<WantedTopicBean.DataBeanX.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // The -1 must match the checks in onCreateViewHolder and onBindViewHolder. For example,
        // [bean, null] gives types 1 and -1, so the second row inflates y_recycler_emptydata.
        return dataBeanList.get(position) == null ? -1 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are inflated with attachToRoot false because RecyclerView attaches the row views
        // itself.
        return viewType == -1 ? new EmptyDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.y_recycler_emptydata, parent, false))
                : new FashionNewestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.y_item_fashion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == -1) {
        } else {
            // This cast holds because a non-null entry always got a FashionNewestViewHolder from
            // onCreateViewHolder.
            FashionNewestViewHolder fashionNewestViewHolder = (FashionNewestViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Row holder whose fields ButterKnife.bind fills in the constructor, using the ids from
     * y_item_fashion.
     */
    static class FashionNewestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.y_item_fashion_image)
        ImageView imageView;
        @BindView(R.id.y_item_fashion_title)
        TextView titleView;
        @BindView(R.id.y_item_fashion_username)
        TextView userNameView;
        @BindView(R.id.y_item_fashion_signsize)
        TextView giveTextView;
        @BindView(R.id.y_item_fashion_userfaceimage)
        ImageView userFaceimage;
        @BindView(R.id.y_item_fashion_sign)
        ImageView giveView;

        public FashionNewestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
