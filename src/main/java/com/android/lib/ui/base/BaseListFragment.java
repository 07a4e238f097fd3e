/*
 * Paged list fragment built on BaseLazyFragment, mirroring BaseListActivity. initViewsAndEvents
 * finds the RecyclerView and SwipeRefreshLayout in fragment_base_list, builds an adapter over
 * mDatas, and wires refresh and load-more to requestNet. The first request waits for
 * onFirstUserVisible instead of running during setup. Subclasses fetch the page named by pageNum
 * in requestNet and pass the rows to doSuccess, which replaces the rows on page 1 and appends them
 * on later pages.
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
 * description: 列表Fragment基类，这里传入RecyclerView的类型数据个类型，在requestNet中去请求网络并调用doSuccess(list)将数据传递给适配器
 */

public abstract class BaseListFragment<T> extends BaseLazyFragment {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built over mDatas, which doSuccess edits in place before notifying, so the list reference
     * must stay the same.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    protected List<T> mDatas;
    protected int pageSize = 10;
    /**
     * A 1-based page counter: refresh sets it to 1 and load-more increments it before requestNet.
     */
    protected int pageNum = 1;

    @Override
    protected void initViewsAndEvents() {
        // The lookups search the fragment's root view, so the ids must be inside
        // fragment_base_list or an overriding layout.
        mRecyclerView = $(R.id.recyclerView);
        mSwipeRefreshLayout = $(R.id.swipe);
        mDatas = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                bindView(helper, item);
            }
        };
        mSwipeRefreshLayout.setEnabled(isNeedDownPull());
        mAdapter.setEnableLoadMore(isNeedUpPull());
        // Incremented before the request, so requestNet fetches the next page; for example, 1
        // becomes 2.
        mAdapter.setOnLoadMoreListener(() -> {
            pageNum++;
            requestNet();
        }, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The reset to 1 makes doSuccess replace the existing rows.
            pageNum = 1;
            requestNet();
        });
        setV7RecyclverView(mRecyclerView, mAdapter, isNeedLine());
        // No request is made here; the first request comes from onFirstUserVisible.
        setRefresh(mSwipeRefreshLayout);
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
        return R.layout.fragment_base_list;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first page loads only when this callback fires. The spinner set in setRefresh is
        // cleared by its timer or by doSuccess, whichever runs first.
        requestNet();
    }

    protected void doSuccess(List<T> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty page ends load-more; on page 1 it also clears the old rows.
        if (null == list || list.isEmpty()) {
            if (pageNum == 1) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.loadMoreEnd();
            return;
        }
        // Example: page 3 with 4 rows marks the load as complete and appends the rows after the
        // earlier ones.
        mAdapter.loadMoreComplete();
        if (pageNum == 1) {
            mDatas.clear();
        }
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置刷新样式
     *
     */
    protected void setRefresh(final SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
            // The spinner shows at setup and the delayed task hides it after 2000 ms, even if no
            // request has finished by then.
            swipeRefreshLayout.setRefreshing(true);
            BaseApplication.getMainHandler().postDelayed(() ->
                    swipeRefreshLayout.setRefreshing(false), 2 * 1000);
        }
    }

    /**
     * 加载RecyclerView列表
     *
     * @param recyclerView r控件
     * @param adapter      适配器
     * @param isNeedDecor   true需要允许制作线，false不需要
     */
    public void setV7RecyclverView(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean isNeedDecor) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (isNeedDecor) {
            //最后一个参数，水平为0，垂直为1
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
    }
}
