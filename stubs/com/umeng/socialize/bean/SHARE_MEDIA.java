// Stand-in for the UMeng share library (not served in the API called): only the members this app calls.
package com.umeng.socialize.bean;

/**
 * 分享 / 登录平台
 */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
