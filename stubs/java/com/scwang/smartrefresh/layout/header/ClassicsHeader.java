// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the classic text header shown above the content.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        onPulling(false);
    }

    /** Text for a pull in progress: whether releasing now would refresh. */
    public void onPulling(boolean willRefresh) {
        setText(willRefresh ? "释放立即刷新" : "下拉可以刷新");
    }

    public void onRefreshing() {
        setText("正在刷新...");
    }
}
