/*
 * Pays the postage for mailing a certificate through Alipay or WeChat Pay. initViewsAndEvents
 * fetches the common config to show the postage amount. pay picks the channel from the radio
 * buttons, requests a payment payload from RequestHelper.userExpressCertificate and hands it to a
 * helper created on first use. When an event with code 1 arrives, the two certificate screens are
 * finished along with this one, with no confirmation dialog in between.
 */
package com.norralia.leifeng2.framework.mine;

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
import com.norralia.leifeng2.util.helper.pay.AliPayHelper;
import com.norralia.leifeng2.util.helper.pay.WXHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 支付证书邮费(支付宝 / 微信)
 */

public class PayPostageActivity extends LeifengActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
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
     * Both helpers are created lazily in their matching success callback and reused on later taps.
     */
    private AliPayHelper aliPayHelper;
    private WXHelper wxHelper;


    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "支付邮费");
        getPostpage();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_postage;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1) {  //主要实现,支付成功关闭本页面,并关闭前一页面
            App.getInstance().finishActivity(LinQuZhongZiZhengShuActivity.class);
            App.getInstance().finishActivity(LinQuZhongZiZhengShuActivity2.class);
            finish();
        }
    }


    @MyOnClick(R.id.tvConfirmPay)
    public void pay(View view) {
        // Anything other than the Alipay button being checked goes to WeChat Pay, including
        // neither button checked.
        if (radioAli.isChecked()) {
            aliPay();
        } else {
            weiXinPay();
        }
    }

    private void getPostpage() {
        RequestHelper.commonConfig(new BeanCallback<PostpageBean>() {
            @Override
            protected void _onSuccess(PostpageBean data) {
                // Concatenating with an empty string turns the postage value into text, whatever
                // its type. No currency sign is added.
                tvMoney.setText("" + data.getPostage());
            }
        });
    }

    private void weiXinPay() {
        // No order id is sent. Only the token and the channel code go with the request, "2" here
        // and "1" in aliPay.
        RequestHelper.userExpressCertificate(App.getInstance().getToken(), "2", new BeanCallback<LeifengWeiXinPayBean>(this) {

            @Override
            protected void _onSuccess(LeifengWeiXinPayBean data) {
                if (wxHelper == null) {
                    wxHelper = new WXHelper(mContext);
                }
                wxHelper.wxPay(data.getResponse());
            }
        });
    }

    private void aliPay() {
        RequestHelper.userExpressCertificate(App.getInstance().getToken(), "1", new BeanCallback<LeifengPayBean>(this) {
            @Override
            protected void _onSuccess(LeifengPayBean data) {
                // The helper is built on the first successful response and reused for later Alipay
                // payments on this screen.
                if (aliPayHelper == null) {
                    aliPayHelper = new AliPayHelper(mContext);
                }
                aliPayHelper.aliPay(data.getResponse());
            }
        });
    }


    /**
     * Uses the same Alipay hand-off as aliPay, but the payload comes from goodsTest instead of the
     * postage request.
     */
    private void testAlipay() {
        RequestHelper.goodsTest(new BeanCallback<LeifengPayBean>(this) {
            @Override
            protected void _onSuccess(LeifengPayBean data) {
                if (aliPayHelper == null) {
                    aliPayHelper = new AliPayHelper(mContext);
                }
                aliPayHelper.aliPay(data.getResponse());
            }
        });
    }

    /**
     * On success of goodsTest this calls the WeChat helper with null instead of the response
     * payload.
     */
    private void testWeiXinpay() {
        RequestHelper.goodsTest(new BeanCallback<LeifengPayBean>(this) {
            @Override
            protected void _onSuccess(LeifengPayBean data) {
                if (wxHelper == null) {
                    wxHelper = new WXHelper(mContext);
                }
                wxHelper.wxPay(null);
            }
        });
    }
}
