/*
 * Shows one social practice as a detail web page and, for a logged-in user, the join and
 * certificate buttons. The launching extras give an id and, optionally, a list bean. The page is
 * loaded at once. When the user is logged in, getPracticeInfo fetches the detail, fills the header
 * views, reloads the page and sets the buttons from receive and join_status. onResume repeats that
 * fetch, so the buttons follow changes made on screens opened from here. The click handlers read
 * the last fetched bean and do nothing until one has arrived.
 */
package com.norralia.leifeng2.framework.practice;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.ui.widget.X5BrowserLayout;
import com.android.lib.util.LogUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.JS;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.MyPracticeBean;
import com.norralia.leifeng2.bean.mine.PracticeInfoBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.cysalin.library.wmview.WMEditText;

/**
 * 类描述：社会实践详情
 */
public class SocialPracticeInfoActivity extends LeifengActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnStatus)
    TextView btnStatus;
    @BindView(R.id.btnCertificate)
    TextView btnCertificate;


    @BindView(R.id.WMEditText)
    WMEditText wmEditText;

    /**
     * Not null after getBundleExtras, because a missing bean is replaced with an empty one; its
     * status is sent with the detail request and can hide both buttons.
     */
    MyPracticeBean.ListBean listBean;
    String id;
    private PracticeInfoBean practiceInfoBean;
    @BindView(R.id.x5webview)
    X5BrowserLayout x5WebView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        listBean = (MyPracticeBean.ListBean) extras.getSerializable("bean");
        // An explicit "id" extra wins; otherwise the bean's id is used, and with neither the id is
        // null.
        id = extras.getString("id", listBean == null ? null : listBean.getId());
        // opened with an id only (a push): a plain practice, as the system message opens one
        if (listBean == null) listBean = new MyPracticeBean.ListBean();
    }
    @Override
    protected void initViewsAndEvents() {
        x5WebView.hideBrowserController();
        if (App.getInstance().isIsLogin()) {
            getPracticeInfo();
        }else {
            // Without login no detail is requested, so the buttons and their bottom bar are hidden
            // here instead.
            btnStatus.setVisibility(View.GONE);
            btnCertificate.setVisibility(View.GONE);
            findViewById(R.id.bottom).setVisibility(View.GONE);
        }

        // The page address carries the id and the current token as query parameters.
        String url="https://h5.app.example/leifengh5/social-practice-detail.html?article_id="+id+"&token=Bearer "+ App.getInstance().getToken();
        x5WebView.getWebView().loadUrl(url);
        // Exposes a JS object to the page under the name "android".
        x5WebView.getWebView().addJavascriptInterface(new JS(), "android");
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_socail_practice_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (App.getInstance().isIsLogin()) {
            getPracticeInfo();
        }
    }

    private void getPracticeInfo() {
        // The bean's status is read here and again below.
        RequestHelper.getPracticeInfo(id, listBean.getStatus(), new BeanCallback<PracticeInfoBean>() {
            @Override
            protected void _onSuccess(PracticeInfoBean bean) {
                // Stored for the click handlers, which read its receive, join_status and pid.
                practiceInfoBean = bean;
                GlideUtils.load(mContext, bean.getCover_image(),
                        imageView);
                initTitleWithBackAndMiddle(R.drawable.backwhite, bean.getTitle());
                tvTitle.setText(bean.getTitle());
                tvContent.setText(Html.fromHtml(bean.getContent()));
                String html = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/default.css\" />" +
                        "</head><body>" + bean.getContent() + "</body></html>";

                String url="https://h5.app.example/leifengh5/social-practice-detail.html?article_id="+id+"&token=Bearer "+ App.getInstance().getToken();
                x5WebView.getWebView().loadUrl(url);
                // the token part is left out of the log
                LogUtils.d(url.substring(0, url.indexOf("&token=")));

                int receive = bean.getReceive();
                int join_status = bean.getJoin_status();

                // The checks below run in order and later ones override earlier ones. For example,
                // receive 0 with join_status 1 leaves btnStatus visible, hides btnCertificate and
                // ends with the waiting-review text.
                if (join_status == -1) {
                    btnStatus.setVisibility(View.GONE);
                } else {
                    btnStatus.setVisibility(View.VISIBLE);
                }

                if (receive != 0) {
                    btnCertificate.setBackgroundResource(R.drawable.shape_login);
                    btnCertificate.setEnabled(true);

                }

                // receive -1 or 0 hides the certificate button. For example, receive 1 with
                // join_status 2 shows it enabled, while btnStatus is disabled with the
                // already-joined text.
                if (receive == -1 || receive == 0) {
                    btnCertificate.setVisibility(View.GONE);
                } else {
                    btnCertificate.setVisibility(View.VISIBLE);
                }

                if (join_status == 0) {
                    btnCertificate.setVisibility(View.GONE);
                }
                if (receive != 1 && join_status != 1) {
                    btnStatus.setBackgroundResource(R.drawable.shape_login);
                    btnStatus.setEnabled(true);
                    ((TextView) btnStatus).setText("我要参加");

                }
                if (receive == 1 || join_status == 2) {
                    btnStatus.setBackgroundResource(R.drawable.shape_login_no2);
                    btnStatus.setEnabled(false);
                    ((TextView) btnStatus).setText("你已参加了此次的社会实践活动");

                }

                // A list bean status of 1 hides both buttons whatever the detail says.
                if (listBean.getStatus() == 1) {
                    btnCertificate.setVisibility(View.GONE);
                    btnStatus.setVisibility(View.GONE);
                }

                // The bottom bar is hidden only when both buttons are hidden, so no empty bar
                // remains.
                if (btnCertificate.getVisibility() == View.GONE && btnStatus.getVisibility() == View.GONE) {
                    findViewById(R.id.bottom).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.bottom).setVisibility(View.VISIBLE);
                }
                // Sets the waiting text and background for a joined but unreceived practice, and
                // leaves the enabled state as the earlier checks set it.
                if (bean.getJoin_status() == 1 && bean.getReceive() != 1) {
                    btnStatus.setBackgroundResource(R.drawable.shape_login_no2);
                    btnStatus.setText("等待审核");
                }


            }
        });
    }


    //申请证书
    @OnClick(R.id.btnCertificate)
    public void applyCertificate(View view) {
        // Only receive 1 opens the certificate form, and it passes the bean's pid rather than this
        // screen's id.
        if (practiceInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", practiceInfoBean.getPid());
            if (practiceInfoBean.getReceive() == 1) {
                UIHelper.showApplyCertificationActivity2(mContext, bundle);
            }
        }
    }

    //我要参加
    @OnClick(R.id.btnStatus)
    public void clickStatus(View view) {
        if (practiceInfoBean != null) {
            // join_status 0 opens the edit screen with the whole bean. Otherwise a dialog appears,
            // unless receive is 1, in which case the click does nothing.
            if (practiceInfoBean.getJoin_status() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", practiceInfoBean);
                UIHelper.showEditSocialPracticeActivity(mContext,bundle);
            } else if (practiceInfoBean.getReceive() != 1) {
                DialogHelper.showJoinPracticeDialog(mContext).showDialog();
            }
        }
    }

}
