// Stand-in for the Alipay SDK (not served in the API called): only the members this app calls. Billing: never pays.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * 支付宝支付。No Alipay cashier can be reached here, so a payment never happens: pay() answers
 * at once that the user cancelled (resultStatus 6001).
 */
public class PayTask {

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param orderInfo       服务端签好的订单串
     * @param isShowPayLoading 是否显示支付中的加载框
     * @return 支付结果串 "resultStatus={..};memo={..};result={..}"
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={支付宝不可用，未支付};result={}";
    }
}
