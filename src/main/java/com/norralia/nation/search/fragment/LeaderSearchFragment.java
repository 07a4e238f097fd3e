/*
 * Search tab built on BaseCateFragment's list. Each page is fetched from articleChiropractor with
 * the activity's current term, using the same call as ChiropractorSearchFragment but with 2 in
 * place of 3. Rows use the base binding with the header area made visible.
 */
package com.norralia.nation.search.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.leifeng2.framework.home.fragment.home2.BaseCateFragment;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class LeaderSearchFragment extends BaseCateFragment implements ISearch {

    private String keywords;

    @Override
    protected void requestNet() {
        keywords = getKeyWords(this);
        // pageNum and pageSize come from the base class, so paging follows its refresh and
        // load-more handling.
        RequestHelper.articleChiropractor(keywords, pageNum, pageSize, 2, new BeanListCallback<ArticleListBean.ListBean>() {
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

    @Override
    protected void bindView(BaseViewHolder helper, ArticleListBean.ListBean bean) {
        super.bindView(helper, bean);
        // The header is shown after the base binding runs, so this visibility wins over whatever
        // the base set.
        helper.getView(R.id.llHeader).setVisibility(View.VISIBLE);
    }
}
