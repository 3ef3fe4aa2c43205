/*
 * Builds a drop-down list of local picture folders that opens below the title bar, and keeps it in
 * step with a TitleViewDropHelper. The constructor sorts the folders by picture count, builds a
 * RecyclerView with one row per folder and wraps it in a focusable PopupWindow. Once this object
 * is registered as the helper's listener, the helper drives the window through onViewDown and
 * onViewBack. When the window closes by itself, onDismiss calls back into the helper so the title
 * arrow flips too.
 */
package com.priteria.redbook.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.priteria.redbook.R;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.beans.LocalPicFolderBean;
import com.priteria.redbook.view.TitleBarView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalPicPopupWindowHelper implements PopupWindow.OnDismissListener, TitleViewDropHelper.OnTitleDropDownLostener {
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private TitleBarView mTitleBarView;
    private TitleViewDropHelper mTitleDropHelper;
    private PopupWindow mPopupWindow;

    private RecyclerView mRecyclerView;
    private CommonAdapter<LocalPicFolderBean> mAdapter;
    private List<LocalPicFolderBean> mDatas;

    public LocalPicPopupWindowHelper(Context context, List<LocalPicBean> data, List<LocalPicFolderBean> folderDatas, TitleViewDropHelper tdh) {
        mContext = context;
        mTitleDropHelper = tdh;
        // The title bar comes from the helper; without a helper there is no anchor, and onViewDown
        // never shows the window.
        if (mTitleDropHelper != null) mTitleBarView = mTitleDropHelper.getTitleBarView();
        // An empty picture list, a null first picture or a null folder list leaves mAdapter,
        // mRecyclerView and mPopupWindow null, so setOnItemClickListener and onViewDown then do
        // nothing.
        if (data == null || data.size() <= 0 || data.get(0) == null || folderDatas == null) {
            return;
        }
        //对原始数据进行降序排列
        Collections.sort(folderDatas, new PicCountComparator());
        // Sorting happens in place on the caller's list before it becomes adapter data, so item
        // click positions index the caller's now-sorted list.
        initRecyclerView(folderDatas);
        initPopupWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Call only after construction; if no adapter was built the listener is dropped.
        if (mAdapter != null) mAdapter.setOnItemClickListener(listener);
    }

    private void initRecyclerView(final List<LocalPicFolderBean> folderDatas) {
        if (mContext != null) {
            mRecyclerView = new RecyclerView(mContext);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new CommonAdapter<LocalPicFolderBean>(mContext, R.layout.item_title_popupwindow_lv, folderDatas) {
                @Override
                public void convert(ViewHolder holder, LocalPicFolderBean folderBean, int position) {
                    holder.setText(R.id.tv_folderName, folderBean.name);
                    holder.setText(R.id.tv_count, folderBean.images.size() + "张");
                    // A thumbnail is loaded from cover.path only when the folder has a cover;
                    // otherwise the row keeps the layout's default image.
                    if (folderBean.cover != null && folderBean != null && folderDatas != null) {
                        Glide.with(holder.itemView.getContext())
                                .load(folderBean.cover.path)
                                .into((ImageView) holder.getView(R.id.iv_folder));
                    }
                }
            };
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    private void initPopupWindow() {
        if (mRecyclerView != null) {
            // Because it is focusable, a touch outside closes the window, and that triggers
            // onDismiss.
            mPopupWindow = new PopupWindow(mRecyclerView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            mPopupWindow.setOnDismissListener(this);
            mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            // Each setSoftInputMode call replaces the previous value, so ADJUST_RESIZE is the mode
            // in effect.
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * 集合的比较器
     */
    private class PicCountComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            LocalPicFolderBean p1 = (LocalPicFolderBean) lhs;
            LocalPicFolderBean p2 = (LocalPicFolderBean) rhs;
            // Compares p2 against p1 for descending order. For folders with 3 and 10 pictures,
            // compare(three, ten) is 10.compareTo(3), which is positive, so the 10-picture folder
            // comes first. Ties keep their input order because Collections.sort is stable.
            return Integer.valueOf(p2.images.size()).compareTo(p1.images.size());
        }
    }

    @Override
    public void onDismiss() {
        // Tapping outside while the list is open dismisses the window, and this call then clicks
        // the title view. The helper flips to closed and calls onViewBack, which finds the window
        // no longer showing and does nothing, so only the arrow changes.
        if (mTitleDropHelper != null) mTitleDropHelper.dismiss();
    }

    @Override
    public void onViewDown() {
        // The isShowing check keeps a repeated open from calling showAsDropDown a second time.
        if (mPopupWindow != null && mTitleBarView != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mTitleBarView);
        }
    }

    @Override
    public void onViewBack() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void dismiss() {
        mTitleDropHelper.dismiss();
    }

    /**
     * 将此监听给与TitleViewDropHelper
     *
     * @return
     */
    public TitleViewDropHelper.OnTitleDropDownLostener getOnTitleDropDownLostener() {
        // Pass this to TitleViewDropHelper.setOnTitleDropDownLostener; until that is done, title
        // clicks never open the list.
        return this;
    }
}
