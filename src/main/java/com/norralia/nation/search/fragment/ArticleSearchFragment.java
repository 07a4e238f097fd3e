/*
 * Article search tab. Each request records the activity's current term and sends it to
 * queryArticle without a page number, then passes the results to the base class. getKeyWords
 * reports the recorded term, which is null before the first request.
 */
package com.norralia.nation.search.fragment;

import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.leifeng2.framework.home.fragment.home2.BaseCateFragment;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class ArticleSearchFragment extends BaseCateFragment implements ISearch {

    private String keywords;

    @Override
    protected void requestNet() {
        keywords = getKeyWords(this);
        RequestHelper.queryArticle(keywords, new BeanListCallback<ArticleListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ArticleListBean.ListBean> datas) {
                doSuccess(datas);
            }
        });
    }

    @Override
    public String getKeyWords() {
        return keywords;
    }

}
