package com.android.lib.ui.widget.listview;

/**
 * Callbacks a list view (PowerListView, MaterialListView) passes back to its screen.
 */
public interface IPowerInnerListener {

    /**
     * 上拉加载更多
     */
    interface OnPowerLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 下拉刷新
     */
    interface OnPowerRefreshListener {
        void onRefresh();
    }

    /**
     * Tapping the status view asks for the data again.
     */
    interface OnPowerRequestListener {
        void request();
    }
}
