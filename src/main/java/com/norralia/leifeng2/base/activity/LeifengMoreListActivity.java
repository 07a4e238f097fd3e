/*
 * Paged pull-to-refresh list like LeifengListActivity, except that items implement MultiItemEntity
 * so each row picks its layout from its item type. Subclasses register type-to-layout pairs in
 * addItemTypes through MoreItemAdapter._addItemType, bind rows in bindView and load data in
 * requestNet, then report back through doSuccess or onError. A refresh sets pageNum to 1 and a
 * load-more raises it; doSuccess replaces the rows on page 1 and appends otherwise. A
 * "loading_over" local broadcast stops the refresh and load-more animations.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norralia.leifeng2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项可以多种布局
 */
public abstract class LeifengMoreListActivity<T extends MultiItemEntity> extends LeifengActivity {

    protected IPowerRefresh mPowerRefresh;
    protected int pageSize = 10;
    protected int pageNum = 1;
    protected List<T> mDatas;
    protected BaseMultiItemQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * Static and reset in onDestroy, but initViewsAndEvents here neither reads nor clears it, so
     * this class starts no auto refresh.
     */
    protected static boolean isFirstEnter = true;
    protected boolean isNeedDownPull() {  //是否需要下拉刷新
        return true;
    }

    protected boolean isNeedUpPull() {   //上拉加载更多
        return true;
    }

    protected boolean isNeedLine() {  //是否显示列表的分隔线
        return false;
    }

    protected abstract void addItemTypes(MoreItemAdapter adapter);  //添加不同的item

    protected abstract void bindView(BaseViewHolder holder, T data);  //布局绑定数据

    protected abstract void requestNet();  //请求数据

    protected void  doSuccess(List<T> data) {
        if (mPowerRefresh != null) {
            mPowerRefresh.hideStatusView();
        }
        mPowerRefresh.finishRefresh();
        if (data != null && !data.isEmpty()) {
            // A first page shorter than pageSize marks no more data at once. Example: pageSize 10
            // and 6 items on page 1 closes paging. Short later pages do not, so paging past page 1
            // ends only when a request returns null or empty.
            if (pageNum == 1) {
                if (data.size() < pageSize ) {
                    mPowerRefresh.finishLoadMoreWithNoMoreData();
                }
            }
            mPowerRefresh.finishLoadMore();
            if (pageNum == 1) {
                mDatas.clear();
            }
            mDatas.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result always ends paging; on page 1 it also clears the old rows and
            // shows the no-data view, with no header check here.
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && mPowerRefresh != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            mPowerRefresh.showNoData();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_smart_list;         //整个列表布局
    }

    @Override
    protected void initViewsAndEvents() {
        // initViewsAndEvents makes no request itself; loading starts through the listeners below.
        mDatas = new ArrayList<>();

        // MoreItemAdapter's constructor calls addItemTypes on itself before mPowerRefresh is
        // looked up, so mPowerRefresh is still null inside addItemTypes.
        mAdapter = new MoreItemAdapter(mDatas);

        mPowerRefresh = (IPowerRefresh) $(R.id.YouliListView);
        mAdapter.setEnableLoadMore(false);
        mPowerRefresh.setEnableRefresh(isNeedDownPull());//是否允许下拉刷新
        mPowerRefresh.setEnableLoadMore(isNeedUpPull());//是否允许上拉加载更多
        mPowerRefresh.setV7RecyclverView(mAdapter, isNeedLine());
        mPowerRefresh.setOnLoadMoreListener(() -> {
            // Raised before checkNet so that an offline load-more is not treated as page 1 (no
            // no-network view); it is rolled back when the check fails.
            pageNum++;
            if (!checkNet()) {
                pageNum--;
                return;
            }
            requestNet();
        });
        mPowerRefresh.setOnRefreshListener(() -> {
            // pageNum changes only after the network check passes.
            if (!checkNet()) return;
            pageNum = 1;
            requestNet();
        });

        // Unlike a refresh, this path skips the network check and leaves pageNum as it is.
        mPowerRefresh.setOnRequestListener(() -> requestNet());

        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("loading_over"));
    }

    /**
     * Registered and unregistered through mContext. It ends refresh and load-more when
     * "loading_over" arrives and leaves data and pageNum untouched.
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
        isFirstEnter = true;
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    protected boolean checkNet() {
        if (!NetUtil.isNetAvailable(mContext)) {
            // The no-network view appears only on page 1; a failed load-more keeps the loaded rows
            // and only shows the tip.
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

    /**
     * Same check, but it shows the check_your_net string resource as a toast and never switches to
     * the no-network view.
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

    public class MoreItemAdapter extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
        public MoreItemAdapter(List<T> data) {
            super(data);
            addItemTypes(this);
        }

        /**
         * Public wrapper around the adapter's addItemType, so the activity's addItemTypes can
         * register each type with its layout.
         */
        public void _addItemType(int type, @LayoutRes int layoutResId) {
            addItemType(type, layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Bind errors are printed and swallowed, one row at a time.
            try {
                bindView(helper, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(Exception e) {
        // Unlike checkNet, this shows the error view whatever pageNum is, even during a load-more;
        // a null message becomes the text "null".
        if (mPowerRefresh != null) {
                mPowerRefresh.showNetError(String.valueOf(e.getMessage()));
        }
    }
}
