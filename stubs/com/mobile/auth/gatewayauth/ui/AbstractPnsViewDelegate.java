// Stand-in for the one-key phone-number sign-in library (not served in the API called): only the members this app calls.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * 授权页上自定义布局的回调：布局创建后调用 onViewCreated，findViewById 在这个布局里查找。
 * The auth page is never shown here (one-key sign-in is not available), so no layout is ever
 * created for a delegate.
 */
public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /**
     * @return the view with this id in the delegate's layout; there is no layout here, so null
     */
    public View findViewById(int id) {
        return null;
    }
}
