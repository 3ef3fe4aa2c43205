/*
 * A FrameLayout holding text tags that are added at fractional positions and removed after a
 * confirmation dialog. addTagView creates a tag view, places it, attaches an object and registers
 * this layout as its remove callback. onRemove asks for confirmation; on delete, it drops the view
 * from both the layout and randomDragTagViewList, which keeps tags in the order they were added.
 */
package com.pelmelin.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.priteria.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:随机拖动标签的布局
 */

public class RandomDragTagLayout extends FrameLayout implements RandomDragTagView.OnTagViewRemoveCallback {

    public RandomDragTagLayout(Context context) {
        this(context, null);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<RandomDragTagView> getRandomDragTagViewList() {
        // Returns the live list, so changes to it affect this layout's record of tags.
        return randomDragTagViewList;
    }

    List<RandomDragTagView> randomDragTagViewList;

    {
        randomDragTagViewList = new ArrayList<>();
    }

    /**
     * 增加标签
     *
     * @param text           标签内容
     * @param x              首次位置x,取值是0-1
     * @param y              首次位置y,取值是0-1
     * @param isShowLeftView 是否显示左侧标签
     * @param tag            标签附带的对象
     */
    public boolean addTagView(String text, float x, float y, boolean isShowLeftView, Object tag) {
        if (text == null || text.equals(""))
            return false;
        RandomDragTagView tagView = new RandomDragTagView(getContext());
        // The view is attached before initTagView receives its position.
        addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fractions are scaled by the current size: width 1080 and x 0.5 give 540. Before the
        // first layout the size is 0, so the tag starts at 0.
        tagView.initTagView(text, getWidth() * x, getHeight() * y, isShowLeftView);
        // The attached object is stored under the key R.string.define_0_var.
        tagView.setTag(R.string.define_0_var, tag);
        tagView.setOnTagViewRemoveCallback(this);
        randomDragTagViewList.add(tagView);
        return true;
    }


    @Override
    public void onRemove(RandomDragTagView randomDragTagView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("您确定要删除内容为" + randomDragTagView.getTagText() + "的标签吗？");
        // The delete action sits on the negative button and cancel on the positive one.
        builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeView(randomDragTagView);
                randomDragTagViewList.remove(randomDragTagView);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
