/*
 * Builds a paged list screen on LeifengFragment: items in mData are shown through a
 * BaseQuickAdapter whose rows are filled by the subclass's bindView. Pull-to-refresh resets
 * pageNum to 1 and load-more raises it, then both call the subclass's requestNet. requestNet
 * reports back through doSuccess or onError. Page 1 replaces the data and later pages append. A
 * local "loading_over" broadcast stops both spinners, and the first time the fragment becomes
 * visible with a network it triggers one automatic refresh.
 */
package com.norralia.leifeng2.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.android.lib.util.NetUtil;
import com.android.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.norralia.leifeng2.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LeifengListFragment<T> extends LeifengFragment {
    protected List<T> mData;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    protected int pageSize = 10;
    /**
     * One-based page index; page 1 means results replace the list instead of extending it.
     */
    protected int pageNum = 1;

    protected IPowerRefresh mPowerRefresh;

    @Override
    protected void initViewsAndEvents() {
        mData = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), mData) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                try {
                    bindView(helper, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mPowerRefresh = (IPowerRefresh) $(R.id.YouliListView);
        // The adapter's own load-more is off because paging is driven by mPowerRefresh's
        // listeners.
        mAdapter.setEnableLoadMore(false);
        mPowerRefresh.setEnableRefresh(isNeedDownPull());
        mPowerRefresh.setEnableLoadMore(isNeedUpPull());
        mPowerRefresh.setV7RecyclverView(mAdapter, isNeedLine());
        mPowerRefresh.setOnLoadMoreListener(() -> {
            // The page is advanced before the network check and rolled back on failure, so pageNum
            // stays on the last loaded page: 3 becomes 4, then returns to 3. Because pageNum is
            // never 1 here, checkNet does not show the no-network view for a failed load-more.
            pageNum++;
            if (!checkNet()) {
                pageNum--;
                return;
            }
            requestNet();
        });
        mPowerRefresh.setOnRefreshListener(() -> {
            // The check comes before the reset, so without a network pageNum keeps its value and
            // the no-network view appears only if it was already 1.
            if (!checkNet()) return;
            pageNum = 1;
            requestNet();
        });
        // Retries from the status view reuse the current pageNum.
        mPowerRefresh.setOnRequestListener(() -> requestNet());
        // Registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("loading_over"));
    }

    protected boolean isFirstEnter = true;

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // isFirstEnter limits the automatic refresh to one per instance until onDestroy resets it.
        if (checkNet() && isFirstEnter) {
            isFirstEnter = false;
            mPowerRefresh.autoRefresh();
        }
    }

    public boolean isHasHeader() {
        // True when the adapter holds at least one header view.
        return mAdapter.getHeaderViewsCount() == 0 ? false : true;
    }

    /**
     * 请求网络
     */
    abstract protected void requestNet();

    /**
     * 请求成功
     */
    protected void doSuccess(List<T> list) {
        if (mPowerRefresh != null) {
            mPowerRefresh.hideStatusView();
        }
        mPowerRefresh.finishRefresh();
        mPowerRefresh.finishLoadMore();
        // An empty or null result ends paging; on page 1 it also clears old rows, and the no-data
        // view appears only when there is no header to show.
        if (list == null || list.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && mPowerRefresh != null) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                if (!isHasHeader())
                    mPowerRefresh.showNoData();
            }
            return;
        }
        // For example, page 2 with 10 items after a first page of 10 leaves mData with 20.
        if (pageNum == 1) {
            mData.clear();
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    protected abstract void bindView(BaseViewHolder helper, T item);

    /**
     * 返回item的layoutId
     */
    protected abstract int getItemLayoutId();

    /**
     * 是否需要分割线
     */
    protected boolean isNeedLine() {
        return false;
    }

    protected boolean isNeedDownPull() {
        return true;
    }

    protected boolean isNeedUpPull() {
        return true;
    }

    /**
     * Any "loading_over" broadcast stops both the refresh and load-more spinners without changing
     * data or pageNum.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("loading_over")) {
                if (mPowerRefresh != null) {
                    mPowerRefresh.finishRefresh();
                    mPowerRefresh.finishLoadMore();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so the next first visibility of this instance refreshes again.
        isFirstEnter = true;
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }


    /**
     * Besides the tip, shows the no-network view only on page 1 and stops both spinners; checkNet2
     * below only shows the string-resource toast.
     */
    protected boolean checkNet() {
        if (!NetUtil.isNetAvailable(mContext)) {
            if (mPowerRefresh != null && pageNum == 1) {
                mPowerRefresh.showNoNet();
            }
            tip("请检查你的网络");
            mPowerRefresh.finishLoadMore();
            mPowerRefresh.finishRefresh();
            return false;
        }
        return true;
    }

    protected boolean checkNet2() {
        if (!NetUtil.isNetAvailable(mContext)) {
            ToastUtils.toast(mContext, getResources().getString(R.string.check_your_net));
            mPowerRefresh.finishLoadMore();
            mPowerRefresh.finishRefresh();
            return false;
        }
        return true;
    }


    @Override
    public void onError(Exception e) {
        // Errors replace the list with an error view only on page 1; later pages keep the rows
        // already loaded. String.valueOf turns a null message into "null".
        if (mPowerRefresh != null && pageNum == 1) {
            mPowerRefresh.showNetError(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Marks the list as having no more data and hides the footer; a layout without refreshLayout
     * or with another footer type throws, and the exception is printed and swallowed.
     */
    protected void openSpringStatus() {
        try {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
            refreshLayout.finishLoadMoreWithNoMoreData();
            ClassicsFooter footer = (ClassicsFooter) refreshLayout.getRefreshFooter();
            footer.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public IPowerRefresh getPowerRefresh() {
        return mPowerRefresh;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_smart_list;
    }
}
