/*
 * Recommended tab: loads pages via articleRecommend, binds rows with the parent, then sets tvTag
 * visibility once more.
 */
package com.norralia.leifeng2.framework.home.fragment.home2;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 推荐
 *
 */
public class RecommendedFragment extends BaseCateFragment {

    @Override
    protected void requestNet() {
        RequestHelper.articleRecommend(pageNum, pageSize, new BeanListCallback<ArticleListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ArticleListBean.ListBean> result) {
                doSuccess(result);
            }
        });


    }

    @Override
    protected void bindView(BaseViewHolder holder, ArticleListBean.ListBean item) {
        super.bindView(holder, item);
        // Same rule as the parent's tag check: pinned ("1"), school or admin shows tvTag, anything
        // else makes it INVISIBLE. Unlike the parent, it runs for every item type, so the
        // STYLE_BIG_IMAGE and STYLE_ONE_SMALL_IMAGE layouts also need a tvTag view.
        if ("1".equals(item.getIs_top()) ||item.getSchool()!=null || item.getAdmin()!=null) {
            holder.getView(R.id.tvTag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvTag).setVisibility(View.INVISIBLE);
        }

    }


}
