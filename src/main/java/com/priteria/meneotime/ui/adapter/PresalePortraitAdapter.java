/*
 * Binds brand portraits into a paged, optionally looping list and reports taps through a listener.
 * The base page adapter calls getLayoutId, getViewHolder and convert; convert fills the holder's
 * three views and attaches an OnItemClickListener carrying the row position, which a tap hands to
 * the PortraitListener given at construction. That listener must be non-null, since every tap
 * calls it without a check.
 */
package com.priteria.meneotime.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ckr.pageview.adapter.BasePageAdapter;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleBrandListBean;
import com.priteria.meneotime.utils.GlideUtils;

/**
 * 预售头像circleimg
 */
public class PresalePortraitAdapter extends BasePageAdapter<PresaleBrandListBean.DataBean, PresalePortraitAdapter.PresalePortraitHolder> {
    /**
     * 头像点击监听
     */
    PortraitListener portraitListener;

    public PresalePortraitAdapter(Context context, PortraitListener portraitListener) {
        super(context);
        this.portraitListener = portraitListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_portrait;
    }

    @Override
    public int getItemCount() {

        // When looping is on and there is data, the count is Integer.MAX_VALUE so the pager can
        // scroll without end: 5 brands give MAX_VALUE. Looping with 0 brands gives 0, so nothing
        // is drawn, and with looping off 5 brands give 5.
        return mIsLooping ? super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE : super.getItemCount();
    }
    @Override
    protected PresalePortraitHolder getViewHolder(View itemView, int viewType) {
        return new PresalePortraitHolder(itemView);
    }

    @Override
    protected void convert(PresalePortraitHolder holder, int originalPos, PresaleBrandListBean.DataBean originalItem, int position, PresaleBrandListBean.DataBean item) {
        // A null item hides the whole row container and gets no click listener.
        if (item == null) {
            holder.ll.setVisibility(View.GONE);
        } else {
            holder.ll.setVisibility(View.VISIBLE);
            // Only position 0 hides the blank text view, so the spacer shows before every portrait
            // except the first.
            if (position==0){
                holder.tv_blank.setVisibility(View.GONE);
            } else {
                holder.tv_blank.setVisibility(View.VISIBLE);
            }
            GlideUtils.displaySmallPhoto(mContext, holder.iv, item.getCover());
            //item的监听
            holder.itemView.setOnClickListener(new OnItemClickListener(position));
        }

    }

    class PresalePortraitHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private LinearLayout ll;
        private TextView tv_blank;

        public PresalePortraitHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.circleImageView);
            ll = (LinearLayout) itemView.findViewById(R.id.item_portrait_ll);
            tv_blank = (TextView) itemView.findViewById(R.id.tv_blanke);
        }
    }

    class OnItemClickListener implements View.OnClickListener {
        private int mTargetPos;

        public OnItemClickListener(int targetPos) {
            this.mTargetPos = targetPos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
            // Reports the position captured when the row was bound, which is convert's position
            // argument rather than originalPos.
            portraitListener.portraitItemLister(mTargetPos);
        }
    }

    /**
     * 头像监听
     */
    public interface PortraitListener {
        void portraitItemLister(int position);
    }
}
