/*
 * Tabbed screen that puts a design-library TabLayout over a ViewPager of fragments, plus a
 * separate line view moved by hand under the tabs. Subclasses fill titles and list in addTitles
 * and addFragments before the adapter is built. The line's left margin is first placed under tab 0
 * and stored in left. Every scroll callback then recomputes the margin from that base.
 */
package com.norralia.leifeng2.base.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.bean.EventCenter;

import java.util.ArrayList;
import java.util.List;

public abstract class LeifengTabActivity extends LeifengActivity {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected TabPageAdapter mAdapter;
    protected List<Fragment> list;
    protected List<String> titles;
    protected View line;
    protected int left;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        mTabLayout = (TabLayout) $(R.id.tabLayout);
        mViewPager = (ViewPager) $(R.id.viewPager);
        line = $(R.id.line);
        titles = new ArrayList<>();
        list = new ArrayList<>();
        addTitles();
        addFragments();
        mAdapter = new TabPageAdapter(getSupportFragmentManager(), titles, list);
        // The offscreen limit is the title count, so every page stays loaded when titles and
        // fragments match in number.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();

        // Half of one tab's width minus 13dp, so list must not be empty or the integer division
        // throws. Example: a 1080px screen with 3 tabs gives 1080 / 6 = 180, minus 39px at density
        // 3, which is 141.
        layoutParams.leftMargin = ScreenUtils.getScreenWidth(mContext) / (list.size() * 2) - DensityUtils.dpToPx(13);
        left = layoutParams.leftMargin;
        line.setLayoutParams(layoutParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
                // The margin is left plus (position + offset) times the tab width, where the tab
                // width is the screen width divided by the tab count using integer division.
                // Example: 1080px and 3 tabs, halfway from tab 0 to tab 1, gives 0.5 × 360 + 141 +
                // 0 = 321.
                layoutParams.leftMargin = (int)(positionOffset * (ScreenUtils.getScreenWidth(mContext) / list.size()))
                      + left
                      + (position  * (ScreenUtils.getScreenWidth(mContext) / list.size()));

                line.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Returns fragments and titles by position from the lists passed in; getCount follows the
     * fragment list.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        private List<String> titles;

        public TabPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> list) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    protected abstract void addTitles();    //添加标题

    protected abstract void addFragments();   //添加fragments
}
