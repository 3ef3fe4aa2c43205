/*
 * Lists live streams the user can be reminded about, ending with a text row. A null entry becomes
 * that footer row, and every other entry becomes a live row with a cover, a name and a reminder
 * label. Clicks on the label and on the cover both go to the one ItemRemindListener with the row's
 * position and the clicked view. The listener must tell them apart by view.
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
import com.pelmelin.model.AllliveforUserResponse;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class RemindLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in; a null entry marks where the footer row goes.
     */
    List<AllliveforUserResponse.Data> remindLiveList;
    private ItemRemindListener itemRemindListener;

    public RemindLiveAdapter(List<AllliveforUserResponse.Data> remindLives, ItemRemindListener itemRemindListener) {
        this.remindLiveList = remindLives;
        this.itemRemindListener = itemRemindListener;
    }

    @Override
    public int getItemViewType(int position) {
        AllliveforUserResponse.Data remindLive = remindLiveList.get(position);
        // Type 0 is a live row and 1 is the footer, and onCreateViewHolder relies on exactly these
        // two codes.
        return remindLive == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return type == 0 ? new RemindLiveViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_remind_live, viewGroup, false))
                : new RemindLiveTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_remind_live_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int index) {
        // The type is worked out again from the entry, so the cast below always matches the entry.
        int type = getItemViewType(index);
        if (type == 0) {
            final RemindLiveViewHolder remindLiveViewHolder = ((RemindLiveViewHolder) viewHolder);
            remindLiveViewHolder.remindView.getContext();
            AllliveforUserResponse.Data remindLive = remindLiveList.get(index);
            ImageLoader.loadBitmapImage(remindLiveViewHolder.liveImageView, remindLive.getSquareCover());
            remindLiveViewHolder.classTypeView.setText(remindLive.getName());
            // When getFocus is true, the label shows the already-added text on a translucent
            // background. Otherwise it shows the start-reminder text on an orange one.
            if (remindLive.getFocus()) {
                remindLiveViewHolder.remindView.setText("已加入提醒");
                remindLiveViewHolder.remindView.setBackgroundResource(R.drawable.bg_transparent30_r12);
            } else {
                remindLiveViewHolder.remindView.setText("开播提醒");
                remindLiveViewHolder.remindView.setBackgroundResource(R.drawable.bg_orange_r12);
            }
            // The listeners capture index as it is at this bind. Each time the holder is reused,
            // new listeners replace the old ones.
            remindLiveViewHolder.remindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemRemindListener.itemRemindListener(index, remindLiveViewHolder.remindView);
                }
            });
            remindLiveViewHolder.liveImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemRemindListener.itemRemindListener(index, remindLiveViewHolder.liveImageView);
                }
            });

        } else {
            // The footer layout's root must be a TextView, and every footer gets the same text.
            RemindLiveTextViewHolder remindLiveTextViewHolder = ((RemindLiveTextViewHolder) viewHolder);
            ((TextView) remindLiveTextViewHolder.itemView).setText("已显示全部信息");
        }
    }

    @Override
    public int getItemCount() {
        return remindLiveList.size();
    }

    static class RemindLiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.y_item_live_image)
        ImageView liveImageView;
        @BindView(R.id.y_item_live_typeclass)
        TextView classTypeView;
        @BindView(R.id.y_item_live_remind)
        TextView remindView;

        public RemindLiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RemindLiveTextViewHolder extends RecyclerView.ViewHolder {

        public RemindLiveTextViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * index is the adapter position at bind time, and view is either the reminder label or the
     * cover image.
     */
    public interface ItemRemindListener {
        public void itemRemindListener(int index, View view);
    }
}
