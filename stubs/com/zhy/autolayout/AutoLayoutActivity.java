// Stand-in for the AutoLayout library (com.zhy.autolayout, not served in the API called): only the members this app calls.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the app's screens. Layouts are used as written: no view is swapped for a
 * screen-scaled one.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
