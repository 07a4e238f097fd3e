/*
 * Shows the detail of one system message and marks it read. The list screen passes the message id
 * and its list item. With an id, initViewsAndEvents requests the detail, fills the time, title and
 * image, and renders the content as HTML in the embedded browser. It uses the list item's fields
 * when the server returns no body. The same item's param JSON decides whether tvLook is shown and,
 * in lookMsg, which screen it opens.
 */
package com.norralia.leifeng2.framework.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.widget.X5BrowserLayout;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.SystemInfoBean;
import com.norralia.leifeng2.bean.message.SystemMsgListBean;
import com.norralia.leifeng2.bean.mine.MyPracticeBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息详情
 */
public class SystemInfoActivity extends LeifengActivity {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.x5webview)
    X5BrowserLayout x5webview;

    /**
     * Message id from the "id" extra; when it is empty, nothing is loaded and no read mark is
     * sent.
     */
    private String system_id;
    /**
     * The list row this screen was opened from; it backs the fallback detail and carries the param
     * JSON for the link.
     */
    private SystemMsgListBean.ListBean listBean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        system_id = extras.getString("id");
        listBean = (SystemMsgListBean.ListBean) extras.getSerializable("bean");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_info;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "系统消息详情");

        // Without an id, neither request is made, and tvLook keeps its layout visibility because
        // the visibility line below is skipped too.
        if (TextUtils.isEmpty(system_id)) {
            return;
        }
        x5webview.hideBrowserController();

        RequestHelper.noticeSystemInfo(App.getInstance().getToken(), system_id, new BeanCallback<SystemInfoBean>(this) {
            @Override
            protected void _onSuccess(SystemInfoBean _bean) {
                // fall back to the list item when the server returns no detail
                if (_bean == null) {
                    _bean = new SystemInfoBean();
                    _bean.setContent(listBean.getContent());
                    _bean.setCreated_at(listBean.getCreated_at());
                    _bean.setId(listBean.getLetter_id());
                    _bean.setPic(listBean.getPic());
                    _bean.setTitle(listBean.getTitle());
                }
                // From here on, _bean is either the server detail or the copy built from the list
                // row, so the same display code serves both cases.
                Imageloader.load(mContext, _bean.getPic(), imgView);
                tvTime.setText(_bean.getCreated_at());
                tvTitle.setText(_bean.getTitle());

                // Content is inserted unescaped into the body, so markup from the server renders.
                // The head adds a device-width viewport and a stylesheet from the app's assets.
                String html = "<html><head>" +
                        " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/default.css\" />" +
                        "</head>" +
                        "<body>" + _bean.getContent() + "</body></html>";//编写html

                x5webview.getWebView().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        });
        // Marks the message read right after the detail request is sent, without waiting for it;
        // the result is ignored.
        RequestHelper.systemRead(system_id, new BeanCallback() {
            @Override
            protected void _onSuccess(Object result) {

            }
        });

        // The link shows only when the row's param is non-empty, which matches the early return in
        // lookMsg.
        tvLook.setVisibility(TextUtils.isEmpty(listBean.getParam()) ? View.GONE : View.VISIBLE);

    }

    @OnClick({R.id.tvLook})
    public void lookMsg(View view) {
        if (TextUtils.isEmpty(listBean.getParam()))
            return;
        try {
            // param holds a JSON object whose type field picks the destination. Types other than
            // the two checked do nothing, and malformed JSON is only logged.
            JSONObject paramsJsonObject = new JSONObject(listBean.getParam());

            String type = paramsJsonObject.optString("type");
            if ("实践活动".equals(type)) {
                String id = paramsJsonObject.optString("id");
                Bundle mBundle = new Bundle();
                mBundle.putString("id", id);
                // A stub bean holding just the id and status 2 is passed along with the id to the
                // practice detail screen.
                MyPracticeBean.ListBean bean = new MyPracticeBean.ListBean();
                bean.setId(id);
                bean.setStatus(2);
                mBundle.putSerializable("bean", bean);
                UIHelper.showSocialPracticeInfoActivity(mContext, mBundle);
            } else if ("证书快递".equals(type)) {
                String orderNum = paramsJsonObject.optString("logisticsSn");
                // The logisticsSn value is passed as the order number, together with the fixed
                // "2".
                UIHelper.showLogisticsInfoActivity(mContext, orderNum, "2");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
