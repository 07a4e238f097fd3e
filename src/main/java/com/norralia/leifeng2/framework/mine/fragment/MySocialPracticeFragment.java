/*
 * Shows the user's practice entries as a paged, pull-to-refresh list that can be filtered by the
 * search keyword from its host. Pull-down resets pageNum to 1, pull-up advances it, and both go
 * through requestNet, which hands each page to doSuccess. A local "loading_over" broadcast stops
 * both loading spinners. An event with code 13 sets isShow, and the next onResume then scrolls to
 * the top and shows a tip dialog placed at the first row's imgFlag.
 */
package com.norralia.leifeng2.framework.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.MyPracticeBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.norralia.nation.search.fragment.ISearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社会实践
 */
public class MySocialPracticeFragment extends LeifengListFragment<MyPracticeBean.ListBean> implements ISearch {
    /**
     * Read from the search host at the start of each requestNet and returned by getKeyWords().
     */
    private String keywords;// 搜索词
    /**
     * Set by event code 13 and cleared by executeTipBiz, so each such event shows the tip at most
     * once.
     */
    private boolean isShow;

    @Override
    protected void initViewsAndEvents() {
        mRootView.findViewById(R.id.top).setVisibility(View.GONE);

        mData = new ArrayList<>();
        mPowerRefresh = (IPowerRefresh) $(R.id.YouliListView);
        // bindView runs inside try/catch, so an exception in one row is printed and that row may
        // stay partly bound while the list keeps working.
        mAdapter = new BaseQuickAdapter<MyPracticeBean.ListBean, BaseViewHolder>(getItemLayoutId(), mData) {
            @Override
            protected void convert(BaseViewHolder helper, MyPracticeBean.ListBean mBean) {
                try {
                    bindView(helper, mBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The adapter's own load-more is off, so paging comes only from the mPowerRefresh
        // listeners below.
        mAdapter.setEnableLoadMore(false);

        mPowerRefresh.setEnableRefresh(isNeedDownPull());
        mPowerRefresh.setEnableLoadMore(isNeedUpPull());

        mPowerRefresh.setV7RecyclverView(mAdapter, isNeedLine());

        // With no network, pageNum is not advanced. Otherwise page 1 becomes 2 before the request.
        mPowerRefresh.setOnLoadMoreListener(() -> {
            if (!checkNet())
                return;
            pageNum++;
            requestNet();
        });
        mPowerRefresh.setOnRefreshListener(() -> {
            if (!checkNet())
                return;
            pageNum = 1;
            requestNet();
        });
        // This path requests again with the current pageNum unchanged.
        mPowerRefresh.setOnRequestListener(this::requestNet);
        ((View) mPowerRefresh).findViewById(R.id.refreshLayout).setBackgroundColor(Color.rgb(244, 247, 252));
        mPowerRefresh.getRecyclerView().setBackgroundColor(Color.rgb(244, 247, 252));

        // Registered here and unregistered in onDestroy. The action must match the one checked in
        // onReceive.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("loading_over"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first data load waits until the fragment is first shown to the user.
        mPowerRefresh.autoRefresh();
    }

    protected BroadcastReceiver receiver = new BroadcastReceiver() {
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
    protected void bindView(BaseViewHolder helper, MyPracticeBean.ListBean item) {
        GlideUtils.load(mContext, item.getCover_image(), (ImageView) helper.getView(R.id.imageView));
        // Parts are not zero-padded: year 2021, month 3 and day 5 give "2021-3-5".
        helper.setText(R.id.tvTime, (item.getYear() + "-" + item.getMonth() + "-" + item.getDay()))
                .setText(R.id.tvTitle, (item.getTitle()));
        // The flag shows only for status 2, and executeTipBiz later measures this same view.
        helper.setVisible(R.id.imgFlag, item.getStatus() == 2);
        // The listener is reset on every bind, so a recycled row opens the item it currently
        // shows, passed as "bean".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                UIHelper.showSocialPracticeInfoActivity(mContext, bundle);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_social_practice_2;
    }

    @Override
    public void onResume() {
        super.onResume();
        executeTipBiz();
    }

    @Override
    public String getKeyWords() {
        return keywords;
    }

    @Override
    protected void requestNet() {
        keywords = getKeyWords(this);
        RequestHelper.getPracticeList(keywords, pageNum, pageSize, new BeanListCallback<MyPracticeBean.ListBean>() {
            @Override
            protected void _onSuccess(List<MyPracticeBean.ListBean> data) {
                doSuccess(data);
                // A short page ends paging. With pageSize 10, a page of 7 (or 0) items turns off
                // further load-more.
                if (data.size() < pageSize) {
                    mPowerRefresh.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventComming(EventCenter center) {
        if (center.getEventCode() == 13) {
            isShow = true;
        }
    }

    private void executeTipBiz() {
        if (isShow) {
            // Scrolling to the top makes child 0 the first item, whose flag position places the
            // dialog.
            mPowerRefresh.getRecyclerView().scrollToPosition(0);
            // If no data is loaded yet, the lookup waits 2000 ms. Otherwise it runs on the next
            // main-loop turn.
            App.getMainHandler().postDelayed(() -> {
                View itemView = mPowerRefresh.getRecyclerView().getChildAt(0);
                // If no row is laid out, nothing is shown, and because isShow is already cleared
                // the tip is not retried.
                if (itemView == null) {
                    return;
                }
                ImageView imgView = (ImageView) itemView.findViewById(R.id.imgFlag);
                int[] location = new int[2];
                imgView.getLocationOnScreen(location);
                new XXDialog(mContext, R.layout.dialog_first_social_tip) {
                    @Override
                    public void convert(DialogViewHolder holder) {
                        View view = holder.getView(R.id.imgView);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        // Aligns the dialog image with the flag. A flag at screen y 600 px, a 60
                        // px status bar and 12 dp = 36 px (density 3) give 504.
                        params.topMargin = location[1] - ScreenUtils.getStatusBarHeight(MySocialPracticeFragment.this.mContext) - DensityUtils.dpToPx(12);
                        view.setLayoutParams(params);
                        holder.setOnClick(R.id.tvConfirm, v -> dismiss());
                    }
                }.backgroundLight(0.4f).setWidthAndHeight(-1, ScreenUtils.getScreenHeight2(mContext)).setCancelAble(false).showDialog();

            }, mData.isEmpty() ? 2000 : 0);
            // Cleared at once, before the delayed lookup runs, so repeated resumes do not queue
            // more dialogs.
            isShow = false;
        }
    }
}
