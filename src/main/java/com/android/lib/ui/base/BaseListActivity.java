/*
 * Generic paged list screen built on BaseActivity. initViewsAndEvents finds the RecyclerView and
 * SwipeRefreshLayout in activity_base_list and builds an adapter over mDatas that hands each row
 * to bindView. It wires pull-to-refresh and load-more to requestNet and then makes the first
 * request. Refresh resets pageNum to 1 and load-more increments it. The subclass's requestNet
 * fetches that page and passes the rows to doSuccess, which replaces the list on page 1 and
 * appends otherwise.
 */
package com.android.lib.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.lib.BaseApplication;
import com.android.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 列表基类，这里传入RecyclerView的类型数据个类型，在requestNet中去请求网络并调用doSuccess(list)将数据传递给适配器
 */

public abstract class BaseListActivity<T> extends BaseActivity {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built over mDatas, the same list doSuccess edits in place before notifyDataSetChanged, so
     * mDatas must not be reassigned.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    protected List<T> mDatas;
    protected int pageSize = 10;
    /**
     * A 1-based page number that requestNet reads to know which page to fetch.
     */
    protected int pageNum = 1;

    @Override
    protected void initViewsAndEvents() {
        // The ids come from activity_base_list unless getContentViewId is overridden with a layout
        // that has the same ids.
        mRecyclerView = $(R.id.recyclerView);
        mSwipeRefreshLayout = $(R.id.swipe);
        mDatas = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                bindView(holder, item);
            }
        };
        // Both hooks are read once, here; overriding them changes the behaviour only from the
        // start.
        mSwipeRefreshLayout.setEnabled(isNeedDownPull());
        mAdapter.setEnableLoadMore(isNeedUpPull());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment comes before the request, so requestNet sees the next page.
                // Example: after page 1 loads, a scroll to the end requests page 2.
                pageNum++;
                requestNet();
            }
        }, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset to 1 makes doSuccess clear the old rows before adding the fresh page.
                pageNum = 1;
                requestNet();
            }
        });
        setV7RecyclverView(mRecyclerView, mAdapter, isNeedLine());
        setRefresh(mSwipeRefreshLayout);
        // The first request runs during onCreate with pageNum 1.
        requestNet();
    }

    //请求网络数据
    protected abstract void requestNet();

    //绑定条目
    protected abstract void bindView(BaseViewHolder helper, T list);

    //条目布局
    protected abstract int getItemLayoutId();

    //是否需要下拉刷新
    protected boolean isNeedDownPull() {
        return true;
    }

    //是否需要上拉加载
    protected boolean isNeedUpPull() {
        return false;
    }

    //是否需要线
    protected boolean isNeedLine() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_list;
    }

    protected void doSuccess(List<T> list) {
        // A null or empty page ends load-more; on page 1 it also clears the old rows.
        // pageNum also keeps its incremented value.
        mSwipeRefreshLayout.setRefreshing(false);
        if (null == list || list.isEmpty()) {
            if (pageNum == 1) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.loadMoreEnd();
            return;
        }
        // Example: page 2 with 10 rows marks the load as complete, keeps the page 1 rows, and
        // appends the 10 new ones.
        mAdapter.loadMoreComplete();
        if (pageNum == 1) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置刷新样式
     */
    protected void setRefresh(final SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            // The spinner uses main_color.
            swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
            // The initial spinner is cleared by a 2000 ms timer; doSuccess also clears it.
            swipeRefreshLayout.setRefreshing(true);
            BaseApplication.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 2 * 1000);
        }
    }

    /**
     * 加载列表
     *
     * @param recyclerView r控件
     * @param adapter      适配器
     * @param isNeedDecor  true需要允许制作线，false不需要
     */
    public void setV7RecyclverView(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean isNeedDecor) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size is declared, so adapter changes do not make the RecyclerView re-measure
        // itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (isNeedDecor) {
            //最后一个参数，水平为0，垂直为1
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
    }
}
