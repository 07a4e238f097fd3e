/*
 * Base for tabbed screens: subclasses fill titles and list, and initViewsAndEvents builds a pager
 * adapter over both lists and links the TabLayout to the ViewPager. An indicator view, line, is
 * placed under the first tab and slides with the pager as it scrolls. The two lists must be filled
 * in the same order with the same count, because position i gives both the fragment and its title.
 */
package com.norralia.leifeng2.base.fragment;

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

public abstract class LeifengTabFragment extends LeifengFragment {

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected View line;
    protected int left;
    protected final List<String> titles = new ArrayList<>();
    protected final List<Fragment> list = new ArrayList<>();
    protected TabPageAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_classic;
    }

    @Override
    protected void initViewsAndEvents() {
        mTabLayout = $(R.id.tabLayout);
        mViewPager = $(R.id.viewPager);
        line = $(R.id.line);
        // Both lists must be filled before the adapter is built, because it reads them directly.
        addTitles();
        addFragments();
        mAdapter = new TabPageAdapter(getChildFragmentManager(), titles, list);
        // The offscreen limit equals the tab count, so every page stays alive once created.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
        // Centre of the first tab minus 13dp: on a 1080px screen with 3 tabs, 1080/6 = 180 minus
        // the pixel value of 13dp. An empty fragment list divides by zero here.
        layoutParams.leftMargin = ScreenUtils.getScreenWidth(mContext) / (list.size() * 2) - DensityUtils.dpToPx(13);
        left = layoutParams.leftMargin;
        line.setLayoutParams(layoutParams);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
                // Margin = tabWidth × offset + left + position × tabWidth, with tabWidth rounded
                // down by integer division. For 1080px, 3 tabs and position 1 at offset 0.5, that
                // is 180 + left + 360.
                layoutParams.leftMargin = (int) (ScreenUtils.getScreenWidth(mContext) / list.size() * positionOffset) + left + position * (ScreenUtils.getScreenWidth(mContext) / list.size());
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


    protected abstract void addFragments();


    protected abstract void addTitles();

    public class TabPageAdapter extends FragmentPagerAdapter {

        /**
         * These fields hold the fragment's own lists, not copies.
         */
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

    @Override
    public void onEventComming(EventCenter center) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Event-bus binding is off here, so the empty onEventComming goes unused in this class.
        return false;
    }
}
