/*
 * Shows a full-width popup at the bottom of the screen that lists live-room goods in a
 * RecyclerView, and dims the host activity's window while it is open. showPopupWindow inflates the
 * layout, fills the adapter from a copy of the given list and shows the window. It then calls
 * toggleBright, which fades the window alpha down. The dismiss listener calls toggleBright again
 * to fade it back. Child-view clicks on rows reach the LiveRoomGoodsListener passed to
 * showPopupWindow as adapter positions. The context must be an Activity, because backgroundAlpha
 * casts it to one.
 */
package com.priteria.meneotime.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.LiveGoodsListBean;
import com.priteria.meneotime.ui.adapter.PopLiveRoomdGoodsAdapter;
import com.priteria.meneotime.utils.AnimUtils;
import com.priteria.meneotime.utils.ScreenAdapterUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomGoodsPopUtils implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * A new window is created on each showPopupWindow call, so dismissPop only reaches the most
     * recently shown one.
     */
    private PopupWindow filterPop;

    private PopLiveRoomdGoodsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LiveRoomGoodsListener mListener;
    Context mContext;
    List<LiveGoodsListBean.DataBean> mListBean;
    private AnimUtils animUtils;     // 透明度动画
    /**
     * Holds the last alpha written to the activity window by the animation callback.
     */
    private float bgAlpha =1f;
    /**
     * Flipped at the end of every fade, whether that fade dims or brightens.
     */
    private boolean bright = false;

    public LiveRoomGoodsPopUtils(Context context) {
        this.mContext = context;
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.liveroom_goods_recyclerView);
    }

    /**
     * The items are copied into a fresh list that the adapter works on, so later changes to the
     * caller's list do not reach the popup; a null list makes addAll throw.
     */
    private void initData(List<LiveGoodsListBean.DataBean> listBean) {
        mListBean = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PopLiveRoomdGoodsAdapter(mListBean);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mListBean.addAll(listBean);
        mAdapter.setNewData(mListBean);
        // toggleBright needs this instance, so initData has to run before the first fade, as
        // showPopupWindow arranges.
        animUtils = new AnimUtils();
    }

    /**
     * The view is only the anchor for the window token; the popup is placed at the bottom edge
     * regardless of where the view sits.
     */
    public void showPopupWindow(View view, List<LiveGoodsListBean.DataBean> listBean, LiveRoomGoodsListener listener) {
        mListener = listener;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_liveroom_goods, null);
        ScreenAdapterUtils.Windows(mContext);
        filterPop = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        initView(contentView);
        initData(listBean);

        filterPop.setAnimationStyle(R.style.AnimationBottomFade);
        filterPop.setFocusable(true); // 设置PopupWindow可获得焦点
        filterPop.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        filterPop.setBackgroundDrawable(null);
        filterPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window has to be showing before toggleBright runs, because toggleBright reads
        // isShowing to decide that this fade dims rather than brightens.
        filterPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        toggleBright();
        filterPop.setOnDismissListener(new poponDismissListener());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are ignored while the list is scrolling or laying out, so a touch during a fling
        // does not pick a row.
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
            mListener.liveRoomGoodsListener(position);

        }
    }

    public void dismissPop() {
        if (filterPop != null) {
            filterPop.dismiss();
        }
    }

    /**
     * The animator runs from 0.5 to 1.0 over 350 ms. While the window shows, alpha = 1.5 -
     * progress, so it goes from 1.0 down to 0.5 (dim). Once it is dismissed, alpha = progress, so
     * it goes from 0.5 back up to 1.0.
     */
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.5f--1f的
        animUtils.setValueAnimator(0.5f, 1.0f, 350);
        // The direction is fixed when the fade starts: from showPopupWindow the window is showing,
        // so toBright is false and the screen dims; from onDismiss it is no longer showing, so
        // toBright is true.
        final boolean toBright = filterPop == null || !filterPop.isShowing();
        animUtils.addUpdateListener(new AnimUtils.UpdateListener() {
            @Override
            public void progress(float progress) {
                // 此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = toBright ? progress : (1.5f - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtils.addEndListner(new AnimUtils.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtils.startAnimator();
    }

    //此方法用于改变背景的透明度,从而达到"变暗"的效果
    private void backgroundAlpha(float f) {
        // Any context that is not an Activity makes this cast throw ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //  关闭时恢复屏幕的背景透明度
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // This is the second toggle, and it restores full alpha because the window no longer
            // shows.
            toggleBright();
        }
    }

    /**
     * position is the adapter position of the clicked row.
     */
    public interface LiveRoomGoodsListener {
        void liveRoomGoodsListener(int position);

    }
}
