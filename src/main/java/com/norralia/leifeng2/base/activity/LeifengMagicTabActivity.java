/*
 * Tabbed screen that pairs a ViewPager of fragments with a MagicIndicator title strip.
 * initViewsAndEvents creates empty titles and list, then calls addTitles and addFragments so
 * subclasses can fill them before any adapter is built. titles needs at least as many entries as
 * list, because both the pager adapter and the navigator look titles up by fragment position. The
 * navigator takes its tab count from list, a tap on a title moves the pager, and
 * ViewPagerHelper.bind keeps the indicator in step with paging. Event bus binding is off, and
 * onEventComming ignores events.
 */
package com.norralia.leifeng2.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.ui.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 导航指示器控件
 */
public abstract class LeifengMagicTabActivity extends LeifengActivity {
    public ViewPager mViewPager;
    public List<Fragment> list;
    protected MagicIndicator magicIndicator;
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
        magicIndicator = (MagicIndicator) $(R.id.magicIndicator);
        mViewPager = (ViewPager) $(R.id.viewPager);
        line = $(R.id.line);
        titles = new ArrayList<>();
        list = new ArrayList<>();
        addTitles();
        addFragments();
        // The adapter keeps references to these same lists, so getCount reflects whatever
        // addFragments put into list.
        mViewPager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), titles, list));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // The navigator uses 0.65 of its width as the scroll pivot.
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode is taken from isAJustMode, which subclasses can override to return false.
        commonNavigator.setAdjustMode(isAJustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, not titles, and is 0 when list is null.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Unselected titles use #333333 and the selected title uses #FE4F2B, at text size
                // 15. index is captured by the click listener, so tapping a title pages to that
                // fragment.
                SimplePagerTitleView clipPagerTitleView = new ColorFlipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#FE4F2B"));
                clipPagerTitleView.setTextSize(15);
                clipPagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is sized to the title content, 3dp high, with no corner rounding,
                // an accelerating start and a decelerating end while paging.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FE4F2B"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);

        mViewPager.setCurrentItem(0);
        // The offscreen limit equals the page count, so once created, every fragment is kept
        // rather than destroyed when it scrolls away.
        mViewPager.setOffscreenPageLimit(list.size());
        // The current item is set to 0 before binding, so the strip starts on the first tab and
        // then follows pager scroll and selection callbacks.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    protected boolean isAJustMode() {
        return true;
    }

    /**
     * Serves fragments and titles by position directly from the lists it is given. getCount uses
     * the fragment list, so a shorter titles list throws IndexOutOfBoundsException in
     * getPageTitle.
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
