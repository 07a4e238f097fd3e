/*
 * Shows an article or post in an X5 web view, with a bottom bar of comment, like and share
 * counters and a title popup for editing or deleting it. initViewsAndEvents prepares the popup and
 * the status view and starts getArticleInfo. The page URL is known only when that request
 * succeeds, so the base class web setup, the JavaScript bridge named android and the counters are
 * all applied at that point. Page scripts call back through ArticleInfoJavascriptinterface into
 * the same report, like, collect and share paths that the native buttons use. Successful requests
 * notify the page by running its JavaScript functions. articleInfoBean stays null until the load
 * succeeds, and several handlers return early until then.
 */
package com.norralia.leifeng2.framework.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.ui.widget.X5BrowserLayout;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.NetUtil;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengWebActivity;
import com.norralia.leifeng2.bean.home.ArticleInfoBean;
import com.norralia.leifeng2.ui.EditCommentsDialog;
import com.norralia.leifeng2.util.ShareUtil;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class ReleaseArticleInfoActivity extends LeifengWebActivity implements IShowOrHide{
    /**
     * Article id from the "id" extra, sent with the article requests; mType goes with it to those
     * requests and to the share helper.
     */
    String article_id;
    int mType;

    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvPostNum)
    TextView tvPostNum;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.maskedView)
    View maskedView;
    @BindView(R.id.imgZan)
    ImageView imgZan;

    /**
     * Created once by initPopuWindow and opened or closed by tapping the title's right text.
     */
    private PopupWindow popupWindow;
    /**
     * Built on the first edit tap and reused afterwards, so its comment listener is attached only
     * once.
     */
    private EditCommentsDialog editCommentsDialog;




    /**
     * Null until getArticleInfo succeeds. Later like and collect results change it in place rather
     * than refetching it.
     */
    private ArticleInfoBean articleInfoBean;


    @Override
    public void setContentView(int layoutResID) {
        // Binding right after the layout is set lets the @BindView fields resolve against the
        // views of this layout.
        super.setContentView(layoutResID);
        // 绑定黄油刀
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_article_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extras are read as follows: "id" gives the article id, "string" gives the title that
        // later becomes the share description, and "type" gives mType. A missing "type" yields 0.
        article_id = extras.getString("id");
        mWebTitle = extras.getString("string");
        isShowBottomBar = false;
        mType = extras.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite,"","操作");
        // The browser and status views are looked up here because the base class setup runs only
        // later, inside getArticleInfo's success callback.
        mBrowserLayout = (X5BrowserLayout) $(R.id.common_web_browser_layout2);
        // 实例化分享工具类
        initShareUtil();
        shareUtil.setType(mType);
        statusView = (PowerStatusView) $(R.id.statusView);
        mBrowserLayout.hideBrowserController();
        // Tapping the status view retries the load, but only while the network is available;
        // otherwise the error stays on screen.
        statusView.setOnClickListener(v -> {
            if (!NetUtil.isNetAvailable(mContext)) return;
            statusView.hide();
            getArticleInfo();
        });
        initPopuWindow();

        right_tv.setOnClickListener(v-> {
            if (!popupWindow.isShowing()) {
                // Opens the popup under the title text, raised by 14dp, and shows maskedView
                // behind it. The dismiss listener hides the mask again, so every way of closing
                // the popup clears it.
                popupWindow.showAsDropDown(right_tv, 0, -DensityUtils.dpToPx(14));
                maskedView.setVisibility(View.VISIBLE);
            } else {
                popupWindow.dismiss();
            }
        });

        getArticleInfo();
    }

    private void initPopuWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
            popupWindow.setBackgroundDrawable(null);
            View windowRoot = View.inflate(mContext, R.layout.popu_fans, null);

            windowRoot.findViewById(R.id.tvEdit).setOnClickListener(v -> {
                popupWindow.dismiss();
                // Opens the editor for this article with the same id and type.
                UIHelper.showEditReleaseActivity(mContext, article_id,mType);
            });

            windowRoot.findViewById(R.id.tvDel).setOnClickListener(v -> {
                popupWindow.dismiss();
                DialogHelper.showDialog(mContext, "删除", "确定要删除该动态？", new DialogHelper.OnClickListener() {
                    @Override
                    public void onPositive() {
                        // The delete request runs only after the user confirms. On success it
                        // shows a tip and performs a click on the title's left icon.
                        RequestHelper.delArticle(article_id,mType, new BeanCallback(ReleaseArticleInfoActivity.this) {
                            @Override
                            protected void _onSuccess(Object data) {
                                tip("删除成功");
                                left_iv.performClick();
                            }
                        });
                    }

                    @Override
                    public void onNegative() {

                    }
                });


            });

            popupWindow.setContentView(windowRoot);
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(() -> maskedView.setVisibility(View.GONE));
        }
    }

    @Override
    protected void onShareSuccess() {
        // Share success only hides the loading view; the counter is updated in onStartSuccess.
        hideDialog();
    }

    @Override
    protected void onStartSuccess() {
        // Share counts are reported only for logged-in users. Once the server accepts, the shown
        // number is parsed and increased by one, so "12" becomes "13", without refetching.
        if (!App.getInstance().isIsLogin()) return;
        RequestHelper.shareStatistics(App.getInstance().getToken(),article_id, mType, new BeanCallback() {
            @Override
            protected void _onSuccess(Object data) {
                tvShare.setText(String.valueOf(Integer.parseInt(tvShare.getText().toString().trim()) + 1));
            }
        });
    }



    /**
     * 分享
     */
    private void shareArticle() {
        // The share menu also offers report and collect, which are routed to articleReport and to
        // a collect toggle.
        shareUtil.share(article_id,new ShareUtil.OnShareArticleListener() {
            @Override
            public void doReport() { articleReport(article_id); }


            @Override
            public void doCollect() {
                // 文章详情尚未加载
                if (articleInfoBean == null) {
                    return;
                }
                // An is_collect of 0 means not yet collected, so the request collects; any other
                // value cancels the collection.
                if (articleInfoBean.getIs_collect() == 0) {
                    articleCollect(article_id);
                } else {
                    articleCancelCollect(article_id);
                }
            }
        });
    }







    /**
     * 获取专题详情
     */
    private void getArticleInfo() {
        // Shows loading while the request runs. On success the result is stored and mWebUrl is set
        // before the base class setup is called, so that setup sees the fetched URL.
        showDialog();
        RequestHelper.articleInfo(article_id,mType, new BeanCallback<ArticleInfoBean>() {


            @Override
            protected void _onSuccess(ArticleInfoBean articleInfoBean) {
                hideDialog();
                ReleaseArticleInfoActivity.this.articleInfoBean = articleInfoBean;
                mWebUrl = articleInfoBean.getUrl();
                ReleaseArticleInfoActivity.super.initViewsAndEvents();
                shareUtil.setDesc(mWebTitle);


                // The bridge is registered under the name android, which page scripts use to call
                // the annotated methods of ArticleInfoJavascriptinterface.
                mBrowserLayout.getWebView().addJavascriptInterface(new ArticleInfoJavascriptinterface(mContext), "android");
                tvPostNum.setText(""+articleInfoBean.getHits());
                tvShare.setText(""+articleInfoBean.getShare_num());
                tvLike.setText(""+articleInfoBean.getZan());
                // Only the string "1" marks the article as liked by this user; any other value
                // shows the unliked icon.
                if (articleInfoBean.getIs_zan().equals("1")) {
                    imgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_like2));
                }else{
                    imgZan.setImageDrawable(getResources().getDrawable(R.drawable.zanzan));
                }
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                hideDialog();
                // The error message is shown in the status view, or the text "null" when there is
                // none, and tapping the view retries the load.
                statusView.setText(String.valueOf(e.getMessage()));
                statusView.show();
            }

            @Override
            public void _onFail(int errorCode) {
                // A failure code only hides loading, and the status view stays hidden.
                super._onFail(errorCode);
                hideDialog();
            }
        });

    }



    @Override
    public void onError(Exception e) {

    }



    @Override
    public void showDialog(String message) {
        // Both showDialog overloads only make loadingView visible and do not display the message.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialog() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showDialog() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 举报
     */
    private void articleReport(String article_id) {
        // Reporting needs a login. The id and type go to the complaints screen as "article_id" and
        // "type".
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("article_id",article_id);
        bundle.putInt("type",mType);

        UIHelper.showComplaintsActivity(mContext, bundle );
    }

    /**
     * 取消收藏专题
     */
    private void articleCancelCollect(String articleId) {
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext);
            return;
        }
        RequestHelper.articleCollectCancel(App.getInstance().getToken(), articleId,mType, new BeanCallback() {
            @Override
            protected void _onSuccess(Object data) {
                // Updating the stored flag keeps doCollect's toggle in step without reloading, and
                // cancel_success lets the page update itself.
                articleInfoBean.setIs_collect(0);
                mBrowserLayout.getWebView().loadUrl("javascript:cancel_success();");
            }
        });
    }

    /**
     * 收藏专题
     */
    private void articleCollect(String articleId) {
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext);
            return;
        }
        RequestHelper.articleCollect(App.getInstance().getToken(), articleId,mType, new BeanCallback() {
            @Override
            protected void _onSuccess(Object data) {
                // Marks the article as collected so the next doCollect cancels, then calls the
                // page's collect_success.
                articleInfoBean.setIs_collect(1);
                mBrowserLayout.getWebView().loadUrl("javascript:collect_success();");
            }
        });
    }

    /**
     * 文章点赞
     */
    private void articleZan(String articleId) {
        // The checks run in order: login, loaded details, whether liking is allowed, and then the
        // like or unlike toggle.
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext);
            return;
        }

        // 文章详情尚未加载
        if (articleInfoBean == null) {
            return;
        }

        // An allow_zan of "0" blocks both liking and unliking, which also repeat this check.
        if (articleInfoBean!=null && articleInfoBean.getAllow_zan().equals("0")) {
            ToastUtil.showToast(mContext,"当前文章禁止点赞");
            return;
        }

        // If the article is already liked, the tap unlikes it instead. The id is parsed to an int
        // for articleDelZan, which turns it back into a string for its request.
        if (articleInfoBean.getIs_zan().equals("1")) {
            articleDelZan(Integer.parseInt(articleId));
            return;
        }
        RequestHelper.articleZan(App.getInstance().getToken(), String.valueOf(articleId),mType, new BeanCallback() {
            @Override
            protected void _onSuccess(Object data) {
                mBrowserLayout.getWebView().loadUrl("javascript:zanSuccess();");
                articleInfoBean.setIs_zan("1");
                imgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_like2));
                // The counter is computed from its shown text, so "7" becomes "8".
                tvLike.setText(String.valueOf(Integer.parseInt(tvLike.getText().toString()) + 1));
            }

            @Override
            public void _onFail(int errorCode) {
                super._onFail(errorCode);

            }
        });
    }


    /**
     * 文章取消点赞
     */
    private void articleDelZan(int  articleId) {
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext);
            return;
        }

        if (articleInfoBean!=null && articleInfoBean.getAllow_zan().equals("0")) {
            ToastUtil.showToast(mContext,"当前文章禁止点赞");
            return;
        }

        RequestHelper.articleDeleteZan(App.getInstance().getToken(), String.valueOf(articleId),mType, new BeanCallback() {
            @Override
            protected void _onSuccess(Object data) {
                // Clearing is_zan makes the next tap like again, and the count drops, so "8"
                // becomes "7".
                articleInfoBean.setIs_zan("0");
                tvLike.setText(String.valueOf(Integer.parseInt(tvLike.getText().toString()) - 1));
                imgZan.setImageDrawable(getResources().getDrawable(R.drawable.zanzan));
            }

            @Override
            public void _onFail(int errorCode) {
                super._onFail(errorCode);

            }
        });
    }

    public class ArticleInfoJavascriptinterface {
        private Context mContext;

        public ArticleInfoJavascriptinterface(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void share(String articleId) {
           // The page's articleId is not used; the share always refers to this activity's
           // article_id.
           shareArticle();
        }

        @JavascriptInterface
        public void zan(String articleId) {
            articleZan(articleId);
        }

        @JavascriptInterface
        public void report(String articleId) { articleReport(articleId); }

        @JavascriptInterface
        public void collect(String articleId) {
            // collect and collect_cancel go straight to their requests and skip the is_collect
            // toggle used by doCollect.
            articleCollect(String.valueOf(articleId));
        }

        @JavascriptInterface
        public void collect_cancel(String articleId) {
            articleCancelCollect(String.valueOf(articleId));
        }

        @JavascriptInterface
        public void follow(String userId) {
            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext);
                return;
            }
            // Following needs a login, and the page's follow_success is called after the server
            // accepts.
            RequestHelper.userSaveFocus(App.getInstance().getToken(), userId, new BeanCallback() {
                @Override
                protected void _onSuccess(Object data) {
                    mBrowserLayout.getWebView().loadUrl("javascript:follow_success();");
                }
            });
        }
    }

    @OnClick(R.id.tvEdit)
    public void edit(View view) {
        // 文章详情尚未加载
        if (articleInfoBean == null) {
            return;
        }
        if (editCommentsDialog == null) {
            // The dialog is built from the details loaded at that moment and is then reused.
            editCommentsDialog = DialogHelper.createEditCommentsDialog(mContext,articleInfoBean,mType);
            editCommentsDialog.setOnPinlunListener(() -> {
                mBrowserLayout.getWebView().loadUrl("javascript:comment.getCommentList();");
                // After a comment is posted, the page reloads its comment list and tvPostNum rises
                // by one, so "3" becomes "4".
                tvPostNum.setText(String.valueOf(Integer.parseInt(tvPostNum.getText().toString()) + 1));
            });
        }
        editCommentsDialog.showDialog(false);
    }

    @OnClick(R.id.llShare)
    public void share(View view) {
        shareArticle();
    }

    @OnClick(R.id.llLike)
    public void like(View view) {
        articleZan(article_id);
    }

    @OnClick(R.id.llPostNum)
    public void postNum(View view) {
        // Scrolls the web view back to its top.
        mBrowserLayout.getWebView().scrollTo(0, 0);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Hiding loading when stopped keeps the indicator from staying visible if a request is
        // still pending.
        hideDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is paused and resumed together with the activity, and each resume reloads
        // the page, so it shows fresh content after returning from the editor or the login screen.
        mBrowserLayout.getWebView().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBrowserLayout.getWebView().onResume();
        mBrowserLayout.getWebView().reload();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
