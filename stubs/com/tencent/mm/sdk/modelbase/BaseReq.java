// Stand-in for the WeChat open SDK (not served in the API called): only the members this app calls. Billing: never pays.
package com.tencent.mm.sdk.modelbase;

/**
 * 发给微信客户端的请求
 */
public abstract class BaseReq {
}
