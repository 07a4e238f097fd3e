/*
 * Shows the postage for a practice certificate and starts payment for it. The id from the
 * launching extras identifies the request. On start the postage amount is fetched and shown. A
 * click on the confirm button asks the server for payment data, with code "1" when radioAli is
 * checked and "2" otherwise, and passes the reply to the matching payment helper. The outcome
 * arrives later over the event bus: an event with code 1 closes the certification screens that led
 * here, then this screen.
 */
package com.norralia.leifeng2.framework.practice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.LeifengPayBean;
import com.norralia.leifeng2.bean.mine.LeifengWeiXinPayBean;
import com.norralia.leifeng2.bean.mine.PostpageBean;
import com.norralia.leifeng2.framework.mine.ApplyCertificationActivity2;
import com.norralia.leifeng2.framework.mine.LinQuZhongZiZhengShuActivity2;
import com.norralia.leifeng2.util.helper.pay.AliPayHelper;
import com.norralia.leifeng2.util.helper.pay.WXHelper;
import com.norralia.nation.net.RequestHelper;

public class PayPostagePracticeActivity extends LeifengActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.radioAli)
    RadioButton radioAli;
    @BindView(R.id.radioWeiXin)
    RadioButton radioWeiXin;
    @BindView(R.id.tvConfirmPay)
    TextView tvConfirmPay;
    /**
     * Both helpers are created lazily on the first successful response and reused for later
     * attempts on this screen.
     */
    private WXHelper wxHelper;
    private AliPayHelper aliPayHelper;

    /**
     * Sent with every payment request; it is read from the "id" extra, so it is null if the
     * launcher leaves that extra out.
     */
    private String id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id=extras.getString("id");
    }
    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "支付邮费");
        getPostpage();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Only event code 1 ends the flow, and it does so whichever option is checked.
        if(eventCenter.getEventCode()==1){
            if (radioAli.isChecked()) {
                handlePaySuccess();
            } else {
                handlePaySuccess();
            }
        }
    }



    private void handlePaySuccess() {
        // Closes the earlier screens of the certificate chain held by the app before closing this
        // one, so going back does not return to a finished application.
        App.getInstance().finishActivity(ApplyCertificationActivity2.class);
        App.getInstance().finishActivity(LinQuPracticeZhengShuActivity.class);
        App.getInstance().finishActivity(LinQuZhongZiZhengShuActivity2.class);
        finish();
    }

    @MyOnClick(R.id.tvConfirmPay)
    public void pay(View view){
        // Any state where radioAli is not checked, including neither option checked, goes to
        // weiXinPay.
        if (radioAli.isChecked()) {
            aliPay();
        } else {
            weiXinPay();
        }
    }
    /**
     * 获取邮费
     */
    private void getPostpage() {
        RequestHelper.commonConfig(new BeanCallback<PostpageBean>() {
            @Override
            protected void _onSuccess(PostpageBean bean) {
                // Concatenating with an empty string turns the postage value into text for the
                // label.
                tvMoney.setText(bean.getPostage()+"");
            }
        });
    }

    private void weiXinPay() {
        // "2" selects this payment type in the request; the response body is handed unchanged to
        // the helper.
        RequestHelper.practiceApplyCertificate(App.getInstance().getToken(), "2",id, new BeanCallback<LeifengWeiXinPayBean>(this) {
            @Override
            protected void _onSuccess(LeifengWeiXinPayBean bean) {
                if (wxHelper == null) {
                    wxHelper = new WXHelper(mContext);
                }
                wxHelper.wxPay(bean.getResponse());
            }
        });
    }

    private void aliPay() {
        // "1" selects this payment type; as in weiXinPay, the response body goes straight to the
        // helper.
        RequestHelper.practiceApplyCertificate(App.getInstance().getToken(), "1",id, new BeanCallback<LeifengPayBean>(this) {
            @Override
            protected void _onSuccess(LeifengPayBean bean) {
                if (aliPayHelper == null) {
                    aliPayHelper = new AliPayHelper(mContext);
                }
                aliPayHelper.aliPay(bean.getResponse());
            }
        });
    }
    private void testAlipay() {
        RequestHelper.goodsTest(new BeanCallback<LeifengPayBean>(this) {
            @Override
            protected void _onSuccess(LeifengPayBean bean) {
                if (aliPayHelper == null) {
                    aliPayHelper = new AliPayHelper(mContext);
                }
                aliPayHelper.aliPay(bean.getResponse());
            }
        });
    }
    private void testWeiXinpay() {
        RequestHelper.goodsTest(new BeanCallback<LeifengPayBean>(this) {
            @Override
            protected void _onSuccess(LeifengPayBean bean) {
                if (wxHelper == null) {
                    wxHelper = new WXHelper(mContext);
                }
                wxHelper.wxPay(null);
            }
        });
    }

    /**
     * Returning true registers this screen on the event bus, which is how onEventComming receives
     * the payment result.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_postage;
    }
}
