/*
 * Search tab that lists articles from articleChiropractor. The tab refreshes the first time it
 * becomes visible. Each request records the activity's current term, and getKeyWords reports it
 * back so SearchActivity can tell whether the tab is stale. Rows show the first image, the title,
 * the author and the read count, and open the article on tap.
 */
package com.norralia.nation.search.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.R;
import com.android.lib.sdk.image.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class ChiropractorSearchFragment extends LeifengListFragment<ArticleListBean.ListBean> implements ISearch {

    private String keywords;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The inherited top area is hidden and the list background set to white.
        top.setVisibility(View.GONE);
        mPowerRefresh.getRecyclerView().setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Refreshing on first visibility loads data as soon as the tab is first shown, even if the
        // pager never calls search for it.
        mPowerRefresh.autoRefresh();
    }


    @Override
    protected int getItemLayoutId() {
        return com.norralia.leifeng2.R.layout.item_list_chiopactor_search2;
    }

    @Override
    protected void requestNet() {
        keywords = getKeyWords(this);
        // Uses the base class's current page number and page size. The 3 here is where
        // LeaderSearchFragment passes 2 to the same call.
        RequestHelper.articleChiropractor(keywords, pageNum, pageSize, 3, new BeanListCallback<ArticleListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ArticleListBean.ListBean> datas) {
                doSuccess(datas);
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, ArticleListBean.ListBean item) {
        ImageView imgView = helper.getView(R.id.imgView);
        TextView tvTitle = helper.getView(com.norralia.leifeng2.R.id.tvTitle);
        TextView tvZan = helper.getView(com.norralia.leifeng2.R.id.tvZan);
        // Only the first image is loaded, and only when the list has at least one entry.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            GlideUtils.load(mContext, item.getImages().get(0), imgView);
        }
        tvTitle.setText(item.getTitle());
        // With no user, the text starts with an empty name, giving for example " 阅读 12".
        tvZan.setText((item.getUser() == null ? "" : item.getUser().getNickname()) + " 阅读 " + item.getPost_num());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), 1);
            }
        });
    }

    @Override
    public String getKeyWords() {
        return keywords;
    }
}
