/*
 * Each requestNet call reads the current keywords and keeps them for getKeyWords. It then asks
 * articleChiropractor for the base class's pageNum and pageSize page and passes the returned list
 * to doSuccess.
 */
package com.norralia.nation.search.fragment;

import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.leifeng2.framework.home.fragment.home2.BaseCateFragment;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 建设者（精神篇章）：articleChiropractor 分类 4，引领者为 2，脊梁者为 3。
 * 在首页时没有搜索词，列出整个分类。
 */
public class SpiritSearchFragment extends BaseCateFragment implements ISearch {

    /**
     * The keywords of the last request, so getKeyWords reports what the shown list was searched
     * with.
     */
    private String keywords;

    @Override
    protected void requestNet() {
        keywords = getKeyWords(this);
        RequestHelper.articleChiropractor(keywords, pageNum, pageSize, 4, new BeanListCallback<ArticleListBean.ListBean>() {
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
