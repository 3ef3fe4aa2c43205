/*
 * Shows a list of topic records in a RecyclerView, where a null entry stands for a separate
 * non-topic cell. getItemViewType marks each position as -1 for null or 1 for a topic, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the topic views and
 * stores the record, or null, as a tag on the item view. The adapter itself is every row's click
 * listener, and onClick reads that tag back and forwards it to OnFashionTopicClickListener.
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
import com.pelmelin.model.FashionTopicResponse;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

/**
 * 热门话题Adapter
 */
public class FashionTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The caller's list is kept as given, not copied, and null entries are allowed.
     */
    List<FashionTopicResponse.Data> fashionTopicResponseList;

    public void setOnFashionTopicClickListener(OnFashionTopicClickListener onFashionTopicClickListener) {
        this.onFashionTopicClickListener = onFashionTopicClickListener;
    }

    /**
     * May stay null, and onClick then ignores every tap.
     */
    private OnFashionTopicClickListener onFashionTopicClickListener;

    public FashionTopicAdapter(List<FashionTopicResponse.Data> fashionTopicResponseList) {
        this.fashionTopicResponseList = fashionTopicResponseList;
    }

    @Override
    public int getItemViewType(int position) {
        final FashionTopicResponse.Data data = fashionTopicResponseList.get(position);
        // Example: the list [A, null] gives types 1 and -1, and onCreateViewHolder relies on
        // exactly these two values.
        return data == null ? -1 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == -1) {
            // Null entries get an EmptyDataViewHolder, so onBindViewHolder must not cast those
            // holders to FashionTopicViewHolder.
            return new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashiontopic_null, viewGroup, false));
        }
        return new FashionTopicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashiontopic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final FashionTopicResponse.Data data = fashionTopicResponseList.get(position);
        if (data == null) {
            // The null tag is what onClick turns into a null callback argument.
            viewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, null);
            viewHolder.itemView.setOnClickListener(this);
        } else {
            FashionTopicViewHolder fashionTopicViewHolder = (FashionTopicViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(fashionTopicViewHolder.imageview, data.getCoverUrl());
            // Example: the topic name Summer is shown as #Summer.
            fashionTopicViewHolder.titleView.setText("#" + data.getTopicName());
            fashionTopicViewHolder.textView.setText(data.getDescribe());

            // Storing the record on the item view lets the one shared listener tell which row was
            // tapped without tracking positions.
            fashionTopicViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, data);
            fashionTopicViewHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return fashionTopicResponseList.size();
    }

    @Override
    public void onClick(View v) {
        if (onFashionTopicClickListener == null) {
            return;
        }
        // The string resource id serves only as a tag key, so this read and both writes in
        // onBindViewHolder must use the same id.
        final Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
        if (tag == null) {
            onFashionTopicClickListener.onFashionTopicClick(null);
        } else if (tag instanceof FashionTopicResponse.Data) {
            onFashionTopicClickListener.onFashionTopicClick((FashionTopicResponse.Data) v.getTag(com.priteria.im.R.string.define_0_var));
        }
    }

    static class FashionTopicViewNullTopicHolder extends RecyclerView.ViewHolder {
        public FashionTopicViewNullTopicHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, which is why
     * they are not private.
     */
    static class FashionTopicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fashiontopic_image)
        public ImageView imageview;

        @BindView(R.id.fashiontopic_title)
        public TextView titleView;

        @BindView(R.id.fashiontopic_text)
        public TextView textView;

        public FashionTopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFashionTopicClickListener {
        /**
         * 点击回调
         * null是查看全部
         *
         * @param data
         */
        void onFashionTopicClick(FashionTopicResponse.Data data);
    }
}
