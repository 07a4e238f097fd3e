// Stand-in for the SmartRefreshLayout library 1.x (com.scwang.smartrefresh.layout, not served in the API called): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
