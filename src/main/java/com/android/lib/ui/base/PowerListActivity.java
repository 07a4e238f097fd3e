/*
 * Paged list screen: a subclass supplies the item layout, the row binding and requestNet, and
 * requestNet is expected to read pageNum and pass its results to doSuccess. Pull-to-refresh resets
 * pageNum to 1 and load-more increments it, each guarded by a network check. doSuccess replaces
 * the list on page 1 and appends to it on later pages. isFirstEnter is static, so every instance
 * and subclass shares one flag, and onDestroy sets it back.
 */
package com.android.lib.ui.base;

import com.android.lib.R;
import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.android.lib.util.NetUtil;
import com.android.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class PowerListActivity<T> extends BaseActivity {

    protected IPowerRefresh mPowerRefresh;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    protected List<T> mDatas;

    protected int pageSize = 10;
    protected int pageNum = 1;
    protected static boolean isFirstEnter = true;

    protected abstract int getItemLayoutId();
    protected abstract void bindView(BaseViewHolder holder, T obj);
    protected abstract void requestNet();



    @Override
    protected int getContentViewId() {
        return R.layout.activity_power_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mDatas = new ArrayList<>();

        mPowerRefresh = $(R.id.PowerListView);

        //设置适配器
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, T t) {
                // An exception from bindView is printed and swallowed, so one bad item leaves its
                // row partly bound instead of crashing the list.
                try {
                    bindView(helper,t);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        //关闭加载更多ending布局
        mAdapter.setEnableLoadMore(false);

        //设置可否可下拉刷新、上拉加载
        mPowerRefresh.setEnableRefresh(isNeedDownPull());
        mPowerRefresh.setEnableLoadMore(isNeedUpPull());
        mPowerRefresh.setAdapter(mAdapter);

        //设置加载更多
        mPowerRefresh.setOnLoadMoreListener(() -> {
            if (!checkNet()) {
                mPowerRefresh.finishLoadMore();
                return;
            }
            // The network check comes before the increment, so an offline attempt leaves pageNum
            // on the current page.
            pageNum++;
            requestNet();
        });

        //刷新
        mPowerRefresh.setOnRefreshListener(() -> {
            // pageNum is reset before the network check, so even after an offline refresh the next
            // load-more asks for page 2.
            pageNum = 1;
            if (!checkNet())
                return;
            requestNet();
        });

        mPowerRefresh.setV7RecyclverView(mAdapter, isNeedLine());

        //自动正在刷新
        if (isFirstEnter) {
            isFirstEnter = false;
            mPowerRefresh.autoRefresh();
        }

        //加载数据
        if (checkNet()) {
            requestNet();
        }

        //重新请求
        mPowerRefresh.setOnRequestListener(() -> requestNet());
    }


    /**
     * 处理数据
     * @param resultList
     */
    protected void doSuccess(List<T> resultList) {

        if(mPowerRefresh != null){
            mPowerRefresh.hideStatusView();
        }

        mPowerRefresh.finishRefresh();

        if (resultList !=null && !resultList.isEmpty()) {

            // Only page 1 is checked for a short result: with pageSize 10, a first page of 7 items
            // marks no more data, while a later page of 4 items does not.
            if (pageNum == 1 && resultList.size() < pageSize)
                mPowerRefresh.finishLoadMoreWithNoMoreData();

            mPowerRefresh.finishLoadMore();

            if (pageNum == 1)
                mDatas.clear();

            mDatas.addAll(resultList);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result ends load-more. On page 1 it also empties the list and shows
            // the no-data view; on later pages the items already loaded stay.
            mPowerRefresh.finishLoadMoreWithNoMoreData();

            if (pageNum == 1 && mPowerRefresh != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mPowerRefresh.showNoData();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirstEnter = true;
    }


    protected boolean isNeedLine() {
        return false;
    }

    /**
     * 是否需要下拉刷新
     */
    protected boolean isNeedDownPull() {
        return true;
    }

    /**
     * 是否需要上拉加载更多
     */
    protected boolean isNeedUpPull() {
        return true;
    }




    /**
     * Unlike checkNet, this reports a missing network with a toast instead of the no-net view, and
     * stops both the load-more and refresh indicators.
     */
    protected boolean checkNet2(){
        if (!NetUtil.isNetAvailable(mContext)) {
            ToastUtils.toast(mContext,getResources().getString(R.string.check_your_net));
            mPowerRefresh.finishLoadMore();
            mPowerRefresh.finishRefresh();
            return false;
        }

        return true;
    }

    /**
     * 检测网络, 没有网络时显示无网络视图
     *
     * @return true 有网络, false 没有
     */
    protected boolean checkNet() {

        if (!NetUtil.isNetAvailable(mContext)) {

            if (mPowerRefresh != null) {
                mPowerRefresh.showNoNet();
            }
            return false;
        }

        return true;
    }
}
