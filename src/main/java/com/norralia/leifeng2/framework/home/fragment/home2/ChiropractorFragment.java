/*
 * Chiropractic tab that fetches pages through articleChiropractor and feeds the returned list to
 * doSuccess. It binds rows with the parent's logic, then always hides the llHeader block, and
 * registers the same seven type layouts the parent does.
 */
package com.norralia.leifeng2.framework.home.fragment.home2;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 正骨
 *
 */
public class ChiropractorFragment extends BaseCateFragment {

    @Override
    protected void requestNet() {
        // Arguments are passed as they stand: null, the current page and size, and 3; the callback
        // delivers a plain list.
        RequestHelper.articleChiropractor(null, pageNum, pageSize, 3, new BeanListCallback<ArticleListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ArticleListBean.ListBean> result) {
                doSuccess(result);
            }
        });

    }

    @Override
    protected void bindView(BaseViewHolder holder, ArticleListBean.ListBean item) {
        super.bindView(holder, item);
        // Runs after super.bindView, so it overrides the type "3" rule there and hides llHeader on
        // every row, which means every registered layout, banners included, must contain an
        // llHeader view.
        holder.getView(R.id.llHeader).setVisibility(View.GONE);
    }

    @Override
    protected void addItemTypes(LeifengMoreListFragment<ArticleListBean.ListBean>.MoreItemAdapter mAdapter) {
        mAdapter._addItemType(STYLE_ONE_IMAGE, R.layout.item_home_list_one_image);
        mAdapter._addItemType(STYLE_THREE_IMAGE, R.layout.item_home_list_three_image);
        mAdapter._addItemType(STYLE_BIG_IMAGE, R.layout.item_home_list_big_image);
        mAdapter._addItemType(STYLE_NO_IMAGE, R.layout.item_home_list_no_image);
        mAdapter._addItemType(STYLE_TWO_IMAGE, R.layout.item_home_list_two_image);
        mAdapter._addItemType(STYLE_VIDEO, R.layout.item_home_list_video);
        mAdapter._addItemType(STYLE_ONE_SMALL_IMAGE, R.layout.item_home_list_small_image);
    }

}
