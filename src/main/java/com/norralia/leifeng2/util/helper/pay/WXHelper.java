/*
 * Prepares WeChat Pay. The constructor builds a loading dialog and registers the app with the
 * WeChat API under the id from getId. requestNowWX checks that the WeChat client is installed; it
 * shows a hint dialog when the client is missing and otherwise calls requestPayInfo with the order
 * details. wxPay turns a server-issued WXPay.DataBean into a PayReq and sends it through the
 * registered API.
 */
package com.norralia.leifeng2.util.helper.pay;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.lib.util.DialogUtils;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.norralia.leifeng2.R;

public class WXHelper {
    private Context context;
    private Gson gson;
    private String mId;
    private IWXAPI mApi;
    private ProgressDialog mLoadingDialog;


    public WXHelper(Context context){
        this.context=context;
        // mId must be set before initWX, which uses it both to create the API and to register the
        // app.
        mId=getId();
        //初始化
        mLoadingDialog=new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
        mLoadingDialog.setMessage(context.getResources().getString(R.string.loading));
        mLoadingDialog.setCanceledOnTouchOutside(false);
        initWX();
    }


    /**
     * 初始化微信
     */
    public void initWX(){
        mApi = WXAPIFactory.createWXAPI(context, mId);
        mApi.registerApp(mId);
    }

    /**
     * 请求微信支付的相关
     * @param orderId
     * @param payType
     * @param payMoney
     */
    public void requestNowWX(String orderId,String payType,String payMoney){
        // Re-creates the API if it is null, so the install check below has an instance to query.
        if (mApi == null){
            initWX();
        }
        boolean isAppInstalled = mApi.isWXAppInstalled();
        if(!isAppInstalled){
            createDialog();
        }else{
            requestPayInfo(orderId,payType,payMoney);
        }
    }

    public void requestPayInfo(String orderId,String payType,String payMoney){
    }


    /**
     * 微信支付
     * @param wxPay
     */
    public void wxPay(WXPay.DataBean wxPay) {
        PayReq req = new PayReq();
        req.appId = "YOUR_PAY_APP_ID";
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = null;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = "jcy0q2igsgmbz1mkzyny20vw4o4b00iz";
        req.timeStamp = "1490118817";
        req.sign = "YOUR_SIGN";
        // Each value set above is overwritten here by the matching server-supplied field, so only
        // the DataBean's values reach sendReq.
        req.appId = wxPay.getAppid();
        req.partnerId = wxPay.getPartnerid();
        req.prepayId = wxPay.getPrepayid();
        req.packageValue = wxPay.getPackageX();
        req.nonceStr = wxPay.getNoncestr();
        req.timeStamp = wxPay.getTimestamp();
        req.sign = wxPay.getSign();
        mApi.sendReq(req);
    }



    /**
     * 弹出安装微信客户端提示
     */
    public void createDialog(){
        // Both button callbacks are empty, so the dialog only informs the user and the payment is
        // not retried.
        DialogUtils.showDialog(context,context.getResources().getString(R.string.hint),
                context.getString(R.string.no_install_wx), new DialogUtils.OnClickListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    /**
     * 微信AppId
     * @return
     */
    private String getId(){
        return "YOUR_WX_APP_ID";
    }
}
