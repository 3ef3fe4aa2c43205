/*
 * Shows a dropdown list anchored to a view, built from an array of strings. The constructor takes
 * an Activity context and sets up one dropdown window with its adapter, both reused for every
 * call. showSpinWindow turns the strings into SpinnerTextObject items numbered by their array
 * index, loads them into the adapter, shows the dropdown if it is not already open and returns the
 * list to the caller. closePop dismisses it.
 */
package com.priteria.meneotime.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.priteria.meneotime.view.popupwindow.BaseSpinnerAdapter;
import com.priteria.meneotime.view.popupwindow.SpinnerAdapter;
import com.priteria.meneotime.view.popupwindow.SpinnerPopWindow;
import com.priteria.meneotime.view.popupwindow.SpinnerTextObject;

import java.util.ArrayList;
import java.util.List;

/*
* 下拉选择弹窗工具类
* */
public class SpinnerWindowUtils {

    /**
     * The context is cast to Activity in the constructor, so a non-Activity context throws
     * ClassCastException there.
     */
    private Activity mActivity;
    private float bgAlpha = 1f;
    private boolean bright = false;
    private AnimUtils animUtils;
    private SpinnerPopWindow mSpinerPopWindow;
    /**
     * One list reused and cleared on each showSpinWindow call; the list returned to callers is
     * this same object.
     */
    private List<SpinnerTextObject> spinnerTextList;
    private SpinnerAdapter spinnerAdapter;

    public SpinnerWindowUtils(Context context) {
        spinnerTextList = new ArrayList<>();
        mActivity = (Activity) context;
        animUtils = new AnimUtils();
        // Window and adapter are created once; later calls only swap the listener and the data.
        mSpinerPopWindow = new SpinnerPopWindow(context);
        spinnerAdapter=new SpinnerAdapter(context);
        mSpinerPopWindow.setAdatper(spinnerAdapter);
    }

    /**
     * 展示SpinWindow
     * @param rl                弹窗依附的View
     * @param itemArr           对应数据的value
     * @param onItemSelectedListener    点击事件
     * @param textViewFlag      textview标识
     * @return 列表数据
     */
    public List<SpinnerTextObject> showSpinWindow(View rl, String[] itemArr, BaseSpinnerAdapter.IOnItemSelectListener onItemSelectedListener,String textViewFlag) {

        // The listener and flag are replaced on each call, so only the latest caller gets the
        // selection.
        mSpinerPopWindow.setItemListener(onItemSelectedListener,textViewFlag);

        spinnerTextList.clear();
        for (int i = 0; i < itemArr.length; i++) {
            SpinnerTextObject spinnerTextObject =new SpinnerTextObject();
            spinnerTextObject.data=itemArr[i];
            // Each item keeps its array position, e.g. {"A","B"} gives A=0 and B=1.
            spinnerTextObject.dataIntValue=i;
            spinnerTextList.add(spinnerTextObject);
        }
        // The second argument passed here is 0.
        spinnerAdapter.refreshData(spinnerTextList, 0);
        showSpinWindow(rl);
        return spinnerTextList;
    }

    private void showSpinWindow(View rl) {
        // When the dropdown is already open, the data is refreshed but it is not shown again or
        // re-anchored.
        if (mSpinerPopWindow == null || !mSpinerPopWindow.isShowing()) {
            mSpinerPopWindow.showAsDropDown(rl);
            // The background and dismiss listener are set after showing, on every opening.
            mSpinerPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mSpinerPopWindow.setOnDismissListener(new poponDismissListener());
        }
    }

    // 改变背景透明度 切换popwindow 背景变暗
    private void toggleBright() {
        // 三个参数分别为起始值 结束值 时间
        animUtils.setValueAnimator(0.5f, 1.0f, 350);
        animUtils.addUpdateListener(new AnimUtils.UpdateListener() {
            @Override
            public void progress(float progress) {
                // 此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (1.5f - progress);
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
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
        }

    }

    /**
     * Dismisses the shared dropdown; a later showSpinWindow call can open it again.
     */
    public void closePop(){
        mSpinerPopWindow.dismiss();
    }
}
