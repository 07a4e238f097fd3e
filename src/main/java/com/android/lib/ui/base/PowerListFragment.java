/*
 * Lazy-fragment version of the paged list: a subclass supplies the item layout, the row binding
 * and requestNet, which reads pageNum and reports back through doSuccess. initViewsAndEvents only
 * builds the adapter and wires refresh, load-more and retry. The first automatic refresh and the
 * first request wait for onFirstUserVisible. The static isFirstEnter flag is shared by all
 * instances of this class and its subclasses, is separate from the one in PowerListActivity, and
 * is reset in onDestroy.
 */
package com.android.lib.ui.base;

import com.android.lib.R;
import com.android.lib.ui.widget.listview.PowerListView;
import com.android.lib.util.NetUtil;
import com.android.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class PowerListFragment<T> extends BaseLazyFragment {


    protected PowerListView mPowerListView;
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

        //设置适配器
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId(), mDatas) {
            @Override
            protected void convert(BaseViewHolder helper,T t) {
                // A failing bindView is printed and ignored, so the rest of the list still
                // renders.
                try {
                    bindView(helper,t);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        mPowerListView = $(R.id.PowerListView);

        //关闭加载更多ending布局
        mAdapter.setEnableLoadMore(false);

        //设置可否可下拉刷新、上拉加载
        mPowerListView.setEnableRefresh(isNeedDownPull());
        mPowerListView.setEnableLoadMore(isNeedUpPull());

        //设置加载更多
        mPowerListView.setOnLoadMoreListener(() -> {
            // pageNum moves to the next page after the network check, so requestNet reads the
            // page it should fetch.
            if (!checkNet()) {
                mPowerListView.finishLoadMore();
                return;
            }
            pageNum++;
            requestNet();
        });

        //刷新
        mPowerListView.setOnRefreshListener(() -> {
            // The reset happens even when offline, so the next load-more after a failed refresh
            // asks for page 2.
            pageNum = 1;
            if (!checkNet())
                return;
            requestNet();
        });

        mPowerListView.setV7RecyclverView(mAdapter, isNeedLine());

        //重新请求
        mPowerListView.setOnRequestListener(() -> requestNet());
    }

    /***************************************************************************************************************
     *                                                          网络请求
     *******************************************************************************************************************/

    /**
     * 页面第一次显示
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        //自动正在刷新
        if (isFirstEnter) {
            isFirstEnter = false;
            mPowerListView.autoRefresh();
        }

        //加载数据
        if (checkNet())
            requestNet();
    }

    protected void doSuccess(List<T> resultList) {

        if(mPowerListView != null){
            mPowerListView.hideStatusView();
        }

        mPowerListView.finishRefresh();

        if (resultList !=null && !resultList.isEmpty()) {

            // Worked case with pageSize 10: if page 1 returns 7 items, load-more is marked as
            // having no more data and the list is replaced; if page 3 returns 10 items, they are
            // appended. Short pages after page 1 are not checked.
            if (pageNum == 1 && resultList.size() < pageSize)
                mPowerListView.finishLoadMoreWithNoMoreData();

            mPowerListView.finishLoadMore();

            if (pageNum == 1)
                mDatas.clear();

            mDatas.addAll(resultList);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result stops load-more; only on page 1 is the list cleared and the
            // no-data view shown.
            mPowerListView.finishLoadMoreWithNoMoreData();

            if (pageNum == 1 && mPowerListView != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mPowerListView.showNoData();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirstEnter = true;
    }

    /**
     * 是否需要线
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
     * 检测网络, 没有网络时显示无网络视图
     *
     * @return true 有网络, false 没有
     */
    protected boolean checkNet() {

        // When offline this shows the no-net view but leaves the indicators alone; the load-more
        // listener stops its own indicator after this returns false.
        if (!NetUtil.isNetAvailable(mContext)) {

            if (mPowerListView != null) {
                mPowerListView.showNoNet();
            }
            return false;
        }

        return true;
    }


    /**
     * Offline variant that shows a toast instead of the no-net view and stops both the load-more
     * and refresh indicators.
     */
    protected boolean checkNet2(){
        if (!NetUtil.isNetAvailable(mContext)) {
            ToastUtils.toast(mContext,getResources().getString(R.string.check_your_net));
            mPowerListView.finishLoadMore();
            mPowerListView.finishRefresh();
            return false;
        }

        return true;
    }
}
