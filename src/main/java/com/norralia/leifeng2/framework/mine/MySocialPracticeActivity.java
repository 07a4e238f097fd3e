/*
 * Shows the user's social practice entries as a paged list with pull-to-refresh, built on the
 * inherited list activity. initViewsAndEvents builds the adapter over the shared mData list and
 * wires the refresh, load-more and retry listeners, and each of them leads to requestNet.
 * requestNet asks RequestHelper for page pageNum of size pageSize and passes each page to
 * doSuccess. bindView fills one row and, on tap, opens the detail screen with that row's bean.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.MyPracticeBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class MySocialPracticeActivity extends LeifengListActivity<MyPracticeBean.ListBean> {

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "我的社会实践");
        mData = new ArrayList<>();

        mPowerRefresh = (IPowerRefresh) $(R.id.YouliListView);
        // Exceptions from bindView are caught and printed here, so one malformed item does not
        // stop the list from rendering.
        mAdapter = new BaseQuickAdapter<MyPracticeBean.ListBean, BaseViewHolder>(getItemLayoutId(), mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MyPracticeBean.ListBean listBean) {
                try {
                    bindView(baseViewHolder, listBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Paging is driven by mPowerRefresh's own load-more, so the adapter's load-more is
        // switched off to keep the two from both firing.
        mAdapter.setEnableLoadMore(false);
        mPowerRefresh.setEnableRefresh(isNeedDownPull());
        mPowerRefresh.setEnableLoadMore(isNeedUpPull());
        mPowerRefresh.setV7RecyclverView(mAdapter, isNeedLine());

        // pageNum is raised before the network check and lowered again if the check fails. A
        // load-more tried offline on page 2 therefore stays on page 2 rather than skipping to 3.
        mPowerRefresh.setOnLoadMoreListener(() -> {
            pageNum++;
            if (!checkNet()) {
                pageNum--;
                return;
            }
            requestNet();
        });
        mPowerRefresh.setOnRefreshListener(() -> {
            if (!checkNet()) {
                return;
            }
            // A refresh always restarts paging from page 1, after the network check has passed.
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


        mPowerRefresh.setOnRequestListener(() -> requestNet());


        View inflate = ((View)mPowerRefresh).findViewById(R.id.refreshLayout);
        inflate.setBackgroundColor(Color.rgb(244,247,252));

          mPowerRefresh.getRecyclerView().setBackgroundColor(Color.rgb(244,247,252));

        // The inherited receiver is registered for the local broadcast action "loading_over".
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("loading_over"));

    }

    @Override
    protected void requestNet() {
        RequestHelper.getMyPracticeList( pageNum,pageSize, new BeanCallback<List<MyPracticeBean.ListBean>>() {

            @Override
            protected void _onSuccess(List<MyPracticeBean.ListBean> data) {
                doSuccess(data);
                // A page shorter than pageSize means no rows follow. For example, 7 items with
                // pageSize 10 closes load-more.
                if(data.size()<pageSize){
                    mPowerRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, MyPracticeBean.ListBean item) {
        GlideUtils.load(mContext, item.getCover_image(), (ImageView) baseViewHolder.getView(R.id.imageView));
        baseViewHolder.setText(R.id.tvDay, item.getDay()).setText(R.id.tvMonth, item.getMonth())
                .setText(R.id.tvTitle, item.getTitle());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole item travels to the detail screen as a Serializable under the key
                // "bean".
                bundle.putSerializable("bean", item);
                UIHelper.showSocialPracticeInfoActivity(mContext, bundle );
            }
        });
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_social_practice;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
