// Stand-in for the WeChat open SDK (not served in the API called): only the members this app calls. Billing: never pays.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * No WeChat client can be reached here: it never counts as installed, the app can't register
 * with it, and no request (so no payment) is ever handed over.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NoClientApi();
    }

    private static class NoClientApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
