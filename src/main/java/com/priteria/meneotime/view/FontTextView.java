/*
 * TextView that loads its typeface from an app asset chosen by the integer textFont attribute, and
 * can also turn on fake bold. Every constructor calls init, which first reads the textFont and
 * textBold attributes and then maps the code to an asset path. setFontType later swaps in any
 * asset path and keeps the bold choice made at construction.
 */
package com.priteria.meneotime.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.priteria.meneotime.R;

/**
 *    自定义字体控件
 */

@SuppressLint("AppCompatCustomView")
public class FontTextView extends TextView {
    private int mTextFont;
    private boolean isBold;
    private TextPaint paint;


    public FontTextView(Context context) {
        super(context);
        // With no AttributeSet, readAttr falls back to the defaults: code 6 and not bold.
        init(context,null);
    }


    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }


    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * 设置字体类型
     * context 上下文
     * attr 自定义属性，传递几种字体名称
     */
    private void init(Context context, AttributeSet attrs) {
        // Must come first, because the switch below reads mTextFont and isBold from it.
        readAttr(context, attrs);
        String path = null;
        // For example, textFont 8 loads fonts/NotoSansHans-Regular.ttf, and the default 6 loads
        // fonts/SOURCEHANSANSCN-NORMAL.ttf.
        switch (mTextFont) {
            case 1:
                path = "fonts/SOURCEHANSANSCN-BOLD.ttf";
                break;
            case 2:
                path = "fonts/SOURCEHANSANSCN-EXTRALIGHT.ttf";
                break;
            case 3:
                path = "fonts/SOURCEHANSANSCN-HEAVY.ttf";
                break;
            case 4:
                path = "fonts/SOURCEHANSANSCN-LIGHT.ttf";
                break;
            case 5:
                path = "fonts/SOURCEHANSANSCN-MEDIUM.ttf";
                break;
            case 6:
                path = "fonts/SOURCEHANSANSCN-NORMAL.ttf";
                break;
            case 7:
                path = "fonts/SOURCEHANSANSCN-REGULAR.ttf";
                break;
            case 8:
                path = "fonts/NotoSansHans-Regular.ttf";
                break;
            case 9:
                path = "fonts/NotoSansHans-Light.ttf";
                break;
            case 10:
                path = "fonts/NotoSansHans-Medium.ttf";
                break;
            case 11:
                path = "fonts/NotoSansHans-Bold.ttf";
                break;
            case 12:
                path = "fonts/NotoSansHans-Thin.ttf";
                break;
            case 13:
                path = "fonts/NotoSansHans-DemiLight.ttf";
                break;

        }
        Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
        if (isBold) {
            tf.isBold();
            //加粗
            paint = super.getPaint();
            // Fake bold thickens strokes through the paint, whatever typeface is set.
            paint.setFakeBoldText(true);
        }
        setTypeface(tf);

    }


    /**
     * Takes an asset-relative path such as fonts/NotoSansHans-Bold.ttf. It reuses isBold from
     * construction.
     */
    public void setFontType(String fontName){
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontName);
        if (isBold) {
            tf.isBold();
            //加粗
            paint = super.getPaint();
            paint.setFakeBoldText(true);
        }
        setTypeface(tf);
    }

    /**
     * 自定义属性
     *
     * param context
     * param attr 获取自定义的属性。
     */
    private void readAttr(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.fontTextView);
        // Defaults apply when an attribute is absent: 6 for the font code and false for bold.
        mTextFont = typedArray.getInt(R.styleable.fontTextView_textFont, 6);
        isBold = typedArray.getBoolean(R.styleable.fontTextView_textBold,false);
        // The TypedArray goes back to the pool, so it is read fully before this line.
        typedArray.recycle();
    }

}
