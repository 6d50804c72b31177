// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout as handed to refresh/load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    RefreshFooter getRefreshFooter();
}
