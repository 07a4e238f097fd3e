/*
 * Shows one article in an X5 web view with a native bottom bar of comment, like and share counts,
 * and passes page script calls back to native actions. The article id, title and type arrive as
 * extras, and initViewsAndEvents fetches the article info. Only when that fetch succeeds does the
 * base web setup run, the "android" script interface get registered and the counters and like icon
 * get filled. articleInfoBean, taken from that response, is shared state: like, collect and edit
 * read it, and each successful request updates is_zan or is_collect so the next tap toggles the
 * other way. Actions that need a user send guests to the login screen first.
 */
package com.norralia.leifeng2.framework.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.ui.widget.X5BrowserLayout;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.LogUtils;
import com.android.lib.util.NetUtil;
import com.android.lib.util.UIUtils;
import com.android.lib.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.smtt.sdk.WebView;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengWebActivity;
import com.norralia.leifeng2.bean.home.ArticleInfoBean;
import com.norralia.leifeng2.bean.message.ReplyListBean;
import com.norralia.leifeng2.ui.EditCommentsDialog;
import com.norralia.leifeng2.ui.ReplyCommentsDialog;
import com.norralia.leifeng2.ui.ReplyListDialog;
import com.norralia.leifeng2.util.ShareUtil;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文章详情页
 */

public class ArticleInfoActivity extends LeifengWebActivity implements IShowOrHide {

    /**
     * Sent with every request this screen makes; it comes from the "id" extra.
     */
    private String article_id;
    /**
     * Null until the first successful articleInfo response; edit, articleZan and the share sheet's
     * collect action return early while it is null.
     */
    private ArticleInfoBean articleInfoBean;

    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.tvPostNum)
    TextView tvPostNum;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.imgZan)
    ImageView imgZan;
    private EditCommentsDialog editCommentsDialog;
    private ReplyCommentsDialog replyCommentsDialog;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    /**
     * Read with Bundle.getInt, so it is 0 when the "type" extra is absent. It goes to shareUtil
     * and to every request.
     */
    private int type;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation lets the generated binder find every required view; it
        // throws if one of the bound ids is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // "string" is the key that carries the title. An empty title is later replaced from the
        // response.
        article_id = extras.getString("id");
        mWebTitle = extras.getString("string");
        isShowBottomBar = false;
        type = extras.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initShareUtil();
        shareUtil.setType(type);
        // The base class's initViewsAndEvents is not called here. It runs from getArticleInfo's
        // success path, once mWebUrl and mWebTitle hold the loaded values.
        mBrowserLayout = (X5BrowserLayout) $(R.id.common_web_browser_layout2);
        statusView = (PowerStatusView) $(R.id.statusView);
        mBrowserLayout.hideBrowserController();
        // Tapping the status view retries the fetch, but only when the network is up; otherwise
        // the tap does nothing and the view stays shown.
        statusView.setOnClickListener(view -> {
            if (!NetUtil.isNetAvailable(mContext)) return;
            statusView.hide();
            getArticleInfo();
        });
        if (!NetUtil.isNetAvailable(mContext)) {
            statusView.show();
        } else {
            getArticleInfo();
            // 记录文章浏览量
            RequestHelper.addArticleLog(article_id, new BeanCallback<Object>() {
                @Override
                protected void _onSuccess(Object bean) {

                }
            });
        }

    }

    /**
     * 分享成功回调
     * 隐藏进度对话框
     */
    @Override
    protected void onShareSuccess() {
        hideDialog();
    }

    @Override
    protected void onStartSuccess() {
        // Guests get no share count update at all.
        if (!App.getInstance().isIsLogin()) return;
        // 记录分享成功后文章分享量+1操作
        RequestHelper.shareStatistics(App.getInstance().getToken(), article_id, type, new BeanCallback() {
            @Override
            protected void _onSuccess(Object bean) {
                if (tvShare != null) {
                    // The share counter is incremented locally from its displayed text instead of
                    // being refetched, e.g. "7" becomes "8". The null check covers the field
                    // having been cleared by unbind.
                    int shareNum = Integer.parseInt(tvShare.getText().toString().trim());
                    shareNum = shareNum + 1;
                    tvShare.setText(String.valueOf(shareNum));
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 分享文章
     */
    private void shareArticle() {
        // The share sheet's collect action picks the request from is_collect: 0 collects, any
        // other value cancels. Before the article has loaded it does nothing.
        shareUtil.share(article_id, new ShareUtil.OnShareArticleListener() {
            @Override
            public void doReport() {
                articleReport(article_id);
            }

            @Override
            public void doCollect() {
                if (articleInfoBean == null) {
                    return;
                }
                if (articleInfoBean.getIs_collect() == 0) {
                    articleCollect(article_id);
                } else {
                    articleCancelCollect(article_id);
                }
            }
        });
    }

    /**
     * 获取文章详情
     * 特别注意:
     * ******** article_id ********* 必传字段
     */
    private void getArticleInfo() {
        showDialog();
        // Runs again on every status view retry. Each success re-runs the base setup and adds the
        // script interface again.
        RequestHelper.articleInfo(article_id, type, new BeanCallback<ArticleInfoBean>() {
            @Override
            protected void _onSuccess(ArticleInfoBean bean) {
                hideDialog();
                articleInfoBean = bean;
                mWebUrl = bean.getUrl();
                // A title passed in the extras wins. With no extra and an empty bean title, the
                // fallback text is used.
                if (TextUtils.isEmpty(mWebTitle)) {
                    mWebTitle = TextUtils.isEmpty(bean.getTitle()) ? "文章详情" : bean.getTitle();
                }
                ArticleInfoActivity.super.initViewsAndEvents();
                shareUtil.setDesc(mWebTitle);
                // Page scripts reach ArticleInfoJavascriptinterface under the global name
                // "android", e.g. android.share(id).
                mBrowserLayout.getWebView().addJavascriptInterface(new ArticleInfoJavascriptinterface(mContext), "android");
                // Counts are shown as plain integer text, and the later +1 and -1 updates parse
                // that text back.
                tvPostNum.setText(bean.getPost_num() + "");
                tvShare.setText(bean.getShare_num() + "");
                tvLike.setText(bean.getZan() + "");
                initTitleWithBackAndMiddle(R.drawable.backwhite, mWebTitle);
                // is_zan is compared as the string "1"; any other value shows the un-liked icon.
                if (bean.getIs_zan().equals("1")) {
                    imgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_like2));
                } else {
                    imgZan.setImageDrawable(getResources().getDrawable(R.drawable.zan));
                }
                // A user_id of "1" hides the comment counter and the edit entry; any other value
                // shows both again, so a reload can flip them.
                if ("1".equals(bean.getUser_id())) {
                    findViewById(R.id.llPostNum).setVisibility(View.GONE);
                    findViewById(R.id.tvEdit).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.llPostNum).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvEdit).setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                hideDialog();
                statusView.setText("网络连接异常，稍后请重试");
                statusView.show();
            }

            @Override
            public void _onFail(int code) {
                super._onFail(code);
                hideDialog();
                // Code 204 closes the screen; other failure codes only hide the loading view.
                if (code == 204) {
                    finish();
                }
            }
        });
    }

    //Override the default implementation, show dialog
    @Override
    public void showDialog(String msg) {
        // All three dialog overrides only toggle loadingView, posted to the main thread so they
        // can be called from any thread. The msg argument is not shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //Override the default implementation, hidden dialog
    @Override
    public void hideDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    //Override the default implementation, show dialog
    @Override
    public void showDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //Override the default implementation, processing errors
    @Override
    public void onError(Exception e) {

    }

    //======================================================================================
    public class ArticleInfoJavascriptinterface {

        private Context mContext;

        /**
         * Holds the activity context for login redirects and dialog creation.
         */
        public ArticleInfoJavascriptinterface(Context mContext) {
            super();
            this.mContext = mContext;
        }

        /**
         * 文章分享
         *
         * @param aid 文章ID
         */
        @JavascriptInterface
        public void share(String aid) {
            // aid is ignored; sharing always uses this screen's article_id.
            shareArticle();
        }

        /**
         * 文章点赞
         *
         * @param aid 文章ID
         */
        @JavascriptInterface
        public void zan(String aid) {
            // Unlike the native like button, this uses the id the page passes in.
            articleZan(aid);
        }

        /**
         * 文章举报
         *
         * @param aid 文章ID
         */
        @JavascriptInterface
        public void report(String aid) {
            articleReport(aid);
        }

        /**
         * 文章收藏
         *
         * @param aid 文章ID
         */
        @JavascriptInterface
        public void collect(final String aid) {
            articleCollect(String.valueOf(aid));
        }

        /**
         * 文章取消收藏
         *
         * @param aid 文章ID
         */
        @JavascriptInterface
        public void collect_cancel(final String aid) {
            articleCancelCollect(String.valueOf(aid));
        }

        /**
         * 关注用户
         *
         * @param userId 用户ID
         */
        @JavascriptInterface
        public void follow(String userId) {
            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext,false);
                return;
            }
            RequestHelper.userSaveFocus(App.getInstance().getToken(), userId, new BeanCallback() {
                @Override
                protected void _onSuccess(Object bean) {
                    // Tells the page to update its follow button. Only the success path calls back
                    // into the page.
                    mBrowserLayout.loadUrl("javascript:follow_success();");
                }
            });
        }

        /**
         * 留言回复
         *
         * @param commentId 评论ID
         * @param replyName 被回复者名称
         */
        @JavascriptInterface
        public void reply(final String commentId, final String replyName) {
            // The two-argument form replies to a comment, and the four-argument form replies to a
            // reply, passing replyId and input along. Both post the dialog work to the main thread
            // whatever thread the page call arrives on.
            runOnUiThread(() -> ArticleInfoActivity.this.reply(commentId, replyName, null, null, null));
        }


        /**
         * 回复留言的回复
         */
        @JavascriptInterface
        public void reply(final String commentId, final String replyId, final String userName, final String input) {
            runOnUiThread(() -> ArticleInfoActivity.this.reply(commentId, userName, replyId, input, null));
        }

        /**
         * 弹出回复列表
         *
         * @param commentId 评论id
         * @param userId    用户id
         * @param nickname  用户昵称
         * @param avatar    用户头像
         * @param content   内容
         * @param zanNum    赞数
         * @param isZan     是否赞
         * @param createdAt 创建时间
         */
        @JavascriptInterface
        public void showReplyListDialog(final String commentId, final String userId, final String nickname,
                                        final String avatar, final String content,
                                        final int zanNum, final int isZan, final String createdAt) {

            // The login check runs on the calling thread; only the dialog work is posted.
            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext,false);
                return;
            }
            runOnUiThread(() -> {
                ReplyListDialog replyListDialog = DialogHelper.createReplyListDialog(mContext, commentId, article_id);
                ReplyListBean listBean = new ReplyListBean();
                listBean.setIs_zan(isZan);
                listBean.setAvatar(avatar);
                listBean.setContent(content);
                listBean.setComments_id(commentId);
                // zanNum becomes text for the bean, e.g. 12 becomes "12".
                listBean.setZan_num(zanNum + "");
                listBean.setCreated_at(createdAt);
                listBean.setNickname(nickname);
                listBean.setUser_id(userId);
                replyListDialog.setListBean(listBean);
                replyListDialog.showDialog();
            });
        }

        /**
         * 弹出回复列表
         *
         * @param json 评论数据
         */
        @JavascriptInterface
        public void showReplyListDialog(final String json) {

            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext,false);
                return;
            }
            // LogUtils.json logs the incoming payload.
            LogUtils.json(json);
            runOnUiThread(() -> {
                try {
                    // optString and optInt turn missing keys into "" and 0, so a partial payload
                    // still opens a dialog. Malformed JSON is caught and printed, and then no
                    // dialog appears.
                    JSONObject jsonObject = new JSONObject(json);
                    ReplyListDialog replyListDialog = DialogHelper.createReplyListDialog(mContext, jsonObject.optString("commentId"), article_id);
                    ReplyListBean listBean = new ReplyListBean();
                    listBean.setIs_zan(jsonObject.optInt("is_zan"));
                    listBean.setAvatar(jsonObject.optString("avatar"));
                    listBean.setContent(jsonObject.optString("content"));
                    listBean.setComments_id(jsonObject.optString("commentId"));
                    listBean.setZan_num(jsonObject.optInt("zan_num") + "");
                    listBean.setCreated_at(jsonObject.optString("created_at"));
                    listBean.setNickname(jsonObject.optString("nickname"));
                    listBean.setUser_id(jsonObject.optString("user_id"));

                    replyListDialog.setListBean(listBean);
                    replyListDialog.showDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * 提示跳转到登录页面
         */
        @JavascriptInterface
        public void goLogin() {
            tip("跳转到登录页面");
        }

        /**
         * 长按保存图片
         *
         * @param url 图片地址
         */
        @JavascriptInterface
        public void download(final String url) {
            // Posted to the main thread because Glide's into(...) must be started there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadImg(url);
                }
            });
        }
    }

    /**
     * @param url String类型图片路径
     */
    private void downloadImg(final String url) {
        try {
            // Strips every double quote, so a URL the page passes wrapped in quotes loads bare.
            final String imgUrl = url.replace("\"", "");
            // The file name is the current time in milliseconds plus ".jpg", which gives each save
            // its own name.
            final String name = System.currentTimeMillis() + ".jpg";
            // DiskCacheStrategy.NONE keeps the fetched image out of Glide's disk cache; the copy
            // saved under DCIM is the only one kept.
            Glide.with(this)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<GlideDrawable>() {

                        @Override
                        public void onResourceReady(final GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // 在子线程中保存到sd卡上
                            new Thread(() -> {
                                final Bitmap bmp = UIUtils.drawable2Bitmap(drawable);
                                // Saves under the public DCIM/Camera folder and creates it first
                                // if it does not exist.
                                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                final String filePath = file.getPath() + "/" + name;
                                File fileSave = new File(filePath);
                                FileOutputStream fos;
                                boolean saved = false;
                                try {
                                    fos = new FileOutputStream(fileSave);
                                    // PNG is lossless, so the quality value 90 has no effect. The
                                    // file counts as saved only when compress returns true.
                                    if (bmp.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                                        fos.flush();
                                        fos.close();
                                        //扫描媒体库
                                        Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        it.setData(Uri.fromFile(fileSave));
                                        sendBroadcast(it);
                                        saved = true;
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                //最后记得回收图片!
                                final boolean success = saved;
                                // The bitmap is recycled on the main thread after the result
                                // toast, whether or not the save worked.
                                runOnUiThread(() -> {
                                    tip(success ? "保存成功" + filePath : "保存失败");
                                    if (bmp != null && !bmp.isRecycled()) {
                                        bmp.recycle();
                                    }
                                });
                            }).start();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Bitmap对象
    Bitmap bitmap;

    /**
     * 回复留言
     *
     * @param comments_id       评论ID
     * @param name              被回复者名称
     * @param index             留言ID
     * @param input             回复对象
     * @param onPinlunListener 评论成功回调
     */
    public void reply(String comments_id, String name, String index, String input, final ReplyCommentsDialog.OnPinlunListener onPinlunListener) {
        // The reply dialog is created on the first call only, with that call's comments_id and
        // onPinlunListener captured. Later calls reuse it and only update the reply name and
        // comment id. On success it asks the page to reload its comment list.
        if (!App.getInstance().isIsLogin()) {//未登录，提示需要登录
            UIHelper.showLoginActivity(mContext,false);
            return;
        }
        if (replyCommentsDialog == null) {
            replyCommentsDialog = DialogHelper.createReplyCommentsDialog(mContext, comments_id, article_id);
            replyCommentsDialog.setOnPinlunListener(() -> {
                mBrowserLayout.loadUrl("javascript:comment.getCommentList();");
                if (onPinlunListener != null) {
                    onPinlunListener.onSuccess();
                }
            });
        }
        replyCommentsDialog.showDialog(false);
        replyCommentsDialog.setReplyName(name);
        replyCommentsDialog.setCommentId(comments_id);
    }

    /**
     * 文章举报
     */
    private void articleReport(String article_id) {
        // Opens the complaint screen with the article id and type in a bundle; nothing here waits
        // for a result.
        if (!App.getInstance().isIsLogin()) {
            //未登录
            UIHelper.showLoginActivity(mContext,false);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("article_id", article_id);
        bundle.putInt("type", type);
        UIHelper.showComplaintsActivity(mContext, bundle);
    }

    /**
     * 文章取消收藏
     *
     * @param article_id 文章id
     */
    private void articleCancelCollect(final String article_id) {
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext,false);
            return;
        }
        RequestHelper.articleCollectCancel(App.getInstance().getToken(),
                article_id, type,
                new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object bean) {
                        // Setting is_collect to 0 makes the share sheet offer collect next time.
                        // cancel_success lets the page update its own state.
                        articleInfoBean.setIs_collect(0);
                        mBrowserLayout.loadUrl("javascript:cancel_success();");
                    }
                });
    }

    /**
     * 文章收藏
     *
     * @param article_id 文章id
     */
    private void articleCollect(final String article_id) {
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext,false);
            return;
        }
        RequestHelper.articleCollect(App.getInstance().getToken(), article_id,
                type,
                new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object bean) {
                        // Setting is_collect to 1 makes the share sheet's next collect action
                        // cancel instead.
                        articleInfoBean.setIs_collect(1);
                        mBrowserLayout.loadUrl("javascript:collect_success();");
                    }
                });
    }

    /**
     * 为文章点赞
     *
     * @param article_id 文章ID
     */
    private void articleZan(final String article_id) {
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext,false);
            return;
        }
        //点赞开关
        if (articleInfoBean != null) {
            // An allow_zan of "0" blocks both liking and unliking with a toast. With no article
            // loaded yet, the tap is dropped silently.
            if (articleInfoBean.getAllow_zan().equals("0")) {
                ToastUtil.showToast(mContext, "当前文章禁止点赞");
                return;
            }
        } else {
            return;
        }
        // Returns when Utils.isFastDoubleClick() reports true, before any request is sent.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // The current is_zan value chooses the direction: "1" unlikes, anything else likes.
        if (articleInfoBean.getIs_zan().equals("1")) {
            articleDelZan(article_id);
        } else {
            RequestHelper.articleZan(App.getInstance().getToken(), String.valueOf(article_id), type, new BeanCallback(this) {
                @Override
                protected void _onSuccess(Object bean) {
                    mBrowserLayout.loadUrl("javascript:zanSuccess();");
                    articleInfoBean.setIs_zan("1");
                    imgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_like2));
                    // The counter rises by one from its displayed text, e.g. "5" becomes "6".
                    // is_zan becomes "1" so the next tap unlikes.
                    tvLike.setText(String.valueOf((Integer.parseInt(tvLike.getText().toString()) + 1)));
                }

                @Override
                public void _onFail(int code) {
                    super._onFail(code);
                }
            });
        }
    }

    /**
     * 为文章取消点赞
     *
     * @param article_id 文章ID
     */
    private void articleDelZan(final String article_id) {
        if (!App.getInstance().isIsLogin()) {//未登录
            UIHelper.showLoginActivity(mContext,false);
            return;
        }
        //点赞开关
        if (articleInfoBean != null && articleInfoBean.getAllow_zan().equals("0")) {
            ToastUtil.showToast(mContext, "当前文章禁止点赞");
            return;
        }
        RequestHelper.articleDeleteZan(App.getInstance().getToken(), String.valueOf(article_id), type, new BeanCallback(this) {
            @Override
            protected void _onSuccess(Object bean) {
                articleInfoBean.setIs_zan("0");
                // Mirrors the like path in reverse, e.g. "6" becomes "5", and resets is_zan to
                // "0".
                tvLike.setText(String.valueOf((Integer.parseInt(tvLike.getText().toString()) - 1)));
                imgZan.setImageDrawable(getResources().getDrawable(R.drawable.zan));
            }

            @Override
            public void _onFail(int code) {
                super._onFail(code);
            }
        });
    }

    /**
     * 获取webview
     */
    public WebView getWebView() {
        return mBrowserLayout.getWebView();
    }

    @OnClick(R.id.tvEdit)
    public void edit(View view) {
        // 文章详情尚未加载
        if (articleInfoBean == null) {
            return;
        }
        // The dialog is built once with the articleInfoBean present at the first tap. Each
        // successful post reloads the page's comment list and raises the comment counter by one,
        // e.g. "3" becomes "4".
        if (editCommentsDialog == null) {
            editCommentsDialog = DialogHelper.createEditCommentsDialog(mContext, articleInfoBean, type);
            editCommentsDialog.setOnPinlunListener(() -> {
                mBrowserLayout.loadUrl("javascript:comment.getCommentList();");
                tvPostNum.setText(String.valueOf((Integer.parseInt(tvPostNum.getText().toString()) + 1)));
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
        // Two page functions are called in order, each as its own javascript: load.
        mBrowserLayout.loadUrl("javascript:gocomment();");
        mBrowserLayout.loadUrl("javascript:comment.gocomment();");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading view when the screen leaves the foreground, so it is not still showing
        // on return.
        hideDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base onDestroy has run.
        mBrowserLayout.getWebView().destroy();
    }
}
