/*
 * Combines a RecyclerView, a SwipeRefreshLayout and a PowerStatusView from an inflated layout into
 * one list widget behind IPowerRefresh. Pull-to-refresh comes from the SwipeRefreshLayout
 * listener, while load-more is driven by the adapter, which therefore has to be a
 * BaseQuickAdapter. setV7RecyclverView attaches the adapter to the list and setAdapter hooks up
 * its load-more callback, so a paging list needs both calls. Listener setters only store
 * references that the callbacks read when they fire, and status methods show a text message over
 * the list for network errors or empty results.
 */
package com.android.lib.ui.widget.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.lib.BaseApplication;
import com.android.lib.R;
import com.android.lib.util.NetUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MaterialListView extends FrameLayout implements IPowerRefresh {
    protected RecyclerView mRecyclerView;
    /**
     * The adapter last passed to setV7RecyclverView or setAdapter. The load-more methods do
     * nothing while it is null.
     */
    private BaseQuickAdapter mAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    private PowerStatusView statusView;
    IPowerInnerListener.OnPowerLoadMoreListener mOnPowerLoadMoreListener;
    IPowerInnerListener.OnPowerRefreshListener mOnPowerRefresheListener;
    IPowerInnerListener.OnPowerRequestListener mOnRequestListener;

    public MaterialListView(@NonNull Context context) {
        this(context, null);
    }

    public MaterialListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The layout is inflated into this FrameLayout before initViews
     * looks up its children, so those ids must exist in that layout.
     */
    public MaterialListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_material_list_view, this);
        initViews();
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipe);
        statusView = findViewById(R.id.statusView);
        // A user swipe is forwarded to mOnPowerRefresheListener if one is set by then. The spinner
        // keeps turning until finishRefresh is called.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOnPowerRefresheListener != null)
                    mOnPowerRefresheListener.onRefresh();
            }
        });
    }

    /**
     * Casts the adapter to BaseQuickAdapter, so any other adapter type throws ClassCastException.
     * Each call with hasItemDecor true adds another divider, so two calls stack two dividers.
     * Nothing happens if the RecyclerView is missing from the layout.
     */
    @Override
    public void setV7RecyclverView(RecyclerView.Adapter adapter, boolean hasItemDecor) {
        if (mRecyclerView == null) return;
        mAdapter = (BaseQuickAdapter) adapter;
        LinearLayoutManager llm = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(llm);
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when items change,
        // which assumes the list's own size does not depend on its content.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (hasItemDecor) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Each call adds one more listener, and every listener toggles Glide in the same way.
     */
    @Override
    public void addScrollListenerWithGlide() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause only while the list flings, and resume on a new drag or
                // when scrolling stops, so images for rows flung past are not fetched. Exceptions
                // from Glide.with, such as one for a destroyed activity, are printed and swallowed
                // so that a scroll event never throws.
                switch (newState) {
                    case 1://用手指滑动
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();//resume
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2://惯性滑动
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 0://停止滑动
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only turns the spinner on. SwipeRefreshLayout does not call its OnRefreshListener for a
     * programmatic setRefreshing, so mOnPowerRefresheListener is not notified and the caller has
     * to start the load itself.
     */
    @Override
    public void autoRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void setEnableRefresh(boolean bool) {
        mSwipeRefreshLayout.setEnabled(bool);
    }

    /**
     * Does nothing until an adapter has been set, because the flag is kept in the adapter and not
     * in this view.
     */
    @Override
    public void setEnableLoadMore(boolean bool) {
        if (mAdapter != null)
            mAdapter.setEnableLoadMore(bool);
    }

    /**
     * Stores the adapter and routes its load-more request to mOnPowerLoadMoreListener, but does
     * not attach it to the RecyclerView; setV7RecyclverView does that. The same cast rule applies,
     * so a non-BaseQuickAdapter throws here.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (BaseQuickAdapter) adapter;
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mOnPowerLoadMoreListener != null)
                    mOnPowerLoadMoreListener.onLoadMore();
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void setStatusText(String tips) {
        if (statusView != null)
            statusView.setText(tips);
    }

    @Override
    public void showStatusView() {
        if (statusView != null)
            statusView.show();
    }

    @Override
    public void hideStatusView() {
        if (statusView != null)
            statusView.hide();
    }

    @Override
    public void finishRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the spinner after delay milliseconds by posting to the application's main handler. The
     * null check runs when the Runnable fires, not when it is posted.
     */
    @Override
    public void finishRefresh(int delay) {
        BaseApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, delay);

    }

    /**
     * Tells the BaseQuickAdapter that no more pages exist, in contrast to loadMoreComplete, which
     * ends only the current page load.
     */
    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (mAdapter != null)
            mAdapter.loadMoreEnd();
    }

    @Override
    public void finishLoadMore() {
        if (mAdapter != null)
            mAdapter.loadMoreComplete();
    }

    @Override
    public void finishLoadMore(int delay) {
        BaseApplication.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null)
                    mAdapter.loadMoreComplete();
            }
        }, delay);
    }

    /**
     * Returns false when no network is available, and in that case also shows the status view with
     * the check-network string resource. When a network is available it returns true and leaves
     * the status view unchanged.
     */
    @Override
    public boolean checkNet() {
        if (!NetUtil.isNetAvailable(getContext())) {
            if (statusView != null) {
                statusView.setText(getResources().getString(R.string.check_your_net1));
                statusView.show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void showNetError() {
        showNetError("网络链接异常~");
    }

    /**
     * Null or empty tips are ignored and leave the status view's text and visibility untouched.
     * showNoData and showNoNet follow the same rule and differ only in their default texts.
     */
    @Override
    public void showNetError(String tips) {
        if (statusView != null) {
            if (!TextUtils.isEmpty(tips)) {
                statusView.setText(tips);
                statusView.show();
            }
        }
    }

    @Override
    public void showNoData(String tips) {
        if (statusView != null) {
            if (!TextUtils.isEmpty(tips)) {
                statusView.setText(tips);
                statusView.show();
            }
        }
    }

    @Override
    public void showNoData() {
        showNoData("暂无数据信息~");
    }

    @Override
    public void showNoNet() {
        showNoNet("请检查您的网络~");
    }

    @Override
    public void showNoNet(String tips) {
        if (statusView != null) {
            if (!TextUtils.isEmpty(tips)) {
                statusView.setText(tips);
                statusView.show();
            }
        }
    }

    /**
     * Only stored; it is read at the moment the adapter asks for more, so it can be set before or
     * after setAdapter.
     */
    @Override
    public void setOnLoadMoreListener(IPowerInnerListener.OnPowerLoadMoreListener loadMoreListener) {
        this.mOnPowerLoadMoreListener = loadMoreListener;
    }

    @Override
    public void setOnRefreshListener(IPowerInnerListener.OnPowerRefreshListener refreshListener) {
        this.mOnPowerRefresheListener = refreshListener;
    }

    @Override
    public void setOnRequestListener(IPowerInnerListener.OnPowerRequestListener requestListener) {
        this.mOnRequestListener = requestListener;
    }

    /**
     * Returns the PowerStatusView typed as a plain View, or null if the layout lacks it.
     */
    @Override
    public View getStatusView() {
        return statusView;
    }
}
