/*
 * Story tab that asks articlePainting for category "2" and passes the list inside the returned
 * wrapper to doSuccess.
 */
package com.norralia.leifeng2.framework.home.fragment.home2;

import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.nation.net.RequestHelper;

/**
 * 故事
 *
 */
public class StoryFragment extends BaseCateFragment {

    @Override
    protected void requestNet() {

        RequestHelper.articlePainting(pageNum,pageSize,String.valueOf(2)
                , new BeanCallback<ArticleListBean>() {
            @Override
            protected void _onSuccess(ArticleListBean result) {
                // The response is an ArticleListBean wrapper, unwrapped with getList().
                doSuccess(result.getList());
            }
        });
    }
}
