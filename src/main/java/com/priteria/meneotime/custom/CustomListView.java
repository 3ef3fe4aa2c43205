/*
 * Lets a list close an open swipe-to-delete row before it handles new touches. While the adapter's
 * lockView is set, press and move events are swallowed and used to restore the open row. The lift
 * event clears the lock and is passed on to the list.
 */
package com.priteria.meneotime.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.priteria.im.adapter.FriendsAdapter;

public class CustomListView extends ListView {
    /**
     * Shared with the adapter: this view reads and writes the adapter's lockView, mView and
     * isSlide fields directly.
     */
    private FriendsAdapter contactsAdapter;
    private static final String TAG = "CustomListView";

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consume = true; // 默认拦截事件
        if (contactsAdapter.lockView) { // 当出现滑动删除时拦截事件
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) { // 手指按下和跟随手指移动都还原删除
                if (contactsAdapter.mView != null) { // 还原
                    contactsAdapter.scrollTo(contactsAdapter.mView, Gravity.CENTER);
                    contactsAdapter.mView = null;
                }
                // Returning true without calling super keeps the list from seeing this press or
                // move, so closing a row does not also start a click or a scroll.
                return consume;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) { // 当手指抬起时开始手势检测
                contactsAdapter.lockView = false; // 释放锁
                contactsAdapter.isSlide = true;
            }
        }

        consume = super.dispatchTouchEvent(event);

        return consume;
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        // This must run before any touch arrives; passing any adapter other than a FriendsAdapter
        // makes this cast throw ClassCastException.
        contactsAdapter = (FriendsAdapter) adapter;
        super.setAdapter(adapter);
    }
}
