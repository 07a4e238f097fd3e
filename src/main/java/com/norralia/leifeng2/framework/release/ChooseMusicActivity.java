/*
 * Shows a two-page music chooser: a pager holds two MusiclibFragment pages, the radio buttons
 * switch pages, and the search entry opens a search screen. initViewsAndEvents fills the fragment
 * list before it creates the adapter, and the adapter reads that list and a title list by
 * position. The left title text closes the screen.
 */
package com.norralia.leifeng2.framework.release;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.widget.NoScrollViewPager;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.framework.release.fragment.MusiclibFragment;
import com.norralia.leifeng2.util.helper.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseMusicActivity extends LeifengActivity {

    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.radioMusic)
    RadioButton radioMusic;
    @BindView(R.id.radioLocal)
    RadioButton radioLocal;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private List<Fragment> list = new ArrayList<>(2);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_music;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list.add(new MusiclibFragment());
        list.add(new MusiclibFragment());
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(list.size());
        // The title list needs at least as many entries as the fragment list, because getPageTitle
        // indexes it with the same positions.
        viewPager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), Arrays.asList("音乐库", "本地"), list));
    }

    @MyOnClick(R.id.tvSearch)
    public void searchMusic(View v) {
        // Opens the search screen with request code 2000.
        UIHelper.showSearchMusicActivity(this, 2000);
    }

    @MyOnClick(R.id.radioLocal)
    public void openLocal(View v) {
        // Page indexes follow the order of list: 0 is the first fragment, titled 音乐库, and 1 is the
        // second, titled 本地.
        viewPager.setCurrentItem(1);
    }

    @MyOnClick(R.id.radioMusic)
    public void openMusic(View v) {
        viewPager.setCurrentItem(0);
    }


    /**
     * Serves pages straight from the given fragment list, so the fragments are all created up
     * front, not on demand.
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

}
