/*
 * Shows a full-width coupon list dialog with a close control and an action button. The constructor
 * inflates the layout and uses ButterKnife to bind couponListView and the two click handlers. It
 * then hands the given list reference once to a CouponAdapter. Tapping the action button first
 * closes the dialog and then notifies OnCouponClickListener. The close control only dismisses.
 */
package com.pelmelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.IsNewbieCoupon;
import com.pelmelin.adapter.CouponAdapter;

import java.util.List;

/**
 * 描述:优惠券
 */
public class CouponDialog{

    private Dialog dialog;
    private LayoutInflater layoutInflater;
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;
    private Context context;
    @BindView(R.id.coupon_list)
    RecyclerView couponListView;
    private OnCouponClickListener onCouponClickListener;
    private CouponAdapter couponAdapter;
    private List<IsNewbieCoupon.DataBeanX.DataBean> couponList;

    public interface OnCouponClickListener{
        void onCouponClick();
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener){
        this.onCouponClickListener=onCouponClickListener;
    }

    public CouponDialog(Context context, List<IsNewbieCoupon.DataBeanX.DataBean> couponList){
        this.context=context;
        this.layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        this.displayMetrics=new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.couponList=couponList;
        initDialog();
    }

    private void initDialog(){
        View rootView=layoutInflater.inflate(R.layout.y_dialog_coupon,null,false);
        // Must run before couponListView is used below, because binding is what assigns that
        // field.
        ButterKnife.bind(this,rootView);
        dialog=new Dialog(context, R.style.YSignalDialogBackground);
        // Outside taps are ignored; only the close control or the action button dismisses the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        Window window=dialog.getWindow();
        window.setWindowAnimations(R.style.YSignalDialogBackground);
        // Spans the full screen width, e.g. 1080 px on a 1080-wide display, and the height follows
        // the content.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT));
        couponAdapter=new CouponAdapter(couponList);
        couponListView.setAdapter(couponAdapter);
    }

    @OnClick(R.id.coupon_close)
    void dialogClick(){
        close();
    }

    @OnClick(R.id.coupon_button)
    void dialogButton(){
        close();
        onCouponClickListener.onCouponClick();
    }

    public void close(){
        if (isShowing()){
            dialog.dismiss();
        }
    }

    public void show(){
        if (!isShowing()){
            dialog.show();
        }
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }
}
