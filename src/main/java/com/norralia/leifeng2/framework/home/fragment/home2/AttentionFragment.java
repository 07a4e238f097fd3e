/*
 * Feed tab that loads followed content through articleFollow and hands each page to the shared
 * doSuccess paging. Unlike its parent, it listens on the event bus: event code 12 reloads the list
 * and returns it to the top.
 */
package com.norralia.leifeng2.framework.home.fragment.home2;

import com.android.lib.BaseApplication;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 正在关注
 *
 */
public class AttentionFragment extends BaseCateFragment {

    @Override
    protected void requestNet() {
        RequestHelper.articleFollow(pageNum, pageSize, new BeanListCallback<ArticleListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ArticleListBean.ListBean> result) {
                doSuccess(result);
            }
        });

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 12) {
            mPowerRefresh.autoRefresh();
            // Posted 500 ms later on the main handler, so the scroll to position 0 runs after
            // autoRefresh has been triggered rather than in the same call.
            BaseApplication.getMainHandler().postDelayed(() -> mPowerRefresh.getRecyclerView().scrollToPosition(0), 500);

        }
    }
}
