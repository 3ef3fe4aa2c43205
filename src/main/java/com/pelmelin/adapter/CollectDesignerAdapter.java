/*
 * Feeds a RecyclerView from a list of designer records, where a null entry marks a plain text
 * footer row instead of a designer. getItemViewType maps null to type 1 and anything else to type
 * 0. onCreateViewHolder inflates the layout for that type. onBindViewHolder casts the holder by
 * testing the same entry for null, so all three methods must agree on what a null entry means.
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
import com.pelmelin.model.CollectDesignerResponse;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class CollectDesignerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned from the caller and not copied, so getItemCount and every lookup read the caller's
     * list live; it must be non-null.
     */
    List<CollectDesignerResponse.Data> collectDesignerList;

    public CollectDesignerAdapter(List<CollectDesignerResponse.Data> collectDesigners) {
        collectDesignerList = collectDesigners;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [a, b, null] gives types 0, 0, 1, so only the last position gets the
        // footer layout.
        return collectDesignerList.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return viewType==0 ?
                new CollectDesignerViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.y_item_collect_designer, viewGroup, false)
                ) :
                new CollectDesignerTextViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.y_item_remind_live_text, viewGroup, false)
                );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CollectDesignerResponse.Data collectDesigner = collectDesignerList.get(position);
        // The cast below matches the holder made for this position only because this null test
        // mirrors getItemViewType; changing one without the other leads to a ClassCastException.
        if (collectDesigner==null) {
            // The footer layout's root view must itself be a TextView, since its itemView is cast
            // directly when the text is set.
            CollectDesignerTextViewHolder collectDesignerText = (CollectDesignerTextViewHolder) viewHolder;
            ((TextView) collectDesignerText.itemView).setText("没有更多的了");
        } else {
            CollectDesignerViewHolder collectDesignerViewHolder = (CollectDesignerViewHolder) viewHolder;
            // These fields were filled by ButterKnife.bind in the holder constructor, so they are
            // non-null for any holder created by onCreateViewHolder.
            ImageLoader.loadBitmapImage(collectDesignerViewHolder.desinerImageView,
                    collectDesigner.getCover());
            collectDesignerViewHolder.desinerDescribe.setText(collectDesigner.getDesc());
            collectDesignerViewHolder.desinerNameView.setText(collectDesigner.getName());
        }
    }

    @Override
    public int getItemCount() {
        return collectDesignerList.size();
    }

    static class CollectDesignerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_designer_img)
        ImageView desinerImageView;
        @BindView(R.id.y_designer_name)
        TextView desinerNameView;
        @BindView(R.id.y_designer_info)
        TextView desinerDescribe;

        public CollectDesignerViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; without it, binding would
            // dereference null views.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the footer row; it has no fields because the text is written straight to itemView.
     */
    static class CollectDesignerTextViewHolder extends RecyclerView.ViewHolder {
        public CollectDesignerTextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
