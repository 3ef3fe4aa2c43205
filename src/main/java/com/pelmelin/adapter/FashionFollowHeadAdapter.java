/*
 * Adapter for the horizontal topic strip. Each entry of a shared list becomes a tile, and a null
 * entry becomes the current user's own tile, showing their icon and a fixed label. Each bind tags
 * the tile with its topic, or with null, under key R.string.define_0_var, and sets the adapter as
 * its click listener. onClick reads the tag back and sends it to a single
 * OnFashionFollowHeadClickListener. The list is held by reference, so its owner edits it and then
 * notifies the adapter.
 */
package com.pelmelin.adapter;

import android.graphics.drawable.ColorDrawable;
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
import com.priteria.meneotime.WebPageModule;
import com.pelmelin.model.BaseViewHolder;
import com.pelmelin.model.FashionFollowTopic;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class FashionFollowHeadAdapter extends RecyclerView.Adapter<FashionFollowHeadAdapter.HeadViewHolder> implements View.OnClickListener {
    List<FashionFollowTopic> fashionFollowTopicList;
    private OnFashionFollowHeadClickListener onFashionFollowHeadClickListener;

    @Override
    public void onClick(View view) {
        // The tag is reset on every bind, so a recycled tile never keeps an old topic; a null tag,
        // the user tile, leads to onCreateFashion.
        Object tag = view.getTag(R.string.define_0_var);
        if (tag instanceof FashionFollowTopic) {
            onFashionFollowHeadClickListener.onTopicClick((FashionFollowTopic) tag);
        } else {
            onFashionFollowHeadClickListener.onCreateFashion();
        }
    }

    public interface OnFashionFollowHeadClickListener {
        void onTopicClick(FashionFollowTopic fashionFollowTopic);

        void onCreateFashion();
    }

    /**
     * Must be set before any tile can be clicked, because onClick calls it directly.
     */
    public void setOnFashionFollowHeadClickListener(OnFashionFollowHeadClickListener onFashionFollowHeadClickListener) {
        this.onFashionFollowHeadClickListener = onFashionFollowHeadClickListener;
    }

    public FashionFollowHeadAdapter(List<FashionFollowTopic> fashionFollowTopics) {
        fashionFollowTopicList = fashionFollowTopics;
    }

    @NonNull
    @Override
    public HeadViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return HeadViewHolder.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull HeadViewHolder headViewHolder, int i) {
        FashionFollowTopic fashionFollowTopic = fashionFollowTopicList.get(i);
        // Both branches set the background, badge, image, text and tag, so a recycled tile keeps
        // nothing from its previous entry.
        if (fashionFollowTopic != null) {
            headViewHolder.faceImageLayout.setBackgroundResource(com.priteria.meneotime.R.drawable.y_followfashion_head_item);
            headViewHolder.authView.setVisibility(View.GONE);
            ImageLoader.loadBitmapImage(headViewHolder.faceImageView, fashionFollowTopic.getImage());
            // A title such as Summer is shown as #Summer.
            headViewHolder.followTextView.setText("#" + fashionFollowTopic.getTitle());
            headViewHolder.itemView.setTag(R.string.define_0_var, fashionFollowTopic);
        } else {
            headViewHolder.followTextView.setText("您的快拍");
            headViewHolder.authView.setVisibility(View.VISIBLE);
            headViewHolder.faceImageLayout.setBackground(new ColorDrawable(0xffffffff));
            // The user tile shows the icon from WebPageModule's current user info.
            ImageLoader.loadBitmapImage(headViewHolder.faceImageView, WebPageModule.getUserInfo().getIcon());
            headViewHolder.itemView.setTag(R.string.define_0_var, null);
        }
        headViewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return fashionFollowTopicList.size();
    }

    /**
     * ButterKnife fills the four view fields from the tile layout through the matching binding
     * class.
     */
    public static final class HeadViewHolder extends BaseViewHolder {
        @BindView(com.priteria.meneotime.R.id.followfashion_background)
        ConstraintLayout faceImageLayout;
        @BindView(com.priteria.meneotime.R.id.followfashion_image)
        ImageView faceImageView;
        @BindView(com.priteria.meneotime.R.id.followfashion_auth)
        ImageView authView;
        @BindView(com.priteria.meneotime.R.id.followfashion_text)
        TextView followTextView;

        public static final HeadViewHolder create(ViewGroup viewGroup) {
            // The parent supplies layout params but the view is not attached, since RecyclerView
            // attaches it itself.
            return new HeadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_view_followfashion_topic, viewGroup, false));
        }

        public HeadViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
