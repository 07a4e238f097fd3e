/*
 * Searches the articles of one school, given by the school_id extra, and shows them in a list with
 * several layouts. The keyboard send/Enter action checks the trimmed text, resets to page 1,
 * clears the list and calls searchArticleFromServer, which also shows a no-results message.
 * requestNet sends the same request for the stored keyWords without that message. Each row's item
 * type selects one of three layouts registered in addItemTypes, and bindView fills the images to
 * match.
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
import com.norralia.leifeng2.bean.mine.BeautifulListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

//搜索 美文，校园一品
public class SearchSchoolArticleActivity extends LeifengMoreListActivity<BeautifulListBean.ListBean> {

    @BindView(R.id.editSearch)
    EditTextWithDelete editSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private String school_id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // school_id is sent with every article request, so the search covers only this school.
        school_id = extras.getString("school_id");
    }

    @Override
    protected void addItemTypes(MoreItemAdapter mAdapter) {
        // Each type id must match the value a row's getItemType returns, because bindView switches
        // on that same value.
        mAdapter._addItemType(BEAUTIFUL_BIG, R.layout.list_beatuful_big);
        mAdapter._addItemType(BEAUTIFUL_SMALL, R.layout.list_beatuful_small);
        mAdapter._addItemType(BEAUTIFUL_THREE, R.layout.list_beatuful_three);
    }

    private static final int BEAUTIFUL_BIG = 1;//大图
    private static final int BEAUTIFUL_SMALL = 2;//小图
    private static final int BEAUTIFUL_THREE = 3;//三图

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_article;
    }

    /**
     * Last submitted trimmed query, which requestNet reuses.
     */
    private String keyWords;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "输入您要搜索的文章");
                    return true;
                }
                keyWords = editSearch.getText().toString().trim();
                pageNum = 1;
                // Old results are cleared before the page 1 request, so new results replace the
                // old list instead of extending it.
                mDatas.clear();
                searchArticleFromServer(keyWords);
                hideKeyBroad();
                return true;
            }
            return false;
        });
        tvCancel.setOnClickListener(v -> finish());
    }

    private void searchArticleFromServer(String data) {
        RequestHelper.getSchoolArticleList(pageNum, pageSize, data + "", school_id, new BeanCallback<BeautifulListBean>(this) {
            @Override
            protected void _onSuccess(BeautifulListBean beautifulListBean) {
                doSuccess(beautifulListBean.getList());
                // The no-data message appears only here, when a new search returns an empty page.
                if (beautifulListBean.getList().isEmpty()) {
                    mPowerRefresh.showNoData("没有搜索到您想找的文章~");
                }
            }

            @Override
            protected void _onError(Exception ex) {
                super._onError(ex);
                // On error the callback's own handling runs first, then the list area switches to
                // the network-error state.
                mPowerRefresh.showNetError();
            }
        });
    }

    @Override
    protected void requestNet() {
        // Same request as searchArticleFromServer, but it uses the stored keyWords and shows no
        // empty-result message.
        RequestHelper.getSchoolArticleList(pageNum, pageSize, keyWords + "", school_id, new BeanCallback<BeautifulListBean>(this) {
            @Override
            protected void _onSuccess(BeautifulListBean beautifulListBean) {
                doSuccess(beautifulListBean.getList());
            }

            @Override
            protected void _onError(Exception ex) {
                super._onError(ex);
                mPowerRefresh.showNetError();
            }
        });
    }


    @Override
    protected void bindView(BaseViewHolder helper, BeautifulListBean.ListBean bean) {
        // Adviser and author text get fixed label prefixes, and hits fills the view-count field.
        helper.setText(R.id.tvContent, bean.getTitle() + "")
                .setText(R.id.tvTeacher, "指导老师：" + bean.getAdviser() + "")
                .setText(R.id.tvAuthor, "作者：" + bean.getAuthor() + "")
                .setText(R.id.tvTime, bean.getCreated_at() + "")
                .setText(R.id.tvEyes, bean.getHits() + "");
        switch (bean.getItemType()) {
            case BEAUTIFUL_BIG:
            // The big and small layouts both use the imgBig id, so one branch loads the cover
            // image for both.
            case BEAUTIFUL_SMALL:
                Imageloader.load2(mContext, bean.getCover_image(), (ImageView) helper.getView(R.id.imgBig));
                break;
            case BEAUTIFUL_THREE:
                // Three-image rows read images 0, 1 and 2, so main_image must hold at least three
                // entries.
                Imageloader.load2(mContext, bean.getMain_image().getImages().get(0), (ImageView) helper.getView(R.id.imgOne));
                Imageloader.load2(mContext, bean.getMain_image().getImages().get(1), (ImageView) helper.getView(R.id.imgTwo));
                Imageloader.load2(mContext, bean.getMain_image().getImages().get(2), (ImageView) helper.getView(R.id.imgThree));
                break;
        }

        helper.itemView.setOnClickListener(v -> {
            // A tap opens the article detail with the row's article id and title and the constant
            // argument 3.
            UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), 3);
        });
    }
}
