package com.norralia.leifeng2.framework.home.main;

import android.support.v4.view.ViewPager;

import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.fragment.LeifengMagicTabFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.framework.home.fragment.home2.AttentionFragment;
import com.norralia.leifeng2.framework.home.fragment.home2.ChiropractorFragment;
import com.norralia.leifeng2.framework.home.fragment.home2.PlaceFragment;
import com.norralia.leifeng2.framework.home.fragment.home2.RecommendedFragment;
import com.norralia.leifeng2.framework.mine.fragment.MySocialPracticeFragment;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.search.fragment.LeaderSearchFragment;
import com.norralia.nation.search.fragment.SpiritSearchFragment;

//只处理UI逻辑，数据处理全部放入viewpager的各个fragment
public class HomeFragment extends LeifengMagicTabFragment {

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if ((eventCenter.getEventCode() == 11) || (eventCenter.getEventCode() == 0)) {
            titles.clear();
            list.clear();
            initViewsAndEvents();
        } else if (eventCenter.getEventCode() == 12) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected boolean isAJustMode() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitleWithMiddleAndRightImg(getResources().getString(R.string.app_name), R.drawable.search);
        right_iv.setOnClickListener(view -> {
            if (mViewPager.getCurrentItem() == 2) {
                UIHelper.showSearchArticleActivity(mContext, 1);
            } else if (mViewPager.getCurrentItem() == 3) {
                UIHelper.showSearchArticleActivity(mContext, 2);
            } else {
                UIHelper.showSearchArticleActivity(mContext, 1);
            }
        });
        mViewPager.setCurrentItem(titles.contains("关注") ? 1 : 0);
    }


    @Override
    protected void addFragments() {
        if (App.getInstance().isIsLogin()) {
            list.add(new AttentionFragment());
        }
        list.add(new RecommendedFragment());
        list.add(new PlaceFragment());
        list.add(new MySocialPracticeFragment());
        list.add(new LeaderSearchFragment());
        list.add(new ChiropractorFragment());
        list.add(new SpiritSearchFragment());
    }

    @Override
    protected void addTitles() {
        String city = (App.mPositionEntity == null ? "南京" : App.mPositionEntity.city.replace("市", ""));

        if (App.getInstance().isIsLogin()) {
            titles.add("关注");
        }
        titles.add("推荐");
        titles.add(city);
        titles.add("社会实践");
        titles.add("引领者");
        titles.add("脊梁者");
        titles.add("建设者");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    public ViewPager getViewPager() {
        return mViewPager;
    }
}
