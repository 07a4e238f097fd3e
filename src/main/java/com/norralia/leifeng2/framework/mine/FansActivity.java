/*
 * Shows the fans list as a tabbed page with one tab, "个人", backed by FansFragment(0). addFragments
 * and addTitles fill the base class's list and titles at matching positions. initViewsAndEvents
 * lets the base set up first, then sets the back icon and the title.
 */
package com.norralia.leifeng2.framework.mine;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.framework.mine.fragment.FansFragment;

public class FansActivity extends LeifengMagicTabActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_foucs;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "粉丝");
    }
    @Override
    protected void addFragments() {
        list.add(new FansFragment(0));
    }

    @Override
    protected void addTitles() {
        titles.add("个人");
    }
}
