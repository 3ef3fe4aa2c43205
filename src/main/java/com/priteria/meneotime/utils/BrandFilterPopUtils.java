/*
 * Builds and runs a side-sheet filter popup. showPopupWindow inflates the layout, binds views with
 * ButterKnife, fills a brand list, and shows it on the right while dimming the activity window.
 * Taps on the sex and category chips, on brand rows and on their children update this object's
 * state: sex, categoryType, minoeList and the check flags in the beans. The caller supplies the
 * confirm button's listener, reads the choices through the getters, and calls dismissPop;
 * dismissal brightens the window again. The Context must be an Activity, because dimming casts it
 * to one.
 */
package com.priteria.meneotime.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.entity.WindowsEntity;
import com.priteria.meneotime.ui.adapter.PopFilterBrandAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BrandFilterPopUtils implements PopFilterBrandAdapter.OnFilterBrandItemListener, BaseQuickAdapter.OnItemChildClickListener {

    Context mContext;
    private PopupWindow filterPop;
    private PopFilterBrandAdapter mAdapter;
    @BindView(R.id.ll_brandfilter_sex)
    LinearLayout ll_sex;
    @BindView(R.id.tv_brandfilter_man)
    FontTextView tv_man;
    @BindView(R.id.tv_brandfilter_woman)
    FontTextView tv_woman;
    @BindView(R.id.tv_brandfilter_all)
    FontTextView tv_all;
    @BindView(R.id.ll_brandfilter_category)
    LinearLayout ll_category;
    @BindView(R.id.tv_brandfilter_sale)
    FontTextView tv_sale;
    @BindView(R.id.tv_brandfilter_presale)
    FontTextView tv_presale;
    @BindView(R.id.tv_brandfilter_cagall)
    FontTextView tv_categoryAll;
    @BindView(R.id.edit_filterdetail_ptice_start)
    EditText editPticeStart;
    @BindView(R.id.edit_filterdetail_ptice_end)
    EditText editPticeEnd;
    @BindView(R.id.btn_brandfilter_reset)
    FontTextView btn_reset;
    @BindView(R.id.btn_brandfilter_yes)
    FontTextView btn_yes;
    @BindView(R.id.brandfilter_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * This list is copied from the one passed to showPopupWindow, but the beans inside are the
     * caller's objects, so check and expand flags set here show up in them.
     */
    List<FilterBrandBean.DataBean> mListBean;
    List<FilterBrandBean.DataBean.SmallGoodsBean> smallGoodsBeanList = new ArrayList<>();
    private int sex;
    private String categoryType = "";
    /**
     * Ids of the chosen child entries, in click order. The same id can appear more than once; see
     * brandFilterItemClick.
     */
    private List<Integer> minoeList = new ArrayList<>();
    private AnimUtils animUtils;
    private float bgAlpha = 1f;
    /**
     * Flips after every animation. toggleBright runs on show and again on dismiss; the call while
     * the window shows dims it and the call after dismissal brightens it.
     */
    private boolean bright = false;
    private static final long DURATION = 350;
    private boolean hasAll;
    boolean isCategory;

    public BrandFilterPopUtils(Context context, boolean isCategory) {
        mContext = context;
        this.isCategory = isCategory;
    }

    public BrandFilterPopUtils(Context context, boolean isCategory, boolean hasAll) {
        mContext = context;
        this.isCategory = isCategory;
        this.hasAll = hasAll;
    }

    /**
     * The confirm button gets the caller's listener rather than one in this class, so applying the
     * filter is the caller's job.
     */
    private void initListener(View.OnClickListener onClickListener) {
        btn_yes.setOnClickListener(onClickListener);
    }

    /**
     * Each call inflates and binds a new content view and creates a new PopupWindow. initData then
     * clears the price fields, the sex choice and the chosen ids.
     */
    public void showPopupWindow(View view, View.OnClickListener onClickListener, List<FilterBrandBean.DataBean> listBean) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_brand_filter, null);
        ButterKnife.bind(this, contentView);
        WindowsEntity windowsEntity = ScreenAdapterUtils.Windows(mContext);

        // Width is 70% of the screen width, truncated: a 1080-pixel screen gives 756. Height
        // matches the parent.
        filterPop = new PopupWindow(contentView,
                (int) (windowsEntity.getWidth() * 0.7), LinearLayout.LayoutParams.MATCH_PARENT, true);

        // initData must run before toggleBright, because it creates the animUtils that
        // toggleBright uses.
        initView(contentView);
        initData(listBean);
        initListener(onClickListener);
        //控制动画
        filterPop.setAnimationStyle(R.style.AnimationRightFade);
        filterPop.setFocusable(true);
        filterPop.setOutsideTouchable(true);
        filterPop.setBackgroundDrawable(null);
        // ADJUST_RESIZE resizes the popup when the keyboard opens for the price fields.
        filterPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filterPop.showAtLocation(view, Gravity.RIGHT, 0, 0);
        // This call must follow showAtLocation. toggleBright reads isShowing to pick its
        // direction, and an earlier call would brighten instead of dim.
        toggleBright();
        filterPop.setOnDismissListener(new poponDismissListener());


    }

    private void initView(View view) {
        // With category mode off, the sale, presale and all chips are hidden, and categoryType
        // keeps its current value ("" on a new object).
        if (!isCategory) {
            ll_category.setVisibility(View.GONE);
        }
    }

    private void initData(List<FilterBrandBean.DataBean> listBean) {
        mListBean = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter reports child taps through brandFilterItemClick and row taps through
        // onItemChildClick, both on this object.
        mAdapter = new PopFilterBrandAdapter(mListBean, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mListBean.addAll(listBean);
        mAdapter.setNewData(mListBean);
        // resert runs after the beans are in place, so it clears check and expand flags left on
        // them by earlier use.
        resert();

        animUtils = new AnimUtils();
    }

    @OnClick({R.id.tv_brandfilter_man, R.id.tv_brandfilter_woman, R.id.tv_brandfilter_all, R.id.tv_brandfilter_sale,
            R.id.tv_brandfilter_presale, R.id.tv_brandfilter_cagall})
    public void onViewClicked(View view) {
        // Sex codes are man 1, woman 2 and all 0. The category chips pass 0, 1 and 2 to
        // SetCategoryType.
        switch (view.getId()) {
            case R.id.tv_brandfilter_man:
                SetSex(1);
                break;
            case R.id.tv_brandfilter_woman:
                SetSex(2);
                break;
            case R.id.tv_brandfilter_all:
                SetSex(0);
                break;
            case R.id.tv_brandfilter_sale:
                SetCategoryType(0);
                break;
            case R.id.tv_brandfilter_presale:
                SetCategoryType(1);
                break;
            case R.id.tv_brandfilter_cagall:
                SetCategoryType(2);
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.btn_brandfilter_reset)
    void resetData() {
        resert();

    }

    /**
     * Clears the price fields, collapses every brand row, unchecks every child, sets sex to 0 and
     * empties minoeList. categoryType and the category chip backgrounds are left as they are. All
     * three sex chips go plain here, whereas SetSex(0) would outline the all chip.
     */
    private void resert() {
        editPticeStart.setText("");
        editPticeEnd.setText("");
        if (mListBean != null && mListBean.size() > 0) {
            for (FilterBrandBean.DataBean bean : mListBean) {
                bean.setShowChirld(false);
                for (FilterBrandBean.DataBean.SmallGoodsBean item : bean.getSmallGoods()) {
                    item.setCheck(false);
                }
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        sex = 0;
        minoeList.clear();
        tv_man.setBackgroundResource(R.drawable.bg_gray_r4);
        tv_woman.setBackgroundResource(R.drawable.bg_gray_r4);
        tv_all.setBackgroundResource(R.drawable.bg_gray_r4);

    }

    /**
     * Stores the code and outlines the matching chip, leaving the other two plain. Any other value
     * is stored but leaves the backgrounds unchanged.
     */
    private void SetSex(int sexType) {
        sex = sexType;
        switch (sexType) {

            case 0:
                tv_man.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_woman.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_all.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_blackline_r4));
                break;
            case 1:
                tv_man.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_blackline_r4));
                tv_woman.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_all.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                break;
            case 2:
                tv_man.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_woman.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_blackline_r4));
                tv_all.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                break;


        }
    }

    /**
     * Outlines the chosen chip and sets the string that getCategoryType returns: 0 gives
     * "1,2,3,4,5", 1 gives "6", and 2 gives an empty string. Other values change nothing.
     */
    private void SetCategoryType(int category) {

        switch (category) {
            case 0:
                tv_sale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_blackline_r4));
                tv_presale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_categoryAll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                categoryType = "1,2,3,4,5";
                break;
            case 1:
                tv_sale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_presale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_blackline_r4));
                tv_categoryAll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                categoryType = "6";
                break;
            case 2:
                tv_sale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_presale.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_r4));
                tv_categoryAll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_blackline_r4));
                categoryType = "";
                break;

        }
    }

    @Override
    public void brandFilterItemClick(int parentPosition, int childPosition, int minorId) {
        boolean isCheck = mListBean.get(parentPosition).getSmallGoods().get(childPosition).isCheck();
        if (isCheck) {
            mListBean.get(parentPosition).getSmallGoods().get(childPosition).setCheck(false);
            List<Integer> removeIds = new ArrayList<>();
            removeIds.add(minorId);
            if (minorId == 0) {
                for (FilterBrandBean.DataBean.SmallGoodsBean item : mListBean.get(parentPosition).getSmallGoods()) {
                    if (!item.isCheck()) {
                        removeIds.add(item.getId());
                    }
                }
            }
            // The iterator removes every matching entry, duplicates included, and does so without
            // a ConcurrentModificationException.
            for(Iterator<Integer> it = minoeList.iterator(); it.hasNext();){
                int minorid = it.next();
                if (removeIds.contains(minorid)) {
                    it.remove();
                }
            }

        } else {
            mListBean.get(parentPosition).getSmallGoods().get(childPosition).setCheck(true);
            if (minorId == 0) {
                for (int i = 0; i < mListBean.get(parentPosition).getSmallGoods().size(); i++) {
                    minoeList.add(mListBean.get(parentPosition).getSmallGoods().get(i).getId());
                    if (i > 0) {
                        mListBean.get(parentPosition).getSmallGoods().get(i).setCheck(false);
                    }
                }
            } else {
                minoeList.add(minorId);
            }
        }

        mAdapter.notifyDataSetChanged();


    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

        switch (view.getId()) {
            case R.id.rl_filter:
                // Flips the row's expanded flag, then redraws the whole list rather than just that
                // row.
                if (mListBean.get(i).isShowChirld()) {
                    mListBean.get(i).setShowChirld(false);
                } else {
                    mListBean.get(i).setShowChirld(true);
                }
                mAdapter.notifyDataSetChanged();


                break;
            default:
                break;
        }

    }

    /**
     * Returns the raw field text, possibly empty; parsing is left to the caller or to
     * isPriceReversed.
     */
    public String getStartPrice() {
        return editPticeStart.getText().toString();
    }

    public String getEndPrice() {
        return editPticeEnd.getText().toString();
    }

    /** Whether both bounds are numbers and the start is above the end; a bound that is not a number (a lone ".") is not. */
    public boolean isPriceReversed() {
        try {
            return Double.valueOf(getStartPrice()) > Double.valueOf(getEndPrice());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public int getSexCheck() {
        return sex;
    }

    public String getCategoryType() {
        return categoryType;
    }

    /**
     * Returns the live list, not a copy, so later taps or a reset change what the caller holds.
     */
    public List<Integer> getMinoeList() {
        return minoeList;

    }

    /**
     * Does nothing if the popup was never shown.
     */
    public void dismissPop() {
        if (filterPop != null) {
            filterPop.dismiss();
        }
    }

    /**
     * pop消失监听
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            // This runs whatever closed the popup, dismissPop included, so the window is
            // brightened in each case.
            toggleBright();
        }

    }

    /**
     * 设置动画
     */
    private void toggleBright() {

        animUtils.setValueAnimator(0.5f, 1f, DURATION);
        // The animator always runs from 0.5 to 1 over 350 ms. The direction is captured once here,
        // before the animation starts, so a change in the popup's state during the animation does
        // not reverse it.
        final boolean toBright = filterPop == null || !filterPop.isShowing();
        animUtils.addUpdateListener(new AnimUtils.UpdateListener() {
            @Override
            public void progress(float progress) {

                // progress runs from 0.5 to 1. Once dismissed, alpha rises 0.5 to 1.0.
                // Otherwise 1.5 - progress makes it fall 1.0 to 0.5.
                bgAlpha = toBright ? progress : (1.5f - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtils.addEndListner(new AnimUtils.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                bright = !bright;//每次动画结束后取反，下一次动画方向相反
            }
        });
        animUtils.startAnimator();

    }

    /**
     * 设置屏幕亮度变暗
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, or this cast throws ClassCastException. An alpha of 0.5
        // makes the activity window half transparent behind the popup.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
