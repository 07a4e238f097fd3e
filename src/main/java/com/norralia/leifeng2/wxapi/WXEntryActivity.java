/*
 * Receives WeChat SDK callbacks and leaves all handling to Umeng's WXCallbackActivity.
 */
package com.norralia.leifeng2.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
