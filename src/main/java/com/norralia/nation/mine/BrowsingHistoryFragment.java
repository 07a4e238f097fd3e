/*
 * Shows pages of article records fetched with RequestHelper.queryArticleLogList, using the
 * inherited pageNum and pageSize and handing each successful page to the inherited doSuccess. A
 * refresh starts as soon as the activity is created.
 */
package com.norralia.nation.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.leifeng2.framework.home.fragment.home2.BaseCateFragment;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class BrowsingHistoryFragment extends BaseCateFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts loading at once, so the list fills without the user pulling to refresh.
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void requestNet() {
        RequestHelper.queryArticleLogList(pageNum, pageSize, new BeanListCallback<ArticleListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ArticleListBean.ListBean> dataList) {
                doSuccess(dataList);
            }
        });
    }
}
