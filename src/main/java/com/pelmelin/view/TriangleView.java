/*
 * A View that fills a triangle pointing up, down, left or right inside a fixed width and height.
 * The constructor with attributes reads color, size and direction from the layout. onMeasure
 * imposes the size, and onDraw builds a three-point path for the chosen direction.
 */
package com.pelmelin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.priteria.meneotime.R;

/**
 * describe:三角形
 */

public class TriangleView extends View {

    //枚举表示方向
    private final int TOP = 0;
    /**
     * These values must match the integers supplied by the direction attribute, since the getInt
     * result is compared against them.
     */
    private final int BOTTOM = 1;
    private final int RIGHT = 2;
    private final int LEFT = 3;

    //用来保存画笔对象
    private Paint mPaint = new Paint();

    //以下属性可通过在布局文件中设置
    //默认颜色为黑色
    private int color = Color.BLACK;
    //设置默认的大小是12宽，8高
    private int width = 12;
    /**
     * The defaults are raw pixels, with no density scaling.
     */
    private int height = 8;
    //默认的方向为top
    private int direction = TOP;

    public TriangleView(Context context) {
        super(context);
    }

    /**
     * Reads the color, width, height and direction attributes. Dimensions are
     * truncated to whole pixels. The one-argument constructor keeps the defaults.
     */
    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //通过 Resources.Theme 中的 obtainStyledAttributes 方法来读取当前View自己定义的属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TriangleView, 0, 0);
        //获取 a 中的颜色给 color
        color = a.getColor(R.styleable.TriangleView_triangle_color, color);
        //获取 a 中的宽度给 width
        width = (int) a.getDimension(R.styleable.TriangleView_triangle_width, width);
        //获取 a 中的高度给 height
        height = (int) a.getDimension(R.styleable.TriangleView_triangle_height, height);
        //获取 a 中的方向给 direction
        direction = a.getInt(R.styleable.TriangleView_triangle_direction, direction);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's measure specs are discarded, so the view is always exactly width by height
        // pixels.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        Path path = new Path();

        //绘制四个方向的三角形
        switch (direction) {

            // With the 12 by 8 default, the points are (0,8), (12,8) and (6,0): the base runs
            // along the bottom and the apex sits at the top center. Integer halving drops the
            // fraction for odd sizes.
            case TOP:
                path.moveTo(0, height);
                path.lineTo(width, height);
                path.lineTo(width / 2, 0);
                break;
            case BOTTOM:
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case LEFT:
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            case RIGHT:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                break;

        }

        // For a direction outside 0 to 3, no case matches, the path stays empty and nothing is
        // drawn.
        path.close();

        canvas.drawPath(path, mPaint);
    }
}
