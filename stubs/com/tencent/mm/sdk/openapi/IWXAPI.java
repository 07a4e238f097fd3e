// Stand-in for the WeChat open SDK (not served in the API called): only the members this app calls. Billing: never pays.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /**
     * @return 是否注册成功
     */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /**
     * @return 请求是否交给了微信客户端
     */
    boolean sendReq(BaseReq req);
}
