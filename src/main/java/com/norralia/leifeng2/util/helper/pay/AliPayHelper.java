/*
 * Runs an Alipay payment from a signed order string and turns the SDK's result status into a toast
 * plus an EventBusHelper pay-success or pay-fail event. aliPay hands the blocking PayTask.pay call
 * to a fresh single-thread executor. It then posts the outcome through BaseApplication's main
 * handler, where the loading dialog is dismissed and the status is checked.
 */
package com.norralia.leifeng2.util.helper.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.lib.BaseApplication;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.util.helper.EventBusHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AliPayHelper {
    private Context mContext;
    private ProgressDialog mLoadingDialog;


    /**
     * The context must be an Activity, because aliPay casts it when building the PayTask; any
     * other context makes that cast fail on the worker thread.
     */
    public AliPayHelper(Context context){
        mContext=context;
        //初始化
        mLoadingDialog=new ProgressDialog(mContext,ProgressDialog.THEME_HOLO_LIGHT);
        mLoadingDialog.setMessage(mContext.getResources().getString(R.string.loading));
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }
    /**
     * call alipay sdk pay. 调用SDK支付
     *
     */
    public void aliPay(String payInfo) {
        if(TextUtils.isEmpty(payInfo)) {
            ToastUtils.toast(mContext, "支付数据为空!");
            return;
        }
        // A new single-thread executor per call keeps the blocking pay call off the caller's
        // thread.
        ExecutorService executorService= Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                final String result = alipay.pay(payInfo,true);
                // Dismissing the dialog, showing toasts and posting events all run through the
                // main handler rather than on the executor thread.
                BaseApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        PayResult payResult = new PayResult(result);
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ToastUtils.toast(mContext, "支付宝支付成功");
                            //发送支付成功通知
                            EventBusHelper.postPaySuccess();
                        } else {
                            //发送支付失败通知
                            EventBusHelper.postPayFail();
                            // 判断resultStatus 为非9000则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                // Status "8000" is still treated as not paid here: the pay-fail
                                // event was already posted above, and only the toast differs.
                                ToastUtils.toast(mContext, "支付确认中...");
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                if (!TextUtils.equals(resultStatus, "6001")) {
                                    // Status "6001" gets the fail event but no toast; every other
                                    // non-success status shows the generic failure toast.
                                    ToastUtils.toast(mContext, "支付失败");
                                }
                            }
                        }

                    }
                });
            }
        });
        // shutdown accepts no further tasks but lets the submitted payment run to completion,
        // after which the executor's thread ends.
        executorService.shutdown();


    }



}
