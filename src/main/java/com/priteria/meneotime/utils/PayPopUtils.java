/*
 * Shows a popup anchored to the bottom of the screen where the user picks one of two payment
 * types, and dims the host activity while it is open. showPopupWindow inflates and binds the
 * layout, stores the position and total price, resets the choice in initView, and creates the
 * animator in initData. That must all happen before toggleBright runs, so the order has to be
 * kept. Tapping either row or its icon sets payType and swaps the two radio images; the confirm
 * button reports the choice and the stored position to PopPayListener. Closing the popup in any
 * way fires poponDismissListener, which runs toggleBright again to restore the window alpha.
 */
package com.priteria.meneotime.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.view.FontTextView;

/**
 * 支付方式选择弹出框
 */
public class PayPopUtils {

    /**
     * A new window is created on each showPopupWindow call; PopClose and the close button read it,
     * so they must not run before the first show.
     */
    private PopupWindow filterPop;
    private AnimUtils animUtils;
    private float bgAlpha = 1f;
    private boolean bright = false;

    Context mContext;
    UserInfo userInfo;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    /**
     * Only the second constructor sets this, and the confirm button calls it without a null check,
     * so a popup built with the UserInfo constructor must not reach that button.
     */
    PayPopUtils.PopPayListener payListener;
    /**
     * Both values come from the last showPopupWindow call: the position is echoed back to the
     * listener, and the price only feeds the total label.
     */
    private int mPosition;
    private double mTotalPrice;


    /**
     * 0->支付宝  1->微信
     */
    private int payType;

    public PayPopUtils(Context context, UserInfo userInfo) {
        this.mContext = context;
        this.userInfo = userInfo;
    }

    public PayPopUtils(Context context, PopPayListener payListener) {
        this.mContext = context;
        this.payListener = payListener;
    }

    public void showPopupWindow(View view,int position,double totalPrice) {

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_pay, null);
        // Binding must come before initView, which writes to the bound iv_alipay and iv_wechat
        // images.
        ButterKnife.bind(this, popupView);
        ScreenAdapterUtils.Windows(mContext);
        // The last argument makes the window focusable from construction.
        filterPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPosition=position;
        mTotalPrice=totalPrice;
        initView(popupView);
        initData();
        filterPop.setAnimationStyle(R.style.AnimationBottomFade);
        filterPop.setFocusable(true);// 这个很重要
        filterPop.setOutsideTouchable(true);
        filterPop.setBackgroundDrawable(null);
        //解决遮盖输入法
        filterPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown before toggleBright so that isShowing() is already true there and the first
        // animation dims; swapping these two lines would brighten instead.
        filterPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        toggleBright();
        filterPop.setOnDismissListener(new poponDismissListener());
    }

    private void initView(View view) {
        FontTextView tv_totalPrice = view.findViewById(R.id.tv_totalprice);

        // The amount is formatted by StringUtils.changeF2YD and prefixed with the ¥ sign.
        tv_totalPrice.setText("¥"+StringUtils.changeF2YD(mTotalPrice));

        // Every show starts with type 0 selected, whatever was picked last time, and the two
        // images are set to match.
        payType=0;
        GlideUtils.displaySmallPhoto(mContext,iv_alipay,R.mipmap.icon_radiobox_chosed);
        GlideUtils.displaySmallPhoto(mContext,iv_wechat,R.mipmap.icon_radiobox);
    }

    private void initData() {
        animUtils = new AnimUtils();
    }



    @OnClick({R.id.pop_pay_close, R.id.tv_sure,R.id.rl_alipay,R.id.iv_alipay,R.id.rl_wechat,R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_pay_close:
                if (filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                break;
            case R.id.rl_alipay:
            case R.id.iv_alipay:
                payType=0;
                GlideUtils.displaySmallPhoto(mContext,iv_alipay,R.mipmap.icon_radiobox_chosed);
                GlideUtils.displaySmallPhoto(mContext,iv_wechat,R.mipmap.icon_radiobox);
                break;
            case R.id.rl_wechat:
            case R.id.iv_wechat:
                payType=1;
                GlideUtils.displaySmallPhoto(mContext,iv_wechat,R.mipmap.icon_radiobox_chosed);
                GlideUtils.displaySmallPhoto(mContext,iv_alipay,R.mipmap.icon_radiobox);
                break;
            case R.id.tv_sure:
                // The popup stays open after confirming; the caller can close it with PopClose.
                payListener.payBtn(payType,mPosition);
                break;
            default:
                break;
        }
    }

    /*
     * PopClose 关闭显示框
     * */
    public void PopClose() {
        if (filterPop.isShowing()) {
            filterPop.dismiss();
        }
    }

    /**
     * Attached after showing, so each dismissal, from the close button, PopClose or an outside
     * touch, runs toggleBright with isShowing() false and brings the alpha back up.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            toggleBright();
        }
    }


    /**
     * The window shows at the show call, so it dims: progress runs 0.5 to 1 and alpha is 1.5 -
     * progress, e.g. 0.6 gives 0.9, ending at 0.5. The dismiss call then runs alpha from 0.5 back
     * to 1.
     */
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.5f--1f的
        animUtils.setValueAnimator(0.5f, 1f, 350);
        // Read once per call: a null or hidden popup means brighten, a showing one means dim.
        final boolean toBright = filterPop == null || !filterPop.isShowing();
        animUtils.addUpdateListener(new AnimUtils.UpdateListener() {

            @Override
            public void progress(float progress) {
                // 此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = toBright ? progress : (1.5f - progress);
                // For example, progress 0.8 gives alpha 0.8 when brightening and 0.7 when dimming;
                // both stay within 0.5 to 1.
                backgroundAlpha(bgAlpha);
            }
        });
        animUtils.addEndListner(new AnimUtils.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // 在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtils.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, or this cast fails on the first animation frame; the alpha
        // applies to the whole host window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public interface PopPayListener {
        void payBtn(int payType,int position);
    }
}
