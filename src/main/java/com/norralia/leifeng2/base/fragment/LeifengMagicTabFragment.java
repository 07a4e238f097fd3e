/*
 * Shows tabbed pages for fragments that supply titles and child fragments through addTitles and
 * addFragments. The two lists pair by index, and every title must exist for every fragment index,
 * since title lookups use fragment positions. Pages come from a FragmentStatePagerAdapter on the
 * child fragment manager. The MagicIndicator shows color-flipping titles and a line indicator kept
 * in step with the ViewPager by ViewPagerHelper. All pages are kept alive by setting the offscreen
 * limit to the fragment count.
 */
package com.norralia.leifeng2.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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

public abstract class LeifengMagicTabFragment extends LeifengFragment {

    protected ViewPager mViewPager;
    protected MagicIndicator magicIndicator;
    protected final List<String> titles = new ArrayList<>();
    /**
     * Filled by addFragments after addTitles; index i here pairs with titles[i].
     */
    protected final List<Fragment> list = new ArrayList<>();

    protected View line;
    protected int left;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_magic_tab;
    }

    @Override
    protected void initViewsAndEvents() {
        magicIndicator = (MagicIndicator) $(R.id.magicIndicator);
        mViewPager = (ViewPager) $(R.id.viewPager);
        line = $(R.id.line);
        addTitles();
        addFragments();
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new TabPageAdapter(getChildFragmentManager(), titles, list));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.65f);
        // Subclasses can return false from isAJustMode to turn off adjust mode, in which the
        // titles share the available width.
        commonNavigator.setAdjustMode(isAJustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, not the titles.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FE4F2B"));
                colorTransitionPagerTitleView.setTextSize(15);
                // A tap selects the page, and ViewPagerHelper then moves the indicator to match.
                colorTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line matches the title text width, is 3 dp tall with square ends, and its
                // two edges move with different easing while switching tabs.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2F));
                indicator.setColors(Color.parseColor("#FE4F2B"));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mViewPager.setCurrentItem(0);
        // Keeps every page within the offscreen limit so none is destroyed; ViewPager raises a
        // limit below 1 to 1, so an empty list gives 1.
        mViewPager.setOffscreenPageLimit(list.size());
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    protected abstract void addFragments();


    protected boolean isAJustMode() {
        return true;
    }

    protected abstract void addTitles();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter event) {

    }


    /**
     * Holds its own references to the lists passed in; here these are the same lists as the outer
     * fields, so later changes are visible without a new adapter.
     */
    public class TabPageAdapter extends FragmentStatePagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }


        private List<Fragment> list;
        private List<String> titles;

        public TabPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> list) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
