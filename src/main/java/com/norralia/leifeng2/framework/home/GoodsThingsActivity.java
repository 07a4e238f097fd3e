/*
 * Shows a GoodThingsFragment inside R.id.container under a title bar with a back button. If a
 * fragment is already in the container, as after the activity is recreated, it is reused;
 * otherwise a new one with empty arguments is added. After 300 ms it starts the fragment's
 * refresh, but only if the refresh view exists by then.
 */
package com.norralia.leifeng2.framework.home;

import android.os.Bundle;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.framework.home.fragment.GoodThingsFragment;

/**
 * 好人好报
 */

public class GoodsThingsActivity extends LeifengActivity {

    private GoodThingsFragment fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_things;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite,"好人好报");
        // A fragment restored with a recreated activity is reused, not added again.
        fragment = (GoodThingsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new GoodThingsFragment();
            fragment.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        // commit() runs the transaction asynchronously, so the delay gives the fragment time to
        // build its refresh view. If getPowerRefresh still returns null, the refresh is skipped.
        middle_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment.getPowerRefresh() != null) {
                    fragment.getPowerRefresh().autoRefresh();
                }
            }
        },300);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
