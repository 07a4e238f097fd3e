/*
 * Hosts up to four fragments behind a BottomBarLayout and shows one at a time in the container.
 * Fragment 1 is added at start; the others are created on their first tab selection and recorded
 * in mFragments, which hideAllFragment walks. Each tab switch hides every recorded fragment and
 * then adds or shows the chosen one in a single transaction, and currentItem remembers the last
 * selected position. The back key must be pressed twice within two seconds to leave.
 */
package com.android.lib.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.lib.R;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.util.DensityUtils;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;

import java.util.ArrayList;

/**
 * 底部栏切换
 * Fragment
 */
public class TransactionActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    FrameLayout fContent;
    BottomBarLayout bottomBar;

    private long currentTime = 0;

    private ArrayList<Fragment> mFragments;

    /**
     * Starts at 0 to match fragment 1, which initFragment adds before any tab is tapped.
     */
    private int currentItem = 0;
    private Fragment mFragment1;
    private Fragment mFragment2;
    private Fragment mFragment3;
    private Fragment mFragment4;

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {
        // Both must exist before setItemBottomViewSize and initFragment, which read them.
        mFragments = new ArrayList<>();
        bottomBar = (BottomBarLayout) findViewById(R.id.bottomBar);

        //设置底部图片
        setItemBottomViewSize();

        initFragment();


        // Reselecting the current tab skips the transaction entirely. A position other than 0 to 3
        // still hides every fragment and shows none, and currentItem is updated in every case.
        bottomBar.setOnItemSelectedListener((bottomBarItem, position) -> {
            //相同item点击不切换
            if (!(currentItem == position)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Hiding every recorded fragment, the target included, does no harm because the
                // show or add for the target comes later in the same transaction.
                hideAllFragment(transaction);
                //显示实例
                if (position == 0) {
                    // Each slot is created once, added to the container and recorded in
                    // mFragments; later selections only show it.
                    if (mFragment1 == null) {
                        mFragment1 = new Fragment();
                        mFragments.add(mFragment1);
                        transaction.add(R.id.container_et, mFragment1);
                    } else {
                        showFragment(transaction, mFragment1);
                    }
                } else if (position == 1) {
                    if (mFragment2 == null) {
                        mFragment2 = new Fragment();
                        mFragments.add(mFragment2);
                        transaction.add(R.id.container_et, mFragment2);
                    } else {
                        showFragment(transaction, mFragment2);
                    }
                } else if (position == 2) {
                    if (mFragment3 == null) {
                        mFragment3 = new Fragment();
                        mFragments.add(mFragment3);
                        transaction.add(R.id.container_et, mFragment3);
                    } else {
                        showFragment(transaction, mFragment3);
                    }
                } else if (position == 3) {
                    if (mFragment4 == null) {
                        mFragment4 = new Fragment();
                        mFragments.add(mFragment4);
                        transaction.add(R.id.container_et, mFragment4);
                    } else {
                        showFragment(transaction, mFragment4);
                    }
                }
                transaction.commit();
            }
            currentItem = position;
        });
    }

    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragment1 == null) {
            mFragment1 = new Fragment();
            mFragments.add(mFragment1);
        }
        // At startup only fragment 1 is added, and it is already the first entry of mFragments.
        transaction.add(R.id.container_et, mFragment1);
        transaction.commit();
    }

    /**
     * 再点击一次退出应用
     */
    @Override
    public void onBackPressed() {
        // currentTime starts at 0, so the first press always takes the else branch. Example: a
        // press at 10000 ms stores that time and shows the tip; a second press at 11500 ms is
        // within 2000 ms and exits, while one at 12500 ms starts the window again.
        if ((System.currentTimeMillis() - currentTime) < 2000) {
            ToastUtil.cancelToast();
            super.onBackPressed();
        } else {
            currentTime = System.currentTimeMillis();
            tip("再按一次退出应用");
        }
    }


    /**
     * 设置底部标签图片宽高
     */
    private void setItemBottomViewSize() {
        // Every bar item is resized. Each icon is set to 22x22 dp with a 2 dp top
        // margin, and every child is cast to BottomBarItem.
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            BottomBarItem bottomBarItem = (BottomBarItem) bottomBar.getChildAt(i);
            // Fresh LinearLayout params replace the icon's existing layout params.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(this,22),DensityUtils.dip2px(this,22));
            layoutParams.topMargin = DensityUtils.dip2px(this,2);
            bottomBarItem.getImageView().setLayoutParams(layoutParams);
        }
    }


    /**
     * 隐藏所有的fragment
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // A null transaction is ignored and nothing is hidden.
        if (transaction == null) {
            return;
        }
        for (Fragment fragment : mFragments) {
            transaction.hide(fragment);
        }
    }

    // 事务由调用方提交
    private void showFragment(FragmentTransaction transaction, Fragment fragment) {
        if (transaction == null) {
            return;
        }
        transaction.show(fragment);
    }
}
