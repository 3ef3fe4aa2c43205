/*
 * Runs a vertical feed whose rows come from an outside list of type codes: a search bar, a
 * horizontal topic strip and a nested vertical list of followed posts. The adapter keeps the last
 * head and data holders it created, so notifyUpdate can push new data straight into them without
 * rebinding rows. Topics given before the head row exists are kept in topicList and applied on
 * bind. Posts given before the data row exists are not stored. The data-refresh callback must be
 * set before the data row is created, because create copies it into the holder.
 */
package com.pelmelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.activity.TopicActivity;
import com.priteria.redbook.activity.FashionCommunityActivity;
import com.pelmelin.activity.SerachActivity;
import com.pelmelin.model.BaseViewHolder;
import com.pelmelin.model.FashionFollowTopic;
import com.pelmelin.model.FollowFashion;

import java.util.ArrayList;
import java.util.List;

public class FashionFollowAdapter extends RecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Codes held in typeList, one per row; any value other than TYPE_SERACH or TYPE_HEAD creates a
     * data row.
     */
    public static final int TYPE_SERACH = 0;
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_DATA = 2;
    /**
     * Row type by position; its size is the item count, and the caller's list is kept by
     * reference.
     */
    List<Integer> typeList;
    /**
     * After notifyUpdate, index 0 is a null placeholder, which the head adapter draws as the
     * user's own tile.
     */
    List<FashionFollowTopic> topicList;
    List<FollowFashion> followFashionList;
    FragmentManager fragmentManager;
    /**
     * Both are null until RecyclerView creates those rows; if a type appears more than once, only
     * the newest holder is kept and updated.
     */
    private HeadViewHolder headViewHolder;
    private DataViewHolder dataViewHolder;
    private FashionFollowDataAdapter.OnDataRefreshCallback onDataRefreshCallback;

    public FashionFollowAdapter(List<Integer> typeList, FragmentManager fragmentManager) {
        this.typeList = typeList;
        topicList = new ArrayList<>();
        followFashionList = new ArrayList<>();
        this.fragmentManager = fragmentManager;
    }

    /**
     * Topics [A, B] become [null, A, B], three tiles in the strip. The page number passes through
     * to the data holder, where page 1 replaces the posts and any other page appends them.
     */
    public void notifyUpdate(int page, List<FashionFollowTopic> topicList, List<FollowFashion> followFashionList) {
        this.topicList.clear();
        this.topicList.add(null);
        this.topicList.addAll(topicList);
        // Before the head row exists the topics wait in topicList and reach the head later through
        // onBindViewHolder.
        if (headViewHolder != null) {
            headViewHolder.setFashionFollowTopic(this.topicList);
        }
        if (dataViewHolder != null) {
            dataViewHolder.setFollowFashionList(page, followFashionList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // i is the view type from getItemViewType; head and data holders are saved so later
        // notifyUpdate calls can reach them.
        if (i == TYPE_SERACH) {
            viewHolder = SerachViewHolder.create(viewGroup);
        } else if (i == TYPE_HEAD) {
            headViewHolder = HeadViewHolder.create(viewGroup.getContext());
            viewHolder = headViewHolder;
        } else {
            dataViewHolder = DataViewHolder.create(viewGroup.getContext(), fragmentManager, onDataRefreshCallback);
            viewHolder = dataViewHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only the head row is refilled from stored data; the data row keeps the list it already
        // holds.
        if (viewHolder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
            headViewHolder.setFashionFollowTopic(topicList);
        } else if (viewHolder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) viewHolder;
        }
    }

    public void scroll() {

    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    /**
     * Goes through the current data holder, so the data row must already have been created.
     */
    public void clear() {
        dataViewHolder.fashionFollowDataAdapter.clear();
    }

    /**
     * Affects only data holders created after this call.
     */
    public void setOnDataRefreshCallback(FashionFollowDataAdapter.OnDataRefreshCallback onDataRefreshCallback) {
        this.onDataRefreshCallback = onDataRefreshCallback;
    }

    final static class SerachViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SerachViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            view.getContext().startActivity(new Intent(itemView.getContext(), SerachActivity.class));
        }

        public static final SerachViewHolder create(ViewGroup viewGroup) {
            return new SerachViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_view_fashionfollow_serach, viewGroup, false));
        }
    }

    /**
     * Built in code as a horizontally scrolling RecyclerView of topics; it also handles the
     * strip's clicks.
     */
    final static class HeadViewHolder extends BaseViewHolder implements FashionFollowHeadAdapter.OnFashionFollowHeadClickListener {
        List<FashionFollowTopic> fashionFollowTopicList;
        FashionFollowHeadAdapter fashionFollowHeadAdapter;

        /**
         * The holder owns the list handed to the head adapter, so later updates change that same
         * list in place.
         */
        public HeadViewHolder(View itemView) {
            super(itemView);
            fashionFollowTopicList = new ArrayList<>();
            fashionFollowHeadAdapter = new FashionFollowHeadAdapter(fashionFollowTopicList);
            fashionFollowHeadAdapter.setOnFashionFollowHeadClickListener(this);
            RecyclerView recyclerView = (RecyclerView) itemView;
            recyclerView.setAdapter(fashionFollowHeadAdapter);
        }

        public static final HeadViewHolder create(Context context) {
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };
            // Padding is 20 dp on the left and the height is 116 dp, both turned into pixels by
            // dip2px.
            recyclerView.setPadding(dip2px(context, 20), 0, 0, 0);
            recyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dip2px(context, 116));
            recyclerView.setLayoutParams(layoutParams);
            return new HeadViewHolder(recyclerView);
        }

        /**
         * Copies the entries into the adapter's list, then redraws the whole strip.
         */
        public void setFashionFollowTopic(List<FashionFollowTopic> fashionFollowTopicList) {
            this.fashionFollowTopicList.clear();
            this.fashionFollowTopicList.addAll(fashionFollowTopicList);
            fashionFollowHeadAdapter.notifyDataSetChanged();
        }


        @Override
        public void onTopicClick(FashionFollowTopic fashionFollowTopic) {
            Intent intent = new Intent(itemView.getContext(), TopicActivity.class);
            // The topic id is passed as a string extra under the key tid.
            intent.putExtra("tid", String.valueOf(fashionFollowTopic.getId()));
            itemView.getContext().startActivity(intent);
        }

        @Override
        public void onCreateFashion() {
            // Without camera permission this only asks for it, with request code 0, and does not
            // open the editor. The cast needs the holder's context to be an Activity.
            if (ContextCompat.checkSelfPermission(itemView.getContext(), android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) itemView.getContext(), new String[]{
                        android.Manifest.permission.CAMERA
                }, 0);
            } else {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), FashionCommunityActivity.class));
            }
        }
    }

    /**
     * Built in code as a vertical RecyclerView that wraps its content and shows the posts through
     * FashionFollowDataAdapter.
     */
    final static class DataViewHolder extends BaseViewHolder {
        FragmentManager fragmentManager;
        List<FollowFashion> followFashionList;
        FashionFollowDataAdapter fashionFollowDataAdapter;
        FashionFollowDataAdapter.OnDataRefreshCallback onDataRefreshCallback;

        public DataViewHolder(View itemView) {
            super(itemView);
        }

        public static final DataViewHolder create(Context context, FragmentManager fragmentManager, FashionFollowDataAdapter.OnDataRefreshCallback onDataRefreshCallback) {
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(layoutParams);
            DataViewHolder dataViewHolder = new DataViewHolder(recyclerView);
            dataViewHolder.fragmentManager = fragmentManager;
            // The list is shared with the data adapter, so setFollowFashionList edits it in place
            // and then notifies.
            dataViewHolder.followFashionList = new ArrayList<>();
            dataViewHolder.onDataRefreshCallback = onDataRefreshCallback;
            dataViewHolder.fashionFollowDataAdapter = new FashionFollowDataAdapter(dataViewHolder.followFashionList, fragmentManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            // With change animations off, item changes redraw in place without a crossfade.
            itemAnimator.setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(itemAnimator);
            recyclerView.setAdapter(dataViewHolder.fashionFollowDataAdapter);
            dataViewHolder.fashionFollowDataAdapter.setOnDataRefreshCallback(dataViewHolder.onDataRefreshCallback);
            return dataViewHolder;
        }

        public FashionFollowDataAdapter.FollowFashionViewHolder getOffsetViewHolder(int offset) {
            return fashionFollowDataAdapter.getOffsetViewHolder(offset);
        }

        /**
         * Page 1 replaces the list and redraws every row; later pages append and report only the
         * new range. With 10 posts held and 5 arriving for page 2, rows 10 to 14 are reported as
         * inserted.
         */
        public void setFollowFashionList(int page, List<FollowFashion> tmpFollowFashionList) {
            int oldItemCount = 0;
            if (page == 1) {
                followFashionList.clear();
                fashionFollowDataAdapter.notifyDataSetChanged();
            } else {
                oldItemCount = followFashionList.size();
            }
            followFashionList.addAll(tmpFollowFashionList);
            // Only asks the runtime for a garbage collection; the JVM may ignore the request.
            Runtime.getRuntime().gc();
            if (page == 1) {
                fashionFollowDataAdapter.notifyDataSetChanged();
            } else {
                fashionFollowDataAdapter.notifyItemRangeInserted(oldItemCount, tmpFollowFashionList.size());
            }
        }
    }

}
