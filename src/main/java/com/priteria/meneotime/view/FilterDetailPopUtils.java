/*
 * Shows a filter popup anchored to the right edge and dims the host window while it is open. The
 * popup holds two price fields, a three-column grid of selectable items and a confirm button.
 * showPopupWindow runs these steps in order: inflate, find views, fill the adapter, attach the
 * caller's click listener, show, then dim. Dismissing runs the same animation back toward full
 * brightness. Item taps flip a per-position flag in the adapter's checkedMap and copy it into the
 * bean. getCheckList and the price getters read the fields that showPopupWindow sets, so they need
 * it to have run first.
 */
package com.priteria.meneotime.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.FilterItemListBean;
import com.priteria.meneotime.entity.WindowsEntity;
import com.priteria.meneotime.ui.adapter.PopFilterDetailAdapter;
import com.priteria.meneotime.utils.AnimUtils;
import com.priteria.meneotime.utils.ScreenAdapterUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *    时间轴筛选
 */

public class FilterDetailPopUtils implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Recreated on every showPopupWindow call.
     */
    private PopupWindow filterPop;
    private EditTextWithDel editPticeStart;
    private EditTextWithDel editPticeEnd;
    private RecyclerView mRecyclerView;
    private Button btn;
    private PopFilterDetailAdapter mAdapter;
    /**
     * Cast to Activity when the window alpha is changed, so it must be an Activity.
     */
    Context mContext;
    /**
     * New list holding the caller's bean references; its positions are the keys of checkedMap.
     */
    List<FilterItemListBean> mListBean;
    /**
     * Last alpha written to the host window, moving between 0.5 and 1.0.
     */
    private float bgAlpha = 1f;
    /**
     * Stays false until the first dimming animation ends. toggleBright picks the direction from
     * whether the window is showing.
     */
    private boolean bright = false;
    private AnimUtils animUtils;

    public FilterDetailPopUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Must run before initData and initListener, which use mRecyclerView and btn.
     */
    private void initView(View view) {
        editPticeStart = (EditTextWithDel) view.findViewById(R.id.edit_filterdetail_ptice_start);
        editPticeEnd = (EditTextWithDel) view.findViewById(R.id.edit_filterdetail_ptice_end);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.filterdetail_recyclerView);
        btn = (Button) view.findViewById(R.id.btn_filter_detail);
    }

    private void initListener(View.OnClickListener onClickListener){
        btn.setOnClickListener(onClickListener);
    }
    /**
     * Copies the references into a new list, so the caller's list is never resized. setCheck still
     * changes the caller's bean objects. This also creates the AnimUtils that toggleBright needs.
     */
    private void initData(List<FilterItemListBean> listBean) {
        mListBean = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new PopFilterDetailAdapter(mListBean);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mListBean.addAll(listBean);
        mAdapter.setNewData(mListBean);
        animUtils = new AnimUtils();
    }


    /**
     * The width is 0.7 of the screen width, truncated by the int cast; for example, 1080 px gives
     * 756 px.
     */
    public void showPopupWindow(View parent, View.OnClickListener onClickListener, List<FilterItemListBean> list) {
        //加载popupWindow的布局文件
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_detail,
                null);
        WindowsEntity windowsEntity = ScreenAdapterUtils.Windows(mContext);
        //popwindow的宽是手机宽的0.7，弹出菜单的宽高
        filterPop = new PopupWindow(contentView, (int) (windowsEntity.getWidth() * 0.7), ViewGroup
                .LayoutParams.MATCH_PARENT, true);
        // Order matters: initView fills the fields that initData and initListener use.
        initView(contentView);
        initData(list);
        initListener(onClickListener);
        filterPop.setAnimationStyle(R.style.AnimationRightFade); //设置加载动画

        filterPop.setFocusable(true);//设置点击popupwindow外屏幕其它地方消失
        filterPop.setOutsideTouchable(true);
        filterPop.setBackgroundDrawable(null);
        filterPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filterPop.showAtLocation(parent, Gravity.RIGHT, 0, 0);//设置layout在PopupWindow中显示的位置
        // Called after showAtLocation, so isShowing is true and this call dims the background.
        toggleBright();
        // On dismiss, the listener calls toggleBright again to raise the alpha.
        filterPop.setOnDismissListener(new poponDismissListener());

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored while the list scrolls or computes a layout. RecyclerView rejects
        // notifyDataSetChanged during a layout pass.
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView
                .isComputingLayout()) {
            mAdapter.checkedMap.entrySet();
            // Flips the flag in both the adapter map and the bean so they stay in step. For
            // example, a tap on an unchecked item stores true in both places.
            if (mAdapter.checkedMap.get(position)) {
                mAdapter.checkedMap.put(position,false);
                mListBean.get(position).setCheck(false);
            } else {
                mAdapter.checkedMap.put(position,true);
                mListBean.get(position).setCheck(true);
            }
            // Rebinds every cell so the grid redraws with the new checked state.
            mAdapter.notifyDataSetChanged();
        }
    }


    //获取选中的列表项
    public List<FilterItemListBean> getCheckList(){
        // Keeps only entries whose value is true. If nothing is checked, the result is an empty
        // list.
        Map<Integer, Boolean> map = mAdapter.checkedMap;
        List<FilterItemListBean> chooseBean = new ArrayList<>();
        for(Map.Entry<Integer, Boolean> entry : map.entrySet()){
            Boolean choose = entry.getValue();
            if(choose){
                Integer position = entry.getKey();
                chooseBean.add(mListBean.get(position));
            }
        }
        return chooseBean;
    }

    public String getStartPrice(){
        // Returns the raw text, which may be empty; it is not parsed or range-checked here.
        return editPticeStart.getText().toString();
    }

    public String getEndPrice(){
        return editPticeEnd.getText().toString();
    }


    public void dismissPop(){
        // Null until the first showPopupWindow, so an earlier call does nothing.
        if(filterPop != null){
            filterPop.dismiss();
        }
    }

    /**
     * Runs whenever the popup is dismissed, including through dismissPop.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            toggleBright();
        }

    }

    //动画渐变
    private void toggleBright() {
        //三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.5f--1f的
        animUtils.setValueAnimator(0.5f, 1.0f, 350);
        // Read once per call: a showing popup means this run dims, and a hidden or missing one
        // means it brightens.
        final boolean toBright = filterPop == null || !filterPop.isShowing();
        animUtils.addUpdateListener(new AnimUtils.UpdateListener() {
            @Override
            public void progress(float progress) {
                // Progress runs from 0.5 to 1.0. While showing, 1.5 - progress turns that into
                // 1.0 down to 0.5 (dimming). Otherwise alpha rises from 0.5 to 1.0.
                bgAlpha = toBright ? progress : (1.5f - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtils.addEndListner(new AnimUtils.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // Flipped when an animation ends, so it records the last finished direction.
                bright = !bright;
            }
        });
        // Starts the animation set up above; each update writes the new alpha to the host window.
        animUtils.startAnimator();
    }

    //此方法用于改变背景的透明度，从而达到“变暗”的效果
    private void backgroundAlpha(float bgAlpha) {
        //此对象中包含了一些窗口的信息
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        //everything behind this window will be dimmed.
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams
                .FLAG_DIM_BEHIND);
    }
}
