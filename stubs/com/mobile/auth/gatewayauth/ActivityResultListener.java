// Stand-in for the one-key phone-number sign-in library (not served in the API called): only the members this app calls.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

/**
 * 授权页收到的 onActivityResult
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
