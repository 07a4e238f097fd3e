// Stand-in for the UMeng WeChat callback screen (not served in the API called): only what this app uses.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat opens this screen to hand back a share or sign-in result. No WeChat client can be
 * reached here, so there is never a result to hand on: the screen closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
