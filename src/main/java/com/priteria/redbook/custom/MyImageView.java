/*
 * Stores where a touch goes down and, when the finger lifts more than 10 pixels higher or lower
 * than that point, cancels the touch so it does not end as a click. Both dispatchTouchEvent and
 * onTouchEvent write the down point into the public x and y, and onTouchEvent compares the up
 * point against it. Horizontal movement alone never cancels the click.
 */
package com.priteria.redbook.custom;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MyImageView extends ImageView {
    private static final String TAG = "MyImageView";
    /**
     * Down point in the view's own coordinates, written on each ACTION_DOWN.
     */
    public float x, y;
    private Context mContext;
    private Activity mActivity;

    public MyImageView(Context context) {
        super(context);
        this.mContext = context;

    }

    /**
     * Fills its parent in both directions, with layout params of the type a LinearLayout parent
     * expects.
     */
    public MyImageView(Context context, Activity activity) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    //分发事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recording the point here as well means x and y are set even when an OnTouchListener
        // consumes the event and onTouchEvent is never called.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                Log.e(TAG, "ClickTagMyImageViewonTouchEvent: 走了ACTION_DOWN事件");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 抬起时竖直方向移动超过10像素则不消费该事件
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                Log.e(TAG, "ClickTagMyImageViewonTouchEvent: 走了ACTION_DOWN事件");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e(TAG, "ClickTagMyImageViewonTouchEvent: 走了ACTION_MOVE事件");
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "ClickTagMyImageViewonTouchEvent: ACTION_UP");
                float upX = event.getX();
                float upY = event.getY();
                double distance = Math.sqrt(Math.abs(upX - x)
                        * Math.abs(upX - x) + Math.abs(upY - y)
                        * Math.abs(upY - y)); // 两点间的距离
                // Only vertical movement is tested: down at y 100 and up at y 115 gives 15, which
                // is over 10 and cancels; up at y 108 gives 8 and the click goes through.
                double distanceY = Math.abs(upY - y);
                Log.e(TAG, "ClickTagdistanceY" + distanceY);
                if (distanceY > 10) {
                    Log.e(TAG, "ClickTagdistanceY" + distanceY);
                    // A copy with ACTION_CANCEL lets the default handling clear the pressed state
                    // without performing a click; the copy is recycled, and returning false leaves
                    // the real up event unconsumed.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return false;
                }
                break;
        }
        // Default handling, which performs the click on ACTION_UP.
        return super.onTouchEvent(event);


    }
}
