/*
 * Shows the first-launch guide: three full-screen images in a ViewPager, with a row of dots that
 * tracks the current page. The next button appears only on the last page; tapping it records
 * FIRST_ENTER as false, opens the main screen and finishes. onCreate finds the views and builds
 * pages, dots and adapter through setBannerView. onPageSelected keeps the dots and button in step
 * with paging.
 */
package com.norralia.leifeng2.framework.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.BaseApplication;
import com.android.lib.sdk.image.Imageloader;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.util.StatusBarUtil;
import com.norralia.leifeng2.util.helper.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends LeifengActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    /**
     * One ImageView per page; the same list is handed to GuideAdapter, which adds and removes
     * these views in the pager.
     */
    private ArrayList<View> mViewPagers = new ArrayList<>();
    private GuideAdapter mAdapter;
    private TextView tvNext;
    /**
     * Drawable ids in page order; its size sets both the page count and the dot count.
     */
    private List<Integer> mList = new ArrayList<>();
    /**
     * Dot indicators, where index i belongs to page i.
     */
    private ImageView[] mImageViews;
    private ImageView imageView;
    private ViewGroup viewPoints;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.guidePages);
        tvNext = (TextView) findViewById(R.id.next);
        viewPoints = (ViewGroup) findViewById(R.id.viewGroup);

        mList.add(R.drawable.guide_1);
        mList.add(R.drawable.guide_2);
        mList.add(R.drawable.guide_3);
        tvNext.setOnClickListener(v -> {
            // finish removes the guide from the back stack, so Back from the main screen does not
            // return here.
            BaseApplication.getInstance().saveData("FIRST_ENTER", false);
            UIHelper.showMainActivity(GuideActivity.this);
            finish();
        });

        setBannerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here too means pressing Home or leaving by any other route also marks the guide
        // as seen, not only the next button.
        BaseApplication.getInstance().saveData("FIRST_ENTER", false);
    }

    private void setBannerView() {
        // One LayoutParams instance is shared by all pages, each filling the pager.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < mList.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Imageloader.load(this, imageView, mList.get(i));
            imageView.setLayoutParams(lp);
            mViewPagers.add(imageView);
        }

        mImageViews = new ImageView[mViewPagers.size()];
        for (int i = 0; i < mViewPagers.size(); i++) {
            imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dip2px(this, 8), DensityUtils.dip2px(this, 8));
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            mImageViews[i] = imageView;
            // 默认第一张图片被选中
            if (i == 0) {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_focus);
            } else {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_defaut);
            }
            viewPoints.addView(mImageViews[i]);
        }

        mAdapter = new GuideAdapter(mViewPagers);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // After the loop only the dot at position keeps the focus background; for example,
        // position 1 of 3 leaves dot 1 focused and dots 0 and 2 default.
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[position].setBackgroundResource(R.drawable.shape_guide_bg_focus);
            if (position != i) {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_defaut);
            }
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(500);
        // With three pages the button shows only at position 2 and hides again when paging back.
        if (position == mImageViews.length - 1) {
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Serves prebuilt views: instantiateItem adds the view for a position and returns that same
     * view as the page key, which isViewFromObject matches by identity.
     */
    public class GuideAdapter extends PagerAdapter {

        private ArrayList<View> mViews;

        public GuideAdapter(ArrayList<View> mViews) {
            this.mViews = mViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal is needed because a view that still has a parent cannot be added again when
            // the pager re-creates this page.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(mViews.get(position));
            return mViews.get(position);

        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void initTopViewPadding(View topView) {
        if (topView != null) {
            // topView takes exactly the status bar height, since dpToPx(0) adds nothing; for
            // example, a 72 px status bar gives a 72 px topView.
            int statusHeight = ScreenUtils.getStatusBarHeight(mContext);
            int topViewHeight = DensityUtils.dpToPx(0) + statusHeight;
            ViewGroup.LayoutParams topViewParams = topView.getLayoutParams();
            topViewParams.height = topViewHeight;
            topView.setLayoutParams(topViewParams);
            // From API 23 the content is laid out under the status bar with dark icons and a
            // transparent topView. From API 19 to 22 the status bar is made translucent instead.
            // Below that only the height changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                topView.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                StatusBarUtil.setTranslucent2(this, 0x3E);
            }
        }
    }
}
