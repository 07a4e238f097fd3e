/*
 * Searches articles by keyword and shows the results in a paged list. The editor action listener
 * trims the input, resets paging to page 1, clears mDatas and calls searchArcticleFromServer.
 * Later pages go through requestNet with the stored keyWords. Both paths pass their results to the
 * inherited doSuccess. bindView chooses which images to load and which layout to use based on each
 * item's style code.
 */
package com.norralia.leifeng2.framework.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.ui.widget.EditTextWithDelete;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengMoreListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.DiscoverListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class SearchArticleActivity extends LeifengMoreListActivity<DiscoverListBean.ListBean> {
    /**
     * Each style code equals the number of images its layout shows, and bindView reads that many
     * entries from getImages.
     */
    public static final int STYLE_NO_IMAGE = 0;
    public static final int STYLE_ONE_IMAGE = 1;
    public static final int STYLE_TWO_IMAGE = 2;
    public static final int STYLE_THREE_IMAGE = 3;
    @BindView(R.id.editSearch)
    EditTextWithDelete editSearch;
    private String keyWords;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Search is started by the keyboard's send action or the enter key
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // For IME actions the KeyEvent can be null, so it is checked before its key code is
            // read.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // The check runs on trimmed text, so input of only spaces prompts instead of
                // searching.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "输入您要搜索的文章");
                    return true;
                }
                keyWords = editSearch.getText().toString().trim();
                // Paging is reset and the list cleared before the request, so the new results
                // replace the old ones rather than being appended.
                pageNum = 1;
                mDatas.clear();
                searchArcticleFromServer(keyWords);
                hideKeyBroad();
                return true;
            }
            // Returning false leaves any other editor action to the default handling.
            return false;
        });
        tvCancel.setOnClickListener(v -> finish());
    }

    /**
     * This differs from requestNet only in showing the no-results message on an empty list. An
     * explicit search shows that message; paging and refresh do not.
     */
    private void searchArcticleFromServer(String keyWords) {
        RequestHelper.articleSearch(pageNum, pageSize, "" + keyWords, new BeanCallback<DiscoverListBean>(this) {
            @Override
            protected void _onSuccess(DiscoverListBean discoverListBean) {
                doSuccess(discoverListBean.getList());
                if (discoverListBean.getList().isEmpty())
                    mPowerRefresh.showNoData("没有搜索到您想找的文章~");
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                // The base error handling runs first, and then the list area is switched to its
                // network error view.
                mPowerRefresh.showNetError();
            }
        });
    }

    @Override
    protected void requestNet() {
        // This reuses the last submitted keyWords, so further pages continue the same search.
        RequestHelper.articleSearch(pageNum, pageSize, "" + keyWords, new BeanCallback<DiscoverListBean>(this) {
            @Override
            protected void _onSuccess(DiscoverListBean discoverListBean) {
                doSuccess(discoverListBean.getList());
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                mPowerRefresh.showNetError();
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder holder, DiscoverListBean.ListBean bean) {
        switch (bean.getItemType()) {
            case STYLE_NO_IMAGE:
                break;
            case STYLE_ONE_IMAGE:
                Imageloader.load(mContext, bean.getImages().get(0),
                        (ImageView) holder.getView(R.id.imgOne));
                break;
            case STYLE_TWO_IMAGE:
                Imageloader.load(mContext, bean.getImages().get(0),
                        (ImageView) holder.getView(R.id.imgOne));
                Imageloader.load(mContext, bean.getImages().get(1),
                        (ImageView) holder.getView(R.id.imgTwo));
                break;
            case STYLE_THREE_IMAGE:
                Imageloader.load(mContext, bean.getImages().get(0),
                        (ImageView) holder.getView(R.id.imgOne));
                Imageloader.load(mContext, bean.getImages().get(1),
                        (ImageView) holder.getView(R.id.imgTwo));
                Imageloader.load(mContext, bean.getImages().get(2),
                        (ImageView) holder.getView(R.id.imgThree));
                break;
        }
        holder.setOnClickListener(R.id.imgHeader, v -> {
            // The user_id is passed under the key "string", together with the is_self flag, to the
            // profile screen.
            Bundle bundle = new Bundle();
            bundle.putString("string", bean.getUser_id());
            bundle.putInt("is_self", bean.getIs_self());
            UIHelper.showUserInfoActivity(mContext, bundle);
        });
        holder.setText(R.id.tvNickName, bean.getNickname())
                .setText(R.id.tvContent, "" + bean.getTitle())
                .setText(R.id.tvEyes, "" + bean.getHits())
                .setText(R.id.tvPinlun, "" + bean.getPost_num())
                .setText(R.id.tvLike, "" + bean.getZan())
                .setText(R.id.tvAddress, String.valueOf(bean.getDistance()))
                .setVisible(R.id.tvAddress, false)
                .setText(R.id.tvTime, bean.getThe_time());
        Imageloader.loadCricle2(mContext, bean.avatar, (ImageView) holder.getView(R.id.imgHeader));

        // A missing category defaults to "1" and is written back to the bean. This keeps
        // Integer.parseInt in the click handler from receiving an empty string.
        if (TextUtils.isEmpty(bean.getCate_id()))
            bean.setCate_id("1");
        holder.itemView.setOnClickListener(v -> {
            UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id()));
        });
    }


    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        // One layout is registered per style code. A style not registered here has no layout to
        // inflate.
        adapter._addItemType(STYLE_THREE_IMAGE, R.layout.item_list_discover_three);
        adapter._addItemType(STYLE_TWO_IMAGE, R.layout.item_list_discover_two);
        adapter._addItemType(STYLE_ONE_IMAGE, R.layout.item_list_discover_one);
        adapter._addItemType(STYLE_NO_IMAGE, R.layout.item_list_discover_no);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_article;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    public void onEventComming(EventCenter eventCenter) {
    }
}
