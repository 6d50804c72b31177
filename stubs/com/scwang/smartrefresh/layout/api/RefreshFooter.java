// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the footer, through which the no-more-data state is set.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {

    void setNoMoreData(boolean noMoreData);
}
