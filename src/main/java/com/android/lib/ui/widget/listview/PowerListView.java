/*
 * Builds the same IPowerRefresh list widget as MaterialListView, but on a SmartRefreshLayout that
 * handles both pull-to-refresh and load-more itself, so any RecyclerView.Adapter works. initViews
 * connects the layout's refresh and load-more events to the stored listeners, and turns the status
 * view into a retry button that checks the network before calling the request listener. The finish
 * methods pass their delay to SmartRefreshLayout, and the versions without arguments default to
 * 300 ms. Status messages follow the same empty-text rule as in MaterialListView.
 */
package com.android.lib.ui.widget.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.lib.R;
import com.android.lib.util.NetUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class PowerListView extends FrameLayout implements IPowerRefresh {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PowerStatusView statusView;

    IPowerInnerListener.OnPowerLoadMoreListener mOnPowerLoadMoreListener;
    IPowerInnerListener.OnPowerRefreshListener mOnPowerRefreshListener;
    IPowerInnerListener.OnPowerRequestListener mOnRequestListener;
    /**
     * The header found in the layout. It is typed as the interface because the layout may hold any
     * header, and only a ClassicsHeader gets extra setup.
     */
    private RefreshHeader mClassicsHeader;

    public PowerListView(@NonNull Context context) {
        this(context, null);
    }

    public PowerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The view tree must be inflated before initViews looks up its
     * children, and initViews reads the refresh layout's header without a null check, so the
     * layout must contain the refresh view.
     */
    public PowerListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_power_list_view, this);
        initViews();
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        statusView = findViewById(R.id.statusView);
        // Only a ClassicsHeader is customised. Translate makes the header move with the content
        // instead of sitting fixed behind it, and setEnableLastTime shows the last-updated time
        // line.
        mClassicsHeader = mRefreshLayout.getRefreshHeader();
        if (mClassicsHeader instanceof ClassicsHeader) {
            ClassicsHeader classicsHeaderView = (ClassicsHeader) mClassicsHeader;
            classicsHeaderView.setSpinnerStyle(SpinnerStyle.Translate);
            classicsHeaderView.setEnableLastTime(true);
        }
        // Load-more and refresh events are forwarded only if a listener is set when they fire. The
        // layout keeps its loading state until finishLoadMore or finishRefresh is called.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mOnPowerLoadMoreListener != null) {
                mOnPowerLoadMoreListener.onLoadMore();
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mOnPowerRefreshListener != null) {
                mOnPowerRefreshListener.onRefresh();
            }
        });
        /**
         * 再加载一次
         */
        if (statusView != null)
            statusView.setOnClickListener(v -> {
                // A tap on the status view acts as a retry. When offline, checkNet shows the
                // network message again and nothing else happens. When online, the message is
                // hidden first and request is called afterwards, so the request listener can show
                // it again with new text.
                if (!checkNet()) return;
                statusView.hide();
                if (mOnRequestListener != null) {
                    mOnRequestListener.request();
                }
            });
    }

    /**
     * Same check as in MaterialListView: offline gives false plus a visible message, online gives
     * true and leaves the status view unchanged.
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

    /**
     * Unlike setAdapter, this also installs a vertical LinearLayoutManager. Each call with
     * hasItemDecor true adds one more divider, and nothing happens if the RecyclerView is missing.
     */
    @Override
    public void setV7RecyclverView(RecyclerView.Adapter adapter, boolean hasItemDecor) {
        if (mRecyclerView == null) return;
        LinearLayoutManager llm = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (hasItemDecor) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Each call adds another listener. Glide requests pause only in state 2 (a fling) and resume
     * in state 1 (a drag) or state 0 (idle). Glide errors are printed and swallowed.
     */
    @Override
    public void addScrollListenerWithGlide() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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

    @Override
    public void autoRefresh() {
        if (mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
    }

    @Override
    public void setEnableRefresh(boolean bool) {
        if (mRefreshLayout != null)
            mRefreshLayout.setEnableRefresh(bool);
    }


    @Override
    public void setEnableLoadMore(boolean bool) {
        if (mRefreshLayout != null)
            mRefreshLayout.setEnableLoadMore(bool);
    }

    /**
     * Attaches the adapter without installing a layout manager. A RecyclerView without one lays
     * out no rows, so the layout manager must come from setV7RecyclverView or from the layout.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mRecyclerView != null)
            mRecyclerView.setAdapter(adapter);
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

    /**
     * Delegates with a 300 ms delay. For example, a load that finishes at t=1000 ms closes the
     * header at about t=1300 ms.
     */
    @Override
    public void finishRefresh() {
        finishRefresh(300);
    }

    /**
     * The delay goes to SmartRefreshLayout, which schedules the close itself rather than posting
     * to the main handler as MaterialListView does.
     */
    @Override
    public void finishRefresh(int delay) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(delay);
        }
    }

    /**
     * Ends the current load-more and marks that no more data exists, so load-more stops triggering
     * until the layout's no-more-data state is cleared.
     */
    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Uses the same 300 ms default as finishRefresh.
     */
    @Override
    public void finishLoadMore() {
        finishLoadMore(300);
    }

    @Override
    public void finishLoadMore(int delay) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(delay);
        }
    }

    @Override
    public void showNetError() {
        showNetError("网络链接异常~");
    }

    /**
     * Null or empty tips change nothing. Otherwise the text is set before the view is shown, and
     * showNoData and showNoNet follow the same pattern with their own default texts.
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
        showNoData("暂无内容");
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
     * The listener setters only store the reference. The lambdas in initViews read these fields
     * when events fire, so the setters can be called in any order after construction.
     */
    @Override
    public void setOnLoadMoreListener(IPowerInnerListener.OnPowerLoadMoreListener loadMoreListener) {
        this.mOnPowerLoadMoreListener = loadMoreListener;

    }

    @Override
    public void setOnRefreshListener(IPowerInnerListener.OnPowerRefreshListener refreshListener) {
        this.mOnPowerRefreshListener = refreshListener;
    }

    @Override
    public void setOnRequestListener(IPowerInnerListener.OnPowerRequestListener requestListener) {
        this.mOnRequestListener = requestListener;
    }

    /**
     * Returns the status view typed as a plain View. PowerStatusView behaviour is reached through
     * setStatusText, showStatusView and hideStatusView.
     */
    @Override
    public View getStatusView() {
        return statusView;
    }
}
