/*
 * Shows a list of sale reminders in a RecyclerView, where a null entry stands for a text row
 * instead of a sale card. getItemViewType maps each entry to type 0 (sale) or 1 (text),
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the same
 * list. Taps on a sale card's image or reminder button go to the listener passed to the
 * constructor, along with the row position and the view that was tapped.
 */
package com.pelmelin.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.pelmelin.model.AllAdvanceRemindResponse;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class RemindSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the caller's later changes show up here only after the adapter is
     * notified. Null entries are allowed and render as the text row.
     */
    private List<AllAdvanceRemindResponse.Data> remindSaleList;
    private ItemRemindSaleListener itemRemindSaleListener;

    public RemindSaleAdapter(List<AllAdvanceRemindResponse.Data> remindSaleList, ItemRemindSaleListener itemRemindSaleListener) {
        this.remindSaleList = remindSaleList;
        this.itemRemindSaleListener=itemRemindSaleListener;
    }
    /**
     * Callback for taps on a sale card. i is the position at bind time, and view is either the
     * reminder text or the image, so a caller can tell the two apart by identity.
     */
    public interface ItemRemindSaleListener{
       void itemRemindSaleListener(int i,View view);
    }

    @Override
    public int getItemViewType(int position) {
        AllAdvanceRemindResponse.Data remindSale = remindSaleList.get(position);
        // Type 0 is a sale card and 1 is the text row. onCreateViewHolder and onBindViewHolder
        // branch on these same two values.
        return remindSale != null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new RemindSaleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_remind_live_sale, viewGroup, false));
        } else {
            return new RemindLiveTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_remind_live_text, viewGroup, false));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        AllAdvanceRemindResponse.Data remindSale = remindSaleList.get(i);
        if (getItemViewType(i) == 0) {
            final RemindSaleViewHolder remindSaleViewHolder = (RemindSaleViewHolder) viewHolder;
            remindSaleViewHolder.saleDateView.setText(DateFormatUtils.format("MM月/dd日", remindSale.getStartTime()));
            // Requires goods with at least one cover, because only the first one is loaded.
            ImageLoader.loadBitmapImage(remindSaleViewHolder.saleImage, remindSale.getGoods().getCovers().get(0));
            remindSaleViewHolder.saleBraldView.setText(remindSale.getGoods().getTitle());
            remindSaleViewHolder.saleNameView.setText(remindSale.getGoods().getName());

            // A value of 0 shows the row as already added to reminders, with an outlined
            // background and black text. A value of 1 shows it as not yet added, with a filled
            // black background and white text. Any other value sets neither text nor style here.
            if (remindSale.getButOrNotBuy() == 0) {
                remindSaleViewHolder.saleRemindView.setText("已加入提醒");
                remindSaleViewHolder.saleRemindView.setBackgroundResource(R.drawable.bg_white_blackline_r1);
                remindSaleViewHolder.saleRemindView.setTextColor(ContextCompat.getColor(remindSaleViewHolder.saleRemindView.getContext(), R.color.black));
            } else if (remindSale.getButOrNotBuy() == 1) {
                remindSaleViewHolder.saleRemindView.setText("加入提醒");
                remindSaleViewHolder.saleRemindView.setBackgroundResource(R.drawable.bg_black);
                remindSaleViewHolder.saleRemindView.setTextColor(ContextCompat.getColor(remindSaleViewHolder.saleRemindView.getContext(), com.priteria.im.R.color.white));

            }


            // Both listeners report the position i that this row had when it was bound, so rows
            // must be rebound after items move.
            remindSaleViewHolder.saleRemindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemRemindSaleListener.itemRemindSaleListener(i,remindSaleViewHolder.saleRemindView);
                }
            });
            remindSaleViewHolder.saleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemRemindSaleListener.itemRemindSaleListener(i,remindSaleViewHolder.saleImage);

                }
            });




        } else {
            // This branch runs only for null entries, and the text row's root view must itself be
            // a TextView for the cast to hold.
            RemindLiveTextViewHolder remindLiveTextViewHolder = (RemindLiveTextViewHolder) viewHolder;
            ((TextView) remindLiveTextViewHolder.itemView).setText("已经没有更多了");
        }
    }



    @Override
    public int getItemCount() {
        // Null entries are counted too, so the text row is included.
        return remindSaleList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    static class RemindSaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_item_remind_sale_img)
        ImageView saleImage;
        @BindView(R.id.y_item_remind_sale_date)
        TextView saleDateView;
        @BindView(R.id.y_item_remind_sale_brand)
        TextView saleBraldView;
        @BindView(R.id.y_item_remind_sale_name)
        TextView saleNameView;
        @BindView(R.id.y_item_remind_sale_remind)
        TextView saleRemindView;

        RemindSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RemindLiveTextViewHolder extends RecyclerView.ViewHolder {
        RemindLiveTextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
