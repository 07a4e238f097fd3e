/*
 * Pays for an existing order through Alipay or WeChat Pay, then closes the certification flow once
 * an event with code 1 arrives. getBundleExtras reads order_id and money. Both must be set before
 * initViewsAndEvents shows the amount and before pay sends the order id. pay picks the channel
 * from the radio buttons, asks RequestHelper.orderPay for a payment payload and hands it to a
 * helper. That helper is created on first use and kept for later taps.
 */
package com.norralia.leifeng2.framework.mine;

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
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.pay.AliPayHelper;
import com.norralia.leifeng2.util.helper.pay.WXHelper;
import com.norralia.nation.mine.activity.PersonCertificationInfoEditActivity;
import com.norralia.nation.net.RequestHelper;

/**
 * 订单支付(支付宝 / 微信)
 */

public class PayDealActivity extends LeifengActivity {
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

    private String order_id;
    private String money;
    private AliPayHelper aliPayHelper;
    private WXHelper wxHelper;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras come back as null, so the money label would read "¥ null" and the order
        // request would carry a null id.
        order_id = extras.getString("order_id");
        money = extras.getString("money");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "支付");
        tvMoney.setText(String.valueOf("¥ "+money));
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
            // Nothing closes until the user taps the review dialog. The tap then posts refreshes
            // for the deal detail and list, finishes the two certification screens and finishes
            // this screen last.
            DialogHelper.showAuthingDialog2(mContext,"平台正在审核中",new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    EventBusHelper.postRefreshDealInfo();
                    EventBusHelper.postRefreshDealList();
                    App.getInstance().finishActivity(PersonCertificationInfoEditActivity.class);
                    App.getInstance().finishActivity(ApplyCertificationActivity.class);
                    finish();
                }
            });

        }
    }

    @MyOnClick(R.id.tvConfirmPay)
    public void pay(View view) {
        // Any state other than the Alipay button being checked falls through to WeChat Pay,
        // including neither button checked.
        if (radioAli.isChecked()) {
            aliPay();
        } else {
            weiXinPay();
        }
    }

    private void weiXinPay() {
        // The channel code is "2" here and "1" in aliPay, and it is sent with the token and
        // order_id.
        RequestHelper.orderPay(App.getInstance().getToken(), "2", order_id, new BeanCallback<LeifengWeiXinPayBean>(this) {

            @Override
            protected void _onSuccess(LeifengWeiXinPayBean data) {
                // The helper is built on the first successful response and reused for every later
                // payment on this screen.
                if (wxHelper == null) {
                    wxHelper = new WXHelper(mContext);
                }
                wxHelper.wxPay(data.getResponse());
            }
        });
    }

    private void aliPay() {
        RequestHelper.orderPay(App.getInstance().getToken(), "1", order_id, new BeanCallback<LeifengPayBean>(this) {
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
     * Uses the same Alipay hand-off as aliPay, but the payload comes from goodsTest rather than
     * from an order request.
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
     * On success of goodsTest this starts the WeChat helper with null instead of the response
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
