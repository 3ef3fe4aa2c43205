/*
 * A title bar built entirely in code, with no layout file, as three areas placed in a
 * RelativeLayout: a padded left area holding the back-arrow image button, a centre frame that
 * holds either the title text view or a view the caller supplies, and a padded right area holding
 * a text button. Callers style the bar through the getters and setters and attach click listeners
 * either to a whole side area or only to the right text. The bar is at least 48 dp tall, and each
 * area fills that height so its content can be centred vertically.
 */
package com.priteria.redbook.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The photo screens' title bar: a back button in the left area, a title (or a custom view) in
 * the centre and a text button in the right area.
 */
public class TitleBarView extends RelativeLayout {

    /**
     * The side areas are kept apart from the widgets inside them so that a listener can be set on
     * a whole area, padding included, or only on the right text.
     */
    private final LinearLayout leftLin, rightLin;
    private final ImageButton leftImageButton;
    private final FrameLayout center;
    private final TextView centerTextView, rightTextView;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies 12 dp of horizontal padding to both side areas and to the right text, which
        // makes the touch area larger than the arrow or the text alone.
        int pad = dp(12);
        leftLin = new LinearLayout(context);
        leftLin.setGravity(Gravity.CENTER_VERTICAL);
        leftLin.setPadding(pad, 0, pad, 0);
        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        // Uses the back arrow that ships with appcompat, so no drawable of the app's own is
        // needed.
        leftImageButton.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        leftLin.addView(leftImageButton);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftLin, lp);

        center = new FrameLayout(context);
        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(Color.BLACK);
        center.addView(centerTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The centre frame is centred in the whole bar and is not placed between the side areas,
        // so a long title can run under them.
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(center, lp);

        rightLin = new LinearLayout(context);
        rightLin.setGravity(Gravity.CENTER_VERTICAL);
        rightLin.setPadding(pad, 0, pad, 0);
        rightTextView = new TextView(context);
        // The extra vertical padding leaves room for a background set through
        // setRightTextBackground to show around the text.
        rightTextView.setPadding(pad, dp(4), pad, dp(4));
        rightLin.addView(rightTextView);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLin, lp);
        setMinimumHeight(dp(48));
    }

    /**
     * Converts dp to pixels and truncates the result: at a density of 2.625, 12 dp is 31.5 px and
     * becomes 31.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public void setCenterText(String text) {
        centerTextView.setText(text);
    }

    /** Puts view in the centre in place of the title. */
    public void setCenterCustomView(View view) {
        // This also removes the title text view, so afterwards setCenterText and getCenterTextView
        // still work on that view but nothing they change is shown.
        center.removeAllViews();
        center.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRightText(String text, int color) {
        rightTextView.setText(text);
        rightTextView.setTextColor(color);
    }

    public void setRightText(String text, int color, int backgroundRes) {
        setRightText(text, color);
        setRightTextBackground(backgroundRes);
    }

    /**
     * Takes a drawable resource id; rightTextView.setBackgroundResource treats 0 as no background.
     */
    public void setRightTextBackground(int backgroundRes) {
        rightTextView.setBackgroundResource(backgroundRes);
    }

    public void setLeftLinOnclickListener(OnClickListener listener) {
        leftLin.setOnClickListener(listener);
    }

    /**
     * Covers the whole right area, padding included; a tap on the text goes to the listener set by
     * setRightOnclickListener once one is set, because that makes the text view clickable.
     */
    public void setRightLinOnclickListener(OnClickListener listener) {
        rightLin.setOnClickListener(listener);
    }

    public void setRightOnclickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }
}
