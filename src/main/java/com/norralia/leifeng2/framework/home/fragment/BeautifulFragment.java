/*
 * Shows a paged list of articles in which each row uses one of three layouts, chosen by the item's
 * type code. addItemTypes maps each type code to a layout, and bindView fills the views that
 * layout holds. The first time the fragment becomes visible, it starts the refresh control.
 * requestNet then fetches page pageNum of size pageSize and hands the list to doSuccess.
 */
package com.norralia.leifeng2.framework.home.fragment;

import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.BeautifulListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 我的美文列表
 */
public class BeautifulFragment extends LeifengMoreListFragment<BeautifulListBean.ListBean> {
    /**
     * Type codes that match getItemType() values. addItemTypes maps each one to its row layout.
     */
    private static final int BEAUTIFUL_BIG = 1;
    private static final int BEAUTIFUL_SMALL = 2;
    private static final int BEAUTIFUL_THREE = 3;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Hides the view with id top from the inherited root layout, so only the list shows.
        mRootView.findViewById(R.id.top).setVisibility(View.GONE);
    }

    @Override
    protected void bindView(BaseViewHolder helper, BeautifulListBean.ListBean itemData) {
        // Concatenating with "" turns a null title, time or hit count into the text "null" rather
        // than throwing.
        helper.setText(R.id.tvContent, itemData.getTitle() + "")
                .setText(R.id.tvTeacher, "指导老师：" + itemData.getAdviser())
                .setText(R.id.tvAuthor, "作者：" + itemData.getAuthor()).setText(R.id.tvTime, itemData.getCreated_at() + "")
                .setText(R.id.tvEyes, itemData.getHits() + "");
        switch (itemData.getItemType()) {
            // The big and small layouts both show only the cover image, in imgBig.
            case BEAUTIFUL_BIG:
            case BEAUTIFUL_SMALL:
                Imageloader.load2(mContext, itemData.getCover_image(), ((ImageView) helper.getView(R.id.imgBig)));
                break;
            case BEAUTIFUL_THREE:
                // This layout needs at least three entries in main_image's image list. Index 0, 1
                // and 2 go to imgOne, imgTwo and imgThree in that order, and any extra images are
                // not shown.
                List<String> list = itemData.getMain_image().getImages();
                Imageloader.load2(mContext, list.get(0), ((ImageView) helper.getView(R.id.imgOne)));
                Imageloader.load2(mContext, list.get(1), ((ImageView) helper.getView(R.id.imgTwo)));
                Imageloader.load2(mContext, list.get(2), ((ImageView) helper.getView(R.id.imgThree)));
                break;
        }
        // Tapping a row opens the article by id and title, always with the fixed last argument 2.
        helper.itemView.setOnClickListener(v -> UIHelper.showArticleInfoActivity(mContext, itemData.getArticle_id(), itemData.getTitle(), 2));

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void requestNet() {
        // The third argument is always an empty string, so every page uses the same filter value.
        RequestHelper.getBellesLettresList(pageNum, pageSize, "", new BeanCallback<BeautifulListBean>() {
            @Override
            protected void _onSuccess(BeautifulListBean bean) {
                doSuccess(bean.getList());
            }
        });
    }

    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        adapter._addItemType(BEAUTIFUL_BIG, R.layout.list_beatuful_big);
        adapter._addItemType(BEAUTIFUL_SMALL, R.layout.list_beatuful_small);
        adapter._addItemType(BEAUTIFUL_THREE, R.layout.list_beatuful_three);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
