/*
 * Builds a paged, pull-to-refresh list on top of a multi-type adapter, so a subclass only supplies
 * requestNet, its item types and bindView. initViewsAndEvents creates the empty mDatas list and an
 * adapter that holds it, then wires the refresh and load-more listeners, which set pageNum and
 * call requestNet. The subclass reports back through doSuccess, which replaces the list on page 1
 * and appends on later pages, or through onError. A static isFirstEnter flag shared by all
 * instances triggers one autoRefresh and is reset in onDestroy. A local "loading_over" broadcast
 * stops the refresh and load-more spinners.
 */
package com.norralia.leifeng2.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.LayoutRes;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.android.lib.util.NetUtil;
import com.android.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.norralia.leifeng2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description：此基类搭建了很方便的列表框架 <br>
 * 你需要做的是实现抽象方法设置请求参数即可
 */
public abstract class LeifengMoreListFragment<T extends MultiItemEntity> extends LeifengFragment {

    /**
     *  第一次进入时为true，首次可见时自动刷新，销毁后重置
     */
    protected static boolean isFirstEnter = true;
    //刷新列表控件
    protected IPowerRefresh mPowerRefresh;
    /**
     * Only page 1 is compared against this size: with 10, a first page of 7 items marks the footer
     * as having no more data.
     */
    protected int pageSize = 10;
    /**
     * Pages count from 1, and page 1 tells doSuccess to replace the list rather than append to it.
     */
    protected int pageNum = 1;
    /*返回的数据集合*/
    public List<T> mDatas;

    /*适配器*/
    public BaseMultiItemQuickAdapter<T, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_smart_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mDatas = new ArrayList<>();
        // The adapter is built on mDatas itself, so doSuccess changes mDatas and then notifies.
        // Its constructor calls addItemTypes, so the subclass's item types are registered at this
        // point.
        mAdapter = new MoreItemAdapter(mDatas);
        mPowerRefresh = $(R.id.YouliListView);
        // The adapter's own load-more is switched off because paging is driven by mPowerRefresh's
        // listener below.
        mAdapter.setEnableLoadMore(false);
        mPowerRefresh.setEnableRefresh(isNeedDownPull());
        mPowerRefresh.setEnableLoadMore(isNeedUpPull());
        mPowerRefresh.setV7RecyclverView(mAdapter, isNeedLine());
        // pageNum is raised before the network check and lowered again when offline, so a failed
        // attempt leaves the page unchanged: page 2 becomes 3 and then 2 again.
        mPowerRefresh.setOnLoadMoreListener(() -> {
            pageNum++;
            if (!checkNet()) {
                pageNum--;
                return;
            }
            requestNet();
        });
        // The reset to page 1 happens only after the network check passes, so an offline pull
        // keeps the current page number.
        mPowerRefresh.setOnRefreshListener(() -> {
            if (!checkNet()) return;
            pageNum = 1;
            requestNet();
        });
        // Calls requestNet without changing pageNum or checking the network.
        mPowerRefresh.setOnRequestListener(() -> requestNet());
        // This receiver is removed again in onDestroy.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("loading_over"));
    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Because the flag is static, only the first instance to become visible auto-refreshes,
        // until some instance is destroyed and resets it.
        if (isFirstEnter) {
            isFirstEnter = false;
            mPowerRefresh.autoRefresh();
        }
        // Whatever the flag's value, a request is made whenever the network is available the first
        // time the fragment becomes visible.
        if (checkNet()) {
            requestNet();
        }
    }

    /**
     * 加载网络数据
     */
    protected abstract void requestNet();

    /**
     * 成功回调
     *
     * @param data
     */
    protected void doSuccess(List<T> data) {
        if (mPowerRefresh != null) mPowerRefresh.hideStatusView();
        // The refresh spinner is stopped whether or not data came back.
        mPowerRefresh.finishRefresh();
        if (data != null && !data.isEmpty()) {
            // A short page ends paging only on page 1. On later pages the footer is marked no-more
            // only when an empty or null page arrives and reaches the else branch.
            if (pageNum == 1 && data.size() < pageSize) {
                mPowerRefresh.finishLoadMoreWithNoMoreData();
            }
            mPowerRefresh.finishLoadMore();
            // Page 1 replaces the old items and later pages are appended after them.
            if (pageNum == 1) mDatas.clear();
            mDatas.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result always marks no more data. On page 1 it also empties the list
            // and shows the no-data view.
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && mPowerRefresh != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mPowerRefresh.showNoData();
            }
        }
    }

    /**
     * 广播接受者  收到 loading_over 广播时结束刷新状态
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on the "loading_over" action it was registered for.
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
        // Resetting the static flag lets the next instance created auto-refresh again.
        isFirstEnter = true;
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    /**
     * 如果网络不可用，显示没有网络
     * 在刷新加载更多处拦截
     */
    protected boolean checkNet() {
        // When offline, the no-network view is shown only on page 1, so a failed load-more keeps
        // the loaded items on screen. Both spinners are stopped and false is returned.
        if (!NetUtil.isNetAvailable(mContext)) {
            if (mPowerRefresh != null && pageNum == 1) {
                mPowerRefresh.showNoNet();
            }
            tip("请检查你的网络");
            mPowerRefresh.finishLoadMore();
            mPowerRefresh.finishRefresh();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same offline handling as checkNet, but the toast text comes from a string resource and the
     * no-network view is never shown.
     */
    protected boolean checkNet2() {
        if (!NetUtil.isNetAvailable(mContext)) {
            ToastUtils.toast(mContext, getResources().getString(R.string.check_your_net));
            mPowerRefresh.finishLoadMore();
            mPowerRefresh.finishRefresh();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 默认不显示分割线
     *
     * @return
     */
    protected boolean isNeedLine() {
        return false;
    }

    /**
     * 是否需要下拉刷新
     *
     * @return
     */
    protected boolean isNeedDownPull() {
        return true;
    }

    /**
     * 是否需要上拉
     *
     * @return
     */
    protected boolean isNeedUpPull() {
        return true;
    }

    /**
     * 显示网络错误
     *
     * @param e
     */
    @Override
    public void onError(Exception e) {
        if (mPowerRefresh != null) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            mPowerRefresh.showNetError(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Runs from the MoreItemAdapter constructor during initViewsAndEvents; implementations
     * register each type through _addItemType.
     */
    protected abstract void addItemTypes(LeifengMoreListFragment<T>.MoreItemAdapter moreItemAdapter);

    protected abstract void bindView(BaseViewHolder helper, T item);

    /**
     * An inner class, so it can call the fragment's addItemTypes and bindView.
     */
    public class MoreItemAdapter extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
        public MoreItemAdapter(List<T> data) {
            super(data);
            addItemTypes(this);//添加条目类型
        }

        /**
         * Exposes the base adapter's addItemType so the fragment's addItemTypes can map a type to
         * its layout.
         */
        public void _addItemType(int type, @LayoutRes int layoutResId) {
            super.addItemType(type, layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // An exception thrown by bindView for one item is printed and swallowed, so binding
            // carries on for the other rows.
            try {
                bindView(helper, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void openSpringStatus() {
        // Finds the refresh layout directly, marks no more data and hides its classic footer. A
        // missing view or a different footer type throws, and that is printed and ignored.
        try {
            SmartRefreshLayout smartRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            ClassicsFooter footer = (ClassicsFooter) smartRefreshLayout.getRefreshFooter();
            footer.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IPowerRefresh getPowerRefresh() {
        return mPowerRefresh;
    }
}
