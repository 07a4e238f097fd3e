package com.android.lib.ui.widget.listview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A refreshable, pageable list with a status view for the no-data, no-network and error states.
 * PowerListView and MaterialListView implement it, so screens work with either.
 */
public interface IPowerRefresh {

    /**
     * Returns false when offline, after showing the network message in the status view.
     */
    boolean checkNet();

    void setV7RecyclverView(RecyclerView.Adapter adapter, boolean hasItemDecor);

    void addScrollListenerWithGlide();

    void autoRefresh();

    void setEnableRefresh(boolean bool);

    void setEnableLoadMore(boolean bool);

    void setAdapter(RecyclerView.Adapter adapter);

    RecyclerView getRecyclerView();

    void setStatusText(String tips);

    void showStatusView();

    void hideStatusView();

    void finishRefresh();

    void finishRefresh(int delay);

    void finishLoadMoreWithNoMoreData();

    void finishLoadMore();

    void finishLoadMore(int delay);

    void showNetError();

    void showNetError(String tips);

    void showNoData(String tips);

    void showNoData();

    void showNoNet();

    void showNoNet(String tips);

    void setOnLoadMoreListener(IPowerInnerListener.OnPowerLoadMoreListener loadMoreListener);

    void setOnRefreshListener(IPowerInnerListener.OnPowerRefreshListener refreshListener);

    void setOnRequestListener(IPowerInnerListener.OnPowerRequestListener requestListener);

    View getStatusView();
}
