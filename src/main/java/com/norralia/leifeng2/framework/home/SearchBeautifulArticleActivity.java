/*
 * Searches the belles-lettres article list by keyword and shows the results as a paged list. It
 * uses the same layout and input flow as the general article search. The editor action listener
 * trims the keyword, resets to page 1 and calls searchArticleFromServer, while requestNet loads
 * further pages with the stored keyWords. Both paths pass their lists to the inherited doSuccess.
 * bindView renders each article with the layout that matches its item type.
 */
package com.norralia.leifeng2.framework.home;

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

public class SearchBeautifulArticleActivity extends LeifengMoreListActivity<BeautifulListBean.ListBean> {
    /**
     * These codes must match each ListBean's getItemType, and addItemTypes maps each one to a
     * layout.
     */
    private static final int BEAUTIFUL_BIG = 1;
    private static final int BEAUTIFUL_SMALL = 2;
    private static final int BEAUTIFUL_THREE = 3;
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
            // A null KeyEvent is possible for IME actions, hence the null check before reading the
            // key code.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // An empty field, or one of only spaces, is rejected.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "输入您要搜索的文章");
                    return true;
                }
                keyWords = editSearch.getText().toString().trim();
                // Resetting the page and clearing mDatas first makes the new search replace the
                // previous results.
                pageNum = 1;
                mDatas.clear();
                searchArticleFromServer(keyWords);
                hideKeyBroad();
                return true;
            }
            return false;
        });
        tvCancel.setOnClickListener(v -> finish());
    }

    /**
     * Only this explicit search shows the no-results message on an empty list; requestNet leaves
     * the view as doSuccess sets it.
     */
    private void searchArticleFromServer(String keyWords) {
        RequestHelper.getBellesLettresList(pageNum, pageSize, "" + keyWords, new BeanCallback<BeautifulListBean>(this) {
            @Override
            protected void _onSuccess(BeautifulListBean mineBean) {
                doSuccess(mineBean.getList());
                if (mineBean.getList().isEmpty())
                    mPowerRefresh.showNoData("没有搜索到您想找的文章~");
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                // The list area shows its network error view after the base error handling has
                // run.
                mPowerRefresh.showNetError();
            }
        });
    }

    @Override
    protected void requestNet() {
        // This sends the last submitted keyWords with the current pageNum, so paging continues the
        // same search.
        RequestHelper.getBellesLettresList(pageNum, pageSize, "" + keyWords, new BeanCallback<BeautifulListBean>(this) {
            @Override
            protected void _onSuccess(BeautifulListBean mineBean) {
                doSuccess(mineBean.getList());
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                mPowerRefresh.showNetError();
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder holder, BeautifulListBean.ListBean info) {
        holder.setText(R.id.tvContent, "" + info.getTitle())
                .setText(R.id.tvTeacher, "指导老师：" + info.getAdviser())
                .setText(R.id.tvAuthor, "作者：" + info.getAuthor())
                .setText(R.id.tvTime, "" + info.getCreated_at())
                .setText(R.id.tvEyes, "" + info.getHits());
        // BIG and SMALL share the cover image and differ only in layout, while THREE needs at
        // least three entries in its image list.
        switch (info.getItemType()) {
            case BEAUTIFUL_BIG:
            case BEAUTIFUL_SMALL:
                Imageloader.load2(mContext, info.getCover_image(),
                        (ImageView) holder.getView(R.id.imgBig));
                break;
            case BEAUTIFUL_THREE:
                Imageloader.load2(mContext, info.getMain_image().getImages().get(0),
                        (ImageView) holder.getView(R.id.imgOne));
                Imageloader.load2(mContext, info.getMain_image().getImages().get(1),
                        (ImageView) holder.getView(R.id.imgTwo));
                Imageloader.load2(mContext, info.getMain_image().getImages().get(2),
                        (ImageView) holder.getView(R.id.imgThree));
                break;
        }
        holder.itemView.setOnClickListener((view) -> {
            // The last argument is fixed at 3 for every article opened from these results.
            UIHelper.showArticleInfoActivity(mContext, info.getArticle_id(), info.getTitle(), 3);
        });
    }

    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        adapter._addItemType(BEAUTIFUL_BIG, R.layout.list_beatuful_big);
        adapter._addItemType(BEAUTIFUL_SMALL, R.layout.list_beatuful_small);
        adapter._addItemType(BEAUTIFUL_THREE, R.layout.list_beatuful_three);
    }

    @Override
    protected int getContentViewId() {
        // This reuses the general search layout, which provides the editSearch and tvCancel views
        // that the binder requires.
        return R.layout.activity_search_article;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    public void onEventComming(EventCenter eventCenter) {
    }
}
