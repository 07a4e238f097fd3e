/*
 * Activity base that creates a ShareUtil in initViewsAndEvents, forwards onCreate and onDestroy to
 * it, and hides any dialog on onStop.
 */
package com.norralia.leifeng2.base.activity;

import android.os.Bundle;

import com.norralia.leifeng2.util.ShareUtil;

public abstract class LeifengShareActivity extends LeifengActivity  {

    private ShareUtil shareUtil;

    @Override
    protected void initViewsAndEvents() {

        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        shareUtil.initShareApi(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shareUtil is created in initViewsAndEvents, so it is non-null here only if
        // super.onCreate has already called that method.
        shareUtil.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shareUtil.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideDialog();
    }

}
