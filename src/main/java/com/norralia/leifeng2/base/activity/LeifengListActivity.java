/*
 * Base list screen that loads pages into a pull-to-refresh RecyclerView. Subclasses supply the
 * item layout, bind each item and implement requestNet, then report back through doSuccess or
 * onError. A refresh resets pageNum to 1 and a load-more raises it, and doSuccess uses pageNum ==
 * 1 to choose between replacing and appending mData. checkNet gates each request and ends any
 * running refresh or load-more animation when offline. A local "loading_over" broadcast,
 * registered in initViewsAndEvents and unregistered in onDestroy, lets other code stop those
 * animations.
 */
package com.norralia.leifeng2.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.LayoutRes;
import android.support.v4.content.LocalBroadcastManager;

import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.android.lib.util.NetUtil;
import com.android.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新，上拉加载更多
 */
public abstract class LeifengListActivity<T> extends LeifengActivity {
    protected IPowerRefresh mPowerRefresh;
    protected int pageSize = 10;
    /**
     * One-based page index shared by the refresh and load-more listeners, doSuccess, checkNet and
     * onError; the value 1 marks the first page.
     */
    protected int pageNum = 1;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    public List<T> mData;
    /**
     * Static, so one flag is shared by every instance of every subclass; initViewsAndEvents clears
     * it and any onDestroy sets it back, and autoRefresh runs only while it is true.
     */
    protected static boolean isFirstEnter = true;

    @LayoutRes
    protected abstract int getItemLayoutId();       //列表项布局id

    protected abstract void bindView(BaseViewHolder holder, T data);  //列表项布局

    @Override
    protected int getContentViewId() {
        return R.layout.activity_smart_list;         //整个列表布局
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter is given this list, and doSuccess changes it in place and then calls
        // notifyDataSetChanged.
        mData = new ArrayList<>();
        mPowerRefresh = (IPowerRefresh) $(R.id.YouliListView);
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), mData) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // Exceptions from a subclass's bindView are printed and swallowed, so one bad item
                // does not stop the list from being shown.
                try {
                    bindView(helper, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The adapter's own load-more is switched off; paging is driven by the IPowerRefresh
        // load-more listener below.
        mAdapter.setEnableLoadMore(false);
        mPowerRefresh.setEnableRefresh(isNeedDownPull());//是否允许下拉刷新
        mPowerRefresh.setEnableLoadMore(isNeedUpPull());//是否允许上拉加载更多
        mPowerRefresh.setV7RecyclverView(mAdapter, isNeedLine());
        // pageNum is advanced before checkNet runs, and stepped back when the check fails.
        mPowerRefresh.setOnLoadMoreListener(() -> {
            // Raising it first also means checkNet sees pageNum > 1 during a load-more, so an
            // offline load-more does not show the no-network view. Example: on page 1, pulling up
            // while offline sets pageNum to 2, checkNet fails without showNoNet, and pageNum goes
            // back to 1.
            pageNum++;
            if (!checkNet()) {
                pageNum--;
                return;
            }
            requestNet();
        });
        mPowerRefresh.setOnRefreshListener(() -> {
            if (!checkNet()) return;
            // pageNum is reset only after the network check passes, so a failed refresh keeps the
            // current page for the next load-more.
            pageNum = 1;
            requestNet();
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            mPowerRefresh.autoRefresh();
        }
        if (checkNet()) {
            requestNet();
        }
        // This path calls requestNet with no network check and no change to pageNum.
        mPowerRefresh.setOnRequestListener(() -> requestNet());
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("loading_over"));
    }

    protected boolean isNeedDownPull() {  //是否下拉刷新
        return true;
    }

    protected boolean isNeedUpPull() {   //是否上拉加载更多
        return true;
    }

    protected abstract void requestNet();

    public boolean isHasHeader() {
        return mAdapter.getHeaderViewsCount() != 0;
    }

    /**
     * 数据请求成功
     */
    protected void doSuccess(List<T> data) {
        // A non-empty page ends load-more and is appended, after mData is cleared when pageNum is
        // 1. A null or empty page marks no more data. With pageSize 10, a page of 4 items still
        // leaves load-more open, and paging stops only when the next request returns empty.
        if (mPowerRefresh != null) {
            mPowerRefresh.hideStatusView();
        }
        mPowerRefresh.finishRefresh();
        if (data != null && !data.isEmpty()) {
            mPowerRefresh.finishLoadMore();
            if (data.size() == 0) {
                mPowerRefresh.finishLoadMoreWithNoMoreData();

                return;
            } else {
                if (pageNum == 1) {
                    mData.clear();
                }
                mData.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && mPowerRefresh != null) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                // Header views count as content, so the no-data view appears only when the adapter
                // has no headers either.
                if (!isHasHeader()) {
                    mPowerRefresh.showNoData();
                }
            }
        }
    }

    protected boolean isNeedLine() {        //是否显示分隔线
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the shared static flag lets the next list screen auto-refresh again.
        isFirstEnter = true;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    protected BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("loading_over")) {
                // Ends both refresh and load-more, whichever is running; data and pageNum are not
                // touched.
                if (mPowerRefresh != null) {
                    mPowerRefresh.finishRefresh();
                    mPowerRefresh.finishLoadMore();
                }

            }
        }
    };

    /**
     * Variant of checkNet that shows the check_your_net string resource as a toast and never
     * switches to the no-network view, whatever pageNum is.
     */
    protected boolean checkNet2() {
        if (!NetUtil.isNetAvailable(mContext)) {
            ToastUtils.toast(mContext, getResources().getString(R.string.check_your_net));
            mPowerRefresh.finishLoadMore();
            mPowerRefresh.finishRefresh();
            return false;
        }
        return true;
    }

    protected boolean checkNet() {
        if (!NetUtil.isNetAvailable(mContext)) {

            // The no-network view is shown only on the first page, so items already loaded stay
            // visible when a later page fails.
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




    @Override
    public void onError(Exception e) {
        if (mPowerRefresh != null) {
            // Errors on later pages leave the loaded list in place. String.valueOf turns a null
            // exception message into the text "null".
            if (pageNum == 1) {
                mPowerRefresh.showNetError(String.valueOf(e.getMessage()));
            }
        }
    }
}
