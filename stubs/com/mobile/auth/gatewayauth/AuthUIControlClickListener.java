// Stand-in for the one-key phone-number sign-in library (not served in the API called): only the members this app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * 授权页上控件的点击，jsonObj 为点击的详情。
 */
public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}
