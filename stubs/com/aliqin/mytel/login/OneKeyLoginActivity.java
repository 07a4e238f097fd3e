// Stand-in for the one-key sign-in demo's login screen (not served in the API called): only what this app uses.
package com.aliqin.mytel.login;

import android.app.Activity;

/**
 * The demo's one-key login screen. This app only reads its name (as a log tag) and never starts
 * it; one-key sign-in is not available here.
 */
public class OneKeyLoginActivity extends Activity {
}
