// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the layout interface that listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadmore();

    void finishLoadmore(int delayed);

    boolean isRefreshing();

    boolean isLoading();
}
