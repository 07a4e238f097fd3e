/*
 * A screen with a back-button title that hosts one BrowsingHistoryFragment in its container and
 * listens to no events, so onEventComming stays empty.
 */
package com.norralia.nation.mine.activity;

import android.support.v4.app.FragmentTransaction;

import com.android.lib.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.nation.mine.BrowsingHistoryFragment;

public class BrowsingHistoryActivity extends LeifengActivity {

    @Override
    protected int getContentViewId() {
        return com.norralia.leifeng2.R.layout.activity_browse_history;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "浏览记录");

        // If the container already holds a fragment, for example one restored after the activity
        // was recreated, adding another would stack a duplicate on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container,new BrowsingHistoryFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
