// Stand-in for the SmartRefreshLayout library 1.x (com.scwang.smartrefresh.layout, not served in the API called): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown below the content while pulling up and loading more.
 */
public interface RefreshFooter extends RefreshInternal {
    /**
     * Shows or clears the "no more data" text.
     */
    void setNoMoreData(boolean noMoreData);
}
