/*
 * Feeds a RecyclerView with a presale calendar built from one list that mixes date headers,
 * product rows and null placeholders. getItemViewType maps each entry to a type code, and
 * onCreateViewHolder inflates the layout for that code. onBindViewHolder checks the entry itself
 * again to fill the holder. Product rows store their row object as a view tag. Clicks go through
 * the adapter's own onClick, which hands the row to the registered OnPresaleCalendarClickListener.
 */
package com.pelmelin.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleClendarListBean;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.FontTextView;
import com.pelmelin.model.PresaleClendarDateItem;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

public class PresaleCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Kept as passed in, not copied. A null entry stands for the empty-data placeholder, and a
     * PresaleClendarDateItem entry for a date header.
     */
    List<PresaleClendarListBean.DataBean.RowsBean> rowsBeanList;
    /**
     * May stay null, and onClick then ignores every click.
     */
    private OnPresaleCalendarClickListener onPresaleCalendarClickListener;

    public void setOnPresaleCalendarClickListener(OnPresaleCalendarClickListener onPresaleCalendarClickListener) {
        this.onPresaleCalendarClickListener = onPresaleCalendarClickListener;
    }

    public PresaleCalendarAdapter(List<PresaleClendarListBean.DataBean.RowsBean> rowsBeans) {
        this.rowsBeanList = rowsBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof test comes first and is false for null. So a date item gives 1, a null
        // entry gives -1 and any other row gives 0, and these codes must match the cases in
        // onCreateViewHolder.
        return rowsBeanList.get(position) instanceof PresaleClendarDateItem ? 1 : rowsBeanList.get(position) == null ? -1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        // Each case inflates its layout into viewGroup without attaching it, and RecyclerView adds
        // the row itself.
        switch (type) {
            case 0:
                holder = new PresaleCalendarViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_presale_calendar_adapter, viewGroup, false)
                );
                break;
            case 1:
                holder = new PresaleCalendarDateViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_presale_calendar_text, viewGroup, false)
                );
                break;

            case -1:
                holder = new EmptyDataViewHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_recycler_emptydata, viewGroup, false)
                );
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PresaleClendarListBean.DataBean.RowsBean rowsBean = rowsBeanList.get(position);
        if (rowsBean == null) {//无数据
            // The cast holds because getItemViewType returned -1 for this null entry.
            EmptyDataViewHolder emptyDataViewHolder = (EmptyDataViewHolder) viewHolder;
            emptyDataViewHolder.setBackgroundColor(Color.WHITE);

        } else if (rowsBean instanceof PresaleClendarDateItem) {//日期
            PresaleClendarDateItem presaleClendarDateIte = (PresaleClendarDateItem) rowsBean;
            // The date layout's root view must itself be a FontTextView, since this holder keeps
            // no child references.
            FontTextView dateView = (FontTextView) viewHolder.itemView;
            // The day goes inside a font tag, followed by a slash and the month; day 5 and month 3
            // give the text 5/3.
            dateView.setText(Html.fromHtml("<font font-size='16px'>"
                    + presaleClendarDateIte.getDay() + "" + "</font>" + "/" + presaleClendarDateIte.getMonth()));
        } else {//日历列表
            PresaleCalendarViewHolder presaleCalendarViewHolder = (PresaleCalendarViewHolder) viewHolder;
            // Only the first cover is loaded, so the goods object must have at least one cover.
            ImageLoader.loadBitmapImage(presaleCalendarViewHolder.image, rowsBean.getGoods().getCovers().get(0));
            presaleCalendarViewHolder.blandView.setText(rowsBean.getGoods().getTitle());
            presaleCalendarViewHolder.titleView.setText(rowsBean.getGoods().getName());
            // Only the advance price gets the "¥" prefix; the holder strikes through the other one.
            presaleCalendarViewHolder.oldMoneyView.setText(StringUtils.changeF2Y(rowsBean.getGoods().getPrice()));
            presaleCalendarViewHolder.moneyView.setText("¥" + StringUtils.changeF2Y(rowsBean.getGoods().getAdvancePrice()));
            // A value of 0 shows the already-added state, with the label selected and black. Any
            // other value shows the add-reminder text in white, unselected.
            if (rowsBean.getButOrNotBuy() == 0) {
                presaleCalendarViewHolder.remindStatusView.setSelected(true);
                presaleCalendarViewHolder.remindStatusView.setTextColor(Color.BLACK);
                presaleCalendarViewHolder.remindStatusView.setText("已加入提醒");
            } else {
                presaleCalendarViewHolder.remindStatusView.setSelected(false);
                presaleCalendarViewHolder.remindStatusView.setTextColor(Color.WHITE);
                presaleCalendarViewHolder.remindStatusView.setText("加入提醒");
            }
            // The reminder label and the whole row carry the same row object under the
            // define_0_var key, and onClick tells the two apart by view class.
            presaleCalendarViewHolder.remindStatusView.setTag(com.priteria.im.R.string.define_0_var, rowsBean);
            presaleCalendarViewHolder.remindStatusView.setOnClickListener(this);
            presaleCalendarViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var, rowsBean);
            presaleCalendarViewHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }

    @Override
    public void onClick(View v) {
        // Views without this tag, or with a tag of another type, are ignored.
        Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
        if (tag != null && tag instanceof PresaleClendarListBean.DataBean.RowsBean) {
            if (onPresaleCalendarClickListener != null) {
                // remindStatusView is a TextView, so its clicks reach the reminder callback. The
                // row root reaches the item callback only if it is not itself a TextView.
                if (v instanceof TextView) {
                    onPresaleCalendarClickListener.onPresaleCalendarRemindClick((PresaleClendarListBean.DataBean.RowsBean) tag);
                } else {
                    onPresaleCalendarClickListener.onPresaleCalendarClick((PresaleClendarListBean.DataBean.RowsBean) tag);
                }
            }

        }
    }

    static class PresaleCalendarDateViewHolder extends RecyclerView.ViewHolder {
        public PresaleCalendarDateViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the product row views, whose fields ButterKnife.bind fills through the matching
     * ViewBinding class.
     */
    static class PresaleCalendarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.y_item_presale_calendar_img)
        public ImageView image;
        @BindView(R.id.y_item_presale_calendar_bland)
        public TextView blandView;
        @BindView(R.id.y_item_presale_calendar_name)
        public TextView titleView;
        @BindView(R.id.y_item_presale_calendar_money0)
        public TextView oldMoneyView;
        @BindView(R.id.y_item_presale_calendar_money)
        public TextView moneyView;
        @BindView(R.id.y_item_presale_calendar_remind)
        public TextView remindStatusView;

        public PresaleCalendarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must run after bind, which fills oldMoneyView. setFlags replaces all of the
            // paint's flags with strike-through and anti-aliasing, so the original price shows
            // crossed out.
            oldMoneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }


    /**
     * Receives the row behind a click: onPresaleCalendarClick for the row itself,
     * onPresaleCalendarRemindClick for its reminder label.
     */
    public interface OnPresaleCalendarClickListener {
        public void onPresaleCalendarClick(PresaleClendarListBean.DataBean.RowsBean rowsBean);

        public void onPresaleCalendarRemindClick(PresaleClendarListBean.DataBean.RowsBean rowsBean);
    }
}
