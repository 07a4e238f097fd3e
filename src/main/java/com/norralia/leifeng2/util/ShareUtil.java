/*
 * Shares an article as a web link card through the social sharing SDK, and hides or shows the
 * host's loading dialog while it runs. initShareApi must run first, because it stores the Activity
 * and the SDK instance that everything else uses; onDestroy releases that instance. Each share
 * overload fetches the article with RequestHelper.articleInfo using the current type and copies
 * its share URL, main image and title into fields. It then either opens a platform-picker dialog
 * or shares straight to one platform. Every platform choice ends in realShare, which builds the
 * card from those fields and reports through one shared listener.
 */
package com.norralia.leifeng2.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.util.LogUtils;
import com.android.lib.util.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.ArticleInfoBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.Map;

/**
 * 分享功能
 */
public class ShareUtil {

    /**
     * Host screen set by initShareApi; stays null until then, and onCreate bails out in that case.
     */
    private Activity activity;
    /**
     * SDK handle obtained in initShareApi and released and cleared by onDestroy.
     */
    private UMShareAPI mShareAPI = null;

    private SHARE_MEDIA platform = null;

    /**
     * Title of the shared web card; each successful article fetch overwrites it with the article
     * title or defaultDesc.
     */
    private String desc = "民族精神我辈扬";
    /**
     * Fallback title used when a fetched article has an empty title; setDesc changes it together
     * with desc.
     */
    private String defaultDesc = "民族精神我辈扬";
    /**
     * Rebuilt on every realShare call, so it only reflects the latest share.
     */
    private UMImage thumb;

    private String label = "  ";

    /**
     * Filled from the fetched article; realShare refuses to share while it is still null.
     */
    private String shareUrl;
    /**
     * Article main image; only values starting with "http" are used as the thumbnail, otherwise
     * the app logo is used.
     */
    private String shareImg = null;

    /**
     * Passed to RequestHelper.articleInfo by every share overload, so it must be set before
     * calling share.
     */
    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    //初始化
    public void initShareApi(Activity activity) {
        this.activity = activity;
        mShareAPI = UMShareAPI.get(activity);
    }

    /**
     * Restores a pending authorisation result from the saved instance state, showing the host's
     * loading dialog on start and hiding it on completion, error or cancel.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (activity == null) {
            LogUtils.d("must execute initShareApi method");
            return;
        }
        UMShareAPI.get(activity).fetchAuthResultWithBundle(activity, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (activity instanceof IShowOrHide) {
                    ((IShowOrHide) activity).showDialog();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (activity instanceof IShowOrHide) {
                    ((IShowOrHide) activity).hideDialog();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (activity instanceof IShowOrHide) {
                    ((IShowOrHide) activity).hideDialog();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (activity instanceof IShowOrHide) {
                    ((IShowOrHide) activity).hideDialog();
                }
            }
        });

    }

    public int getType() {
        return type;
    }

    public interface OnShareSuccessListener {
        void onShareSuccess();
    }

    private OnShareSuccessListener onShareSuccessListener;

    public interface OnShareStartListener {
        void onShareStart();
    }

    private OnShareStartListener onShareStartListener;

    /**
     * 举报和收藏监听
     */
    public interface OnShareArticleListener {
        void doReport();

        void doCollect();
    }

    private OnShareArticleListener onShareArticleListener;

    public void setOnShareSuccess(OnShareSuccessListener l) {
        this.onShareSuccessListener = l;
    }

    public void setOnShareStartListener(OnShareStartListener l) {
        this.onShareStartListener = l;
    }

    public void setOnShareArticleListener(OnShareArticleListener l) {
        this.onShareArticleListener = l;
    }

    /**
     * Fetches the article, then opens the share dialog with its collect state; collect and report
     * clicks are forwarded to the given listener, and a null listener makes them do nothing.
     */
    public void share(String trend_id, OnShareArticleListener l) {
        // The host is handed to the callback only if it implements IShowOrHide, otherwise null, so
        // screens without a loading dialog still work.
        RequestHelper.articleInfo(trend_id, type, new BeanCallback<ArticleInfoBean>(activity instanceof IShowOrHide ? (IShowOrHide) activity : null) {
            @Override
            protected void _onSuccess(ArticleInfoBean bean) {
                shareUrl = bean.getShare_url();
                shareImg = bean.getMain_image();
                // Example: a title "" gives "民族精神我辈扬" (the default unless setDesc changed it),
                // while a title "X" gives "X".
                desc = TextUtils.isEmpty(bean.getTitle()) ? defaultDesc : bean.getTitle();
                DialogHelper.showShareDialog(activity, bean.getIs_collect(), new DialogHelper.OnClickPlatformListener() {
                    @Override
                    public void onClickQQ() {
                        realShare(SHARE_MEDIA.QQ);
                    }

                    @Override
                    public void onClickZone() {
                        realShare(SHARE_MEDIA.QZONE);
                    }

                    @Override
                    public void onClickWeiXin() {
                        realShare(SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void onClickFriend() {
                        realShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }

                    @Override
                    public void onClickWeiBo() {
                        realShare(SHARE_MEDIA.SINA);
                    }

                    @Override
                    public void onClickCollect() {
                        if (l != null) {
                            l.doCollect();
                        }
                    }

                    @Override
                    public void onClickCopy() {
                        // Copies the article's getUrl value, which is a different field from the
                        // share URL used for the platforms.
                        Utils.copyToClipboard(activity, bean.getUrl());
                    }

                    @Override
                    public void onClickJuBao() {
                        if (l != null) {
                            l.doReport();
                        }
                    }
                });
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                ToastUtil.showToast(activity, "分享失败");
            }
        });
    }

    /**
     * Same fetch as the overload above, but the dialog is given the host's loadingView and the
     * collect, copy and report buttons do nothing.
     */
    public void share(String trend_id) {
        RequestHelper.articleInfo(trend_id, type, new BeanCallback<ArticleInfoBean>(activity instanceof IShowOrHide ? (IShowOrHide) activity : null) {
            @Override
            protected void _onSuccess(ArticleInfoBean bean) {
                shareUrl = bean.getShare_url();
                shareImg = bean.getMain_image();
                desc = TextUtils.isEmpty(bean.getTitle()) ? defaultDesc : bean.getTitle();
                DialogHelper.showShareDialog(activity, activity.findViewById(R.id.loadingView), new DialogHelper.OnClickPlatformListener() {
                    @Override
                    public void onClickQQ() {
                        realShare(SHARE_MEDIA.QQ);
                    }

                    @Override
                    public void onClickZone() {
                        realShare(SHARE_MEDIA.QZONE);
                    }

                    @Override
                    public void onClickWeiXin() {
                        realShare(SHARE_MEDIA.WEIXIN);
                    }

                    @Override
                    public void onClickFriend() {
                        realShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }

                    @Override
                    public void onClickWeiBo() {
                        realShare(SHARE_MEDIA.SINA);
                    }

                    @Override
                    public void onClickCollect() {

                    }

                    @Override
                    public void onClickCopy() {

                    }

                    @Override
                    public void onClickJuBao() {

                    }
                });
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                ToastUtil.showToast(activity, "分享失败");
            }
        });
    }

    /**
     * Skips the dialog and shares directly to the given platform once the article info arrives.
     */
    public void share(String trend_id, SHARE_MEDIA shareMedia) {
        RequestHelper.articleInfo(trend_id, type, new BeanCallback<ArticleInfoBean>(activity instanceof IShowOrHide ? (IShowOrHide) activity : null) {
            @Override
            protected void _onSuccess(ArticleInfoBean bean) {
                shareUrl = bean.getShare_url();
                shareImg = bean.getMain_image();
                desc = TextUtils.isEmpty(bean.getTitle()) ? defaultDesc : bean.getTitle();

                realShare(shareMedia);

            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                ToastUtil.showToast(activity, "分享失败");
            }
        });
    }


    /**
     * Common end of every share path; it reads shareUrl, shareImg and desc, so it must run only
     * after a fetch has filled them.
     */
    private void realShare(SHARE_MEDIA media) {
        if (shareUrl == null) {
            ToastUtil.showToast(activity, "分享链接不存在");
            return;
        }
        UMImage image = new UMImage(activity, R.drawable.logo);//资源文件
        // String.valueOf also guards a null value; for example "/img/a.png" falls back to the
        // logo, while a value starting with "http" loads remotely.
        if (TextUtils.isEmpty(shareImg) || !String.valueOf(shareImg).startsWith("http")) {
            thumb = new UMImage(activity, R.drawable.logo);
        } else {
            thumb = new UMImage(activity, shareImg);
        }
        image.setThumb(thumb);
        //设置压缩格式
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        // The card's title is the article title or fallback, and its description is fixed text.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(desc);
        web.setThumb(thumb);
        web.setDescription("分享自「民族精神我辈扬」");
        // Both the thumbnail and the web card are attached, and results go to mUMShareListener.
        new ShareAction(activity).setPlatform(media)
                .withMedia(thumb)
                .withMedia(web)
                .setCallback(mUMShareListener)
                .share();
    }

    /**
     * Shared by every share; start shows the loading dialog and notifies onShareStartListener, a
     * result hides it and notifies onShareSuccessListener, and error or cancel only hide it.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            if (activity instanceof IShowOrHide) {
                ((IShowOrHide) activity).showDialog();
            }

            if (onShareStartListener != null) {
                onShareStartListener.onShareStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (activity instanceof IShowOrHide) {
                ((IShowOrHide) activity).hideDialog();
            }
            if (onShareSuccessListener != null) {
                onShareSuccessListener.onShareSuccess();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (activity instanceof IShowOrHide) {
                ((IShowOrHide) activity).hideDialog();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (activity instanceof IShowOrHide) {
                ((IShowOrHide) activity).hideDialog();
            }
        }
    };

    /**
     * After this call mShareAPI is null; setting it to null makes a second call a no-op.
     */
    public void onDestroy() {
        if (mShareAPI != null) {
            mShareAPI.release();
            mShareAPI = null;
        }
    }

    /**
     * Sets both fields so that later fetched articles with empty titles fall back to this text; a
     * fetch with a non-empty title still replaces desc.
     */
    public void setDesc(String desc) {
        this.desc = desc;
        this.defaultDesc = desc;
    }
}
