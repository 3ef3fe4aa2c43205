/*
 * Grid adapter for picking local photos. It draws square thumbnails, four per screen width, keeps
 * the picked beans in mSelectImage in the order they were tapped, and shows each one's order
 * number starting from 1. A null entry in the data list stands for the camera cell, which is drawn
 * blank and ignores taps. Picking and unpicking update the bean's own flags, its stored holder and
 * position, and notify the OnItemSelectedListener. That listener must be set before the first tap,
 * because click handling calls it without a null check.
 */
package com.priteria.redbook.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.priteria.redbook.R;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.listener.OnItemSelectedListener;
import com.priteria.redbook.utils.ToastUtils;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalPicGridAdapter extends CommonAdapter<LocalPicBean> {
    private static final String TAG = "LocalPicGridAdapter";

    private boolean mIsShowCamera;
    private List<LocalPicBean> mDatas;
    private Context mContext;
    /**
     * Holds the picks in selection order: index i is shown as number i + 1, and the numbers are
     * rewritten whenever an entry is removed.
     */
    public List<LocalPicBean> mSelectImage = new ArrayList<LocalPicBean>();
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Number of photos already chosen elsewhere; this grid allows at most 6 - mImgNum more.
     */
    private int mImgNum;

    public LocalPicGridAdapter(Context context, int layoutId, List<LocalPicBean> datas, boolean isShowCamera, int imgNum) {
        super(context, layoutId, datas);
        mDatas = datas;
        mIsShowCamera = isShowCamera;
        mContext = context;
        mImgNum = imgNum;
    }


    @Override
    public int getItemCount() {
        if (mDatas != null) {
            if (mIsShowCamera) {//如果是true
                if (mDatas.size() > 0 && mDatas.get(0) != null) {
                    mDatas.add(0, null);
                }
            }
        } else {
            return super.getItemCount();
        }
        return mDatas.size();
    }

    @Override
    public LocalPicBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(final ViewHolder holder, final LocalPicBean s, final int position) {
        // Four cells per row, so a 1080 px screen gives 270 px squares, each padded by 3 px.
        int width = getScreenWidth(mContext) / 4;
        View container = holder.getView(R.id.container);
        container.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        container.setPadding(3, 3, 3, 3);
        final TextView number = holder.getView(R.id.number);
        number.setText("");
        // A null entry is the camera slot, which the else branch handles.
        if (mDatas.get(position) != null) {
            Glide.with(holder.itemView.getContext())
                    .load(mDatas.get(position).path)
                    .centerCrop()
                    .placeholder(R.color.darker_gray)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into((ImageView) holder.getView(R.id.imageview));

            // Selection state is stored on the bean, so a recycled holder shows the right state
            // when it is rebound.
            if (s.isSeleted) {
                holder.getView(R.id.select_tag).setBackgroundResource(R.drawable.check_on);
                number.setText(s.getNumber());
            } else {
                holder.getView(R.id.select_tag).setBackgroundResource(R.drawable.image_check_off);
            }
            holder.getView(R.id.selected).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s.isSeleted) {
                        holder.getView(R.id.select_tag).setBackgroundResource(R.drawable.image_check_off);
                        s.setSeleted(false);
                        s.setNumber("");
                        mSelectImage.remove(s);

                        // Renumbers the remaining picks from 1 to n. If a bean's saved holder now
                        // shows a different position, the holder has been recycled, so the
                        // listener is told instead of that holder being edited; otherwise the
                        // holder's number text is updated directly.
                        for (int i = 0; i < mSelectImage.size(); i++) {
                            LocalPicBean remainderDate = mSelectImage.get(i);
                            remainderDate.setNumber("" + (i + 1));
                            ViewHolder selectedHolder = remainderDate.getHolder();
                            if (selectedHolder.getLayoutPosition() != remainderDate.getPosition()) {
                                onItemSelectedListener.onImageSelectedClick(remainderDate);
                            } else {
                                Log.e("selectedHolder", remainderDate.getNumber());
                                onItemSelectedListener.onImageSelectedCancle();
                                selectedHolder.setText(R.id.number, remainderDate.getNumber());
                            }
                        }
                        number.setText("");
                    } else {
                        // For example, with mImgNum = 2 up to 4 photos can be picked here, and a
                        // fifth tap only shows a toast.
                        if (mSelectImage.size() < (6 - mImgNum)) {
                            holder.getView(R.id.select_tag).setBackgroundResource(R.drawable.check_on);
                            s.setSeleted(true);
                            s.setPosition(position);
                            s.setHolder(holder);
                            mSelectImage.add(s);
                            // The number is the list size after adding, so the newest pick is
                            // always numbered last.
                            s.setNumber("" + mSelectImage.size());
                            number.setText(s.getNumber());
                            onItemSelectedListener.onImageSelectedSet(s,position);
                            Log.e(TAG, "onClick: "+position );
                        } else {
                            ToastUtils.show("最多只能添加6张照片", Toast.LENGTH_LONG);
                        }
                    }
                    // Runs after every tap, including one rejected by the limit.
                    onItemSelectedListener.onImageSelectedNext();
                }
            });
        } else {
            ((ImageView) holder.getView(R.id.imageview)).setImageDrawable(null);
            // Clearing the background and listener keeps a recycled holder from showing a previous
            // photo's selection.
            holder.getView(R.id.select_tag).setBackgroundResource(0);
            holder.getView(R.id.selected).setOnClickListener(null);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }
}
