/*
 * Shows share buttons for several social platforms and shares an article's web link through the
 * Umeng social SDK. Each tap first fetches the article's details by article_id and type, then
 * stores its share link, main image and title and builds the web share from them. The share
 * listener shows this dialog on start and, for a logged-in user, reports the share to the server.
 * setArticle_id must be called before a button is tapped, because each fetch sends it.
 */
package com.norralia.leifeng2.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.ArticleInfoBean;
import com.norralia.nation.net.RequestHelper;

public class ShareDialog extends XXDialog {
    protected UMShareAPI mShareAPI = null;
    protected SHARE_MEDIA platform = null;
    protected String desc = "";
    protected String label = "";
    protected UMImage thumb;
    protected String shareUrl;
    protected String shareImg = null;
    private Context mContext;
    private IShowOrHide iShowOrHide;
    /**
     * Sent unchanged with both the article-info request and the share-statistics request; it
     * defaults to 1.
     */
    private int type=1;
    private String article_id;
    private TextView tvShare;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public ShareDialog(Context context) {
        this(context, R.layout.dialog_share2);
    }

    public ShareDialog(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }


    @Override
    public void convert(DialogViewHolder holder) {
        // All five platform buttons route through leifengShare with their own platform, and the
        // close button only dismisses.
        holder.setOnClick(R.id.imgQQ, view -> ShareDialog.this.leifengShare(SHARE_MEDIA.QQ))
                .setOnClick(R.id.imgQQZone, view -> ShareDialog.this.leifengShare(SHARE_MEDIA.QZONE))
                .setOnClick(R.id.imgWeiXin, view -> ShareDialog.this.leifengShare(SHARE_MEDIA.WEIXIN))
                .setOnClick(R.id.imgWeiXinCircle, view -> ShareDialog.this.leifengShare(SHARE_MEDIA.WEIXIN_CIRCLE))
                .setOnClick(R.id.imgWeiBo, view -> ShareDialog.this.leifengShare(SHARE_MEDIA.SINA))
                .setOnClick(R.id.imgClose, view -> ShareDialog.this.dismiss());
    }

    protected void leifengShare(SHARE_MEDIA platform2) {
        // The share fields are fetched again on every tap, overwriting values from an earlier tap,
        // and share runs only from the success callback.
        RequestHelper.articleInfo(article_id, type, new BeanCallback<ArticleInfoBean>(iShowOrHide) {

            @Override
            protected void _onSuccess(ArticleInfoBean bean) {
                shareUrl= bean.getShare_url();
                shareImg=bean.getMain_image();
                desc=bean.getTitle();
                share(platform2);
            }
        });
    }

    private void share(SHARE_MEDIA platform) {
        // Without a share link the user gets a toast and no share starts.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtil.showToast(mContext, "分享链接不存在");
            return;
        }
        UMImage image = new UMImage(mContext, R.drawable.logo);
        // The thumbnail falls back to the app logo when the article has no main image, and it is
        // compressed as PNG.
        if (TextUtils.isEmpty(shareImg)){
            thumb = new UMImage(mContext, R.drawable.logo);
        }else {
            thumb = new UMImage(mContext, shareImg);
        }
        image.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(desc);
        web.setThumb(thumb);
        web.setDescription(" ");

        // mContext must be an Activity, since ShareAction is built from it by a cast; both the
        // thumbnail and the web page are attached as media.
        new ShareAction((Activity) mContext).setPlatform(platform).withMedia(thumb).withMedia(web).setCallback(mUMShareListener).share();
    }


    protected UMShareListener mUMShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();

            // Share statistics are reported only for a logged-in user, but a guest's share still
            // goes ahead.
            if(! App.getInstance().isIsLogin()){
                return;
            }

            RequestHelper.shareStatistics(App.getInstance().getToken(), article_id, type, new BeanCallback() {
                @Override
                protected void _onSuccess(Object o) {
                    // The count view's text must parse as an integer; each successful report
                    // raises it by one, so 7 becomes 8.
                    if (tvShare != null) {
                        tvShare.setText(String.valueOf((Integer.parseInt(tvShare.getText().toString().trim())+1)));
                    }
                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Result, error and cancel all end the same way: they hide the progress indicator when
            // one is set.
            if (iShowOrHide != null)
                iShowOrHide.hideDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (iShowOrHide != null)
                iShowOrHide.hideDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (iShowOrHide != null)
                iShowOrHide.hideDialog();
        }
    };
}
