/*
 * Draws a square grid overlay of mGridNum by mGridNum cells, framed on all four sides, and fades
 * it in while touched and out when released. Touch events switch which of two runnables runs on
 * the view's Handler. Each runnable steps mCurrentAlpha by a fixed amount, applies it with
 * setAlpha and reposts itself every mOptionTime milliseconds until the alpha reaches 1 or 0. Line
 * width, colour, cell count and an animation flag come from XML attributes.
 */
package com.priteria.redbook.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.priteria.redbook.R;
import com.priteria.redbook.utils.DensityUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AlphaGridView extends View {

    /**
     * 绘制的颜色
     */
    private int mGridColor = 0xFFFFFFFF;

    private float mGridWidth = 1.5f;

    private Paint mPaint;

    /**
     * Cells per side. onDraw draws one more line than this in each direction, so 3 gives four
     * horizontal and four vertical lines.
     */
    private int mGridNum = 3;

    private int mLineCount;
    private boolean mIsRunAnim = true;
    private float lineStratX = 0, lineStartY = 0;

    /**
     * 显示动画时间
     */
    private long mAnimShowTime = 50;

    /**
     * 隐藏动画时间
     */
    private long mAnimHideTime = 50;

    private float mCurrentAlpha = getAlpha();

    private long mOptionTime = 10;

    /**
     * Alpha step per tick: 10 ms over a 50 ms animation gives 0.2, so a full fade takes five
     * ticks.
     */
    private float mOptionAplhaLess = (float) mOptionTime / mAnimHideTime;
    private float mOptionAplhaAdd = (float) mOptionTime / mAnimShowTime;

    private Handler mHandler = new Handler();

    private final String TAG = getClass().getSimpleName();

    public AlphaGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.AlphaGridView);
        mGridColor = mTypedArray.getColor(R.styleable.AlphaGridView_grid_color, mGridColor);
        mGridWidth = mTypedArray.getDimension(R.styleable.AlphaGridView_grid_width, mGridWidth);
        mGridNum = mTypedArray.getInt(R.styleable.AlphaGridView_grid_num, mGridNum);
        mIsRunAnim = mTypedArray.getBoolean(R.styleable.AlphaGridView_grid_anim, mIsRunAnim);
        mTypedArray.recycle();
        init();
    }

    private void init() {
        mGridWidth = DensityUtils.dp2px(getContext(), mGridWidth);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(mGridColor);//颜色
        mPaint.setStrokeWidth(mGridWidth);//宽
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLineCount = mGridNum + 1;
        lineStartY = mGridWidth / 2;
        lineStratX = mGridWidth / 2;

        int width = getWidth();
        int height = getHeight();

        // 更新最终的宽高
        width = (int) (width - mGridWidth * 2);
        // Both border widths are removed, so the cells share the inner span. For example, a view
        // 300 px wide with 3 px lines and 3 cells gives an areaWidth of (300 - 6) / 3 = 98.
        height = (int) (height - mGridWidth * 2);

        float areaWidth = (float) width / (mLineCount - 1);
        float areaHeight = (float) height / (mLineCount - 1);

        for (int i = 0; i < mLineCount; i++) {
            // The last pass draws only the bottom and right borders, centred half a line width in
            // from the edge so the stroke stays inside the view.
            if (i == mLineCount - 1) {
                canvas.drawLine(0 + mGridWidth, getHeight() - (mGridWidth / 2), getWidth() - mGridWidth, getHeight() - (mGridWidth / 2), mPaint);
                canvas.drawLine(getWidth() - (mGridWidth / 2), 0, getWidth() - (mGridWidth / 2), getHeight(), mPaint);
                break;
            }
            // 需要绘制的高度
            canvas.drawLine(0 + mGridWidth, lineStartY, getWidth() - mGridWidth, lineStartY, mPaint);
            // Each following line sits one line width plus whole cells from the origin. With the
            // numbers above, the first line is at 1.5 px and the inner lines are at 101 and 199
            // px.
            lineStartY = mGridWidth + ((i + 1) * areaHeight);
            canvas.drawLine(lineStratX, 0, lineStratX, getHeight(), mPaint);
            lineStratX = mGridWidth + (i + 1) * areaWidth;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(mRunnableLess);
                mHandler.post(mRunnableAdd);
                break;
            case MotionEvent.ACTION_UP:
                mHandler.removeCallbacks(mRunnableAdd);
                mHandler.post(mRunnableLess);
                break;
        }
        // Returning true claims the gesture, so ACTION_UP also arrives and the fade-out starts.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, which keeps the grid square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private Runnable mRunnableAdd = new Runnable() {

        @Override
        public void run() {
            if (mCurrentAlpha < 1.0f) {
                mCurrentAlpha += mOptionAplhaAdd;
                setAlpha(mCurrentAlpha);
                mHandler.postDelayed(this, mOptionTime);
            }
        }
    };

    private Runnable mRunnableLess = new Runnable() {

        @Override
        public void run() {
            if (mCurrentAlpha > 0f) {
                mCurrentAlpha -= mOptionAplhaLess;
                setAlpha(mCurrentAlpha);
                mHandler.postDelayed(this, mOptionTime);
            }
        }
    };
}
