/*
 * Video tab: loads pages from articleVideo and passes the wrapped list to doSuccess, with rows
 * rendered by the parent's type branches.
 */
package com.norralia.leifeng2.framework.home.fragment.home2;

import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.nation.net.RequestHelper;

public class VideoListFragment2 extends BaseCateFragment {

    @Override
    protected void requestNet() {
        RequestHelper.articleVideo(pageNum, pageSize, new BeanCallback<ArticleListBean>() {
            @Override
            protected void _onSuccess(ArticleListBean result) {
                // Unwraps the ArticleListBean response with getList().
                doSuccess(result.getList());
            }

        });
    }
}
