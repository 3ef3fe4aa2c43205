/*
 * Lists topics in a RecyclerView, with a null list entry standing for an all-topics cell. Default
 * rows show a cover image, the topic name prefixed with '#', and a content count. All-topics rows
 * inflate their own layout and carry no data. Every row's item view gets the adapter as click
 * listener and stores the topic, or null, as a tag, which onClick hands to OnTopicClickListener.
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
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class FashionTopicAdapter23 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * getItemViewType returns TYPE_DEFAULT for a non-null bean and TYPE_ALLTOPIC for null, and
     * onCreateViewHolder branches on these values.
     */
    static final int TYPE_DEFAULT = 0;
    static final int TYPE_ALLTOPIC = 1;
    /**
     * Held by reference, not copied, and entries may be null.
     */
    List<WantedTopicBean.DataBeanX.DataBean> topicDataList;
    OnTopicClickListener onTopicClickListener;

    public FashionTopicAdapter23(List<WantedTopicBean.DataBeanX.DataBean> topicDataList) {
        this.topicDataList = topicDataList;
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        WantedTopicBean.DataBeanX.DataBean dataBean = topicDataList.get(position);
        return dataBean == null ? TYPE_ALLTOPIC : TYPE_DEFAULT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ALLTOPIC) {
            // Null entries use this plain holder, whose layout has no bound views.
            return new FashionTopicNummViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashiontopic_23_all, viewGroup, false));
        }
        return new FashionTopicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_fashiontopic_23, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        WantedTopicBean.DataBeanX.DataBean dataBean = topicDataList.get(position);
        if(dataBean == null){
            // This null tag is what onClick later reports as a null topic.
            viewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var,null);
        }else{
            FashionTopicViewHolder fashionTopicViewHolder = (FashionTopicViewHolder) viewHolder;
            ImageLoader.loadBitmapImage(fashionTopicViewHolder.imageView,dataBean.getCoverUrl());
            fashionTopicViewHolder.titleView.setText("#" + dataBean.getTopicName());
            // Example: a getNum value of 12 is shown as 12 followed by the fixed suffix.
            fashionTopicViewHolder.textView.setText(dataBean.getNum() + "条内容");
            fashionTopicViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, dataBean);
        }
        // The listener is set after both branches, so rows of both types are clickable.
        viewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return topicDataList.size();
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
        if (onTopicClickListener != null) {
            // Any tag that is not a bean, including the null set on all-topics rows, is reported
            // as null.
            if(tag instanceof WantedTopicBean.DataBeanX.DataBean){
                onTopicClickListener.onTopicClick((WantedTopicBean.DataBeanX.DataBean) tag);
            }else{
                onTopicClickListener.onTopicClick(null);
            }
        }
    }

    static class FashionTopicNummViewHolder extends RecyclerView.ViewHolder {
        public FashionTopicNummViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The fields are package-private so that the binding class can assign them.
     */
    static class FashionTopicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fashiontopic23_image)
        ImageView imageView;

        @BindView(R.id.fashiontopic23_title)
        TextView titleView;

        @BindView(R.id.fashiontopic23_text)
        TextView textView;

        public FashionTopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(WantedTopicBean.DataBeanX.DataBean data);
    }


}
