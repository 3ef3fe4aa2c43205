/*
 * Binds a list of notices into rows showing the title, a date formatted from ctime and an optional
 * image loaded with Glide. setData swaps the list and redraws, and getView reuses each row's
 * holder while reading entries directly from data.
 */
package com.priteria.im.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priteria.im.R;
import com.priteria.im.model.NoticeEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeListAdapter extends BaseAdapter {
    private static final String TAG = "NoticeListAdapter";
    private List<NoticeEntity> data;
    private Context context;
    String compressUrl = "";

    public NoticeListAdapter(Context context, List<NoticeEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<NoticeEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; getView reads entries from data by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_notices_list, null);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.tv_ctime = (TextView) convertView.findViewById(R.id.tv_ctime);
            holder.iv_notice = (ImageView) convertView.findViewById(R.id.iv_notice);

            convertView.setTag(holder);
        }
        holder.title.setText(data.get(position).getTitle());
        String ctime = data.get(position).getCtime();
        String timeStamp = getTimeStamp(ctime);
        holder.tv_ctime.setText(timeStamp);
        Log.i(TAG, "url=" + data.get(position).getImage());
        // Rows without an image URL hide the image view, so a recycled row does not show an
        // earlier notice's picture.
        if ((data.get(position).getImage() != null) && !data.get(position).getImage().isEmpty()) {
            holder.iv_notice.setVisibility(View.VISIBLE);
            // Loads as a bitmap with disk caching of both source and resized results, uses the
            // same default image as placeholder and on error, and shows a half-size thumbnail
            // first.
            Glide.with(context)
                    .load(data.get(position).getImage())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.icon_up_default)
                    .error(R.mipmap.icon_up_default)
                    .thumbnail(0.5f)
                    .into(holder.iv_notice);
        } else {
            holder.iv_notice.setVisibility(View.GONE);
        }

        return convertView;
    }

    private String getTimeStamp(String ctime) {

        // ctime must be epoch milliseconds as a decimal string; a non-numeric value makes
        // Long.parseLong throw NumberFormatException. The pattern prints year, month and day with
        // Chinese unit characters in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(Long.parseLong(ctime)));
    }

    private class ViewHolder {
        TextView title;
        TextView tv_ctime;
        ImageView iv_notice;
    }

}
