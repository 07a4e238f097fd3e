/*
 * Shows a list of image URLs in a full-screen, pinch-zoomable pager and animates the tapped
 * picture out of its thumbnail's screen rectangle and back into it. onCreate reads the URL list,
 * the start index and a per-index Bundle describing the thumbnail rectangle. It then builds one
 * FrameLayout page per URL and a row of dot indicators, and posts a task that measures the
 * laid-out image. activityEnterAnim and activityOutAnim share mLeft, mTop, mScaleX and mScaleY,
 * and both fade the alpha of the black background on the content root. The exit path ends in
 * finish, which turns off the window transition because the shrink animation already played.
 */
package com.android.lib.ui.pic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.lib.R;
import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.widget.HackyViewPager;
import com.android.lib.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图（带有缩放动画效果）
 *
 */
public class LookBigImage extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private HackyViewPager viewPager;

    private List<String> pics;
    public static final String PICS = "PICS";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";//点击的图片的下标
    private int currentItem = 0;//当前图片的索引号
    /**
     * Page views, one FrameLayout per URL in the same order as pics; the adapter hands these out
     * by position instead of creating pages.
     */
    private List<View> images;
    /**
     * Dot indicators, one per URL; the focus drawable marks the page being shown.
     */
    private ImageView[] imageViews;
    private ViewGroup group;
    /**
     * The zoomable ImageView inside each page, indexed like pics, so the animations can reach the
     * image of the current page.
     */
    private List<ImageView> imageViewss = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final Bundle extras = getIntent().getExtras();
        // Without extras nothing below runs, so no pages, adapter or listeners are set up.
        if (extras == null) return;

        pics = (List<String>) extras.getSerializable(PICS);
        currentItem = extras.getInt(CURRENT_ITEM);

        images = new ArrayList<>();
        group = new LinearLayout(this);
        // The caller supplies one Bundle per index under the key "Bundle" + index, holding the
        // thumbnail's screen position and size; for example, index 2 reads "Bundle2". Missing int
        // keys read as 0.
        Bundle b = extras.getBundle("Bundle" + currentItem);
        final int left = b.getInt("locationX", 0);
        final int top = b.getInt("locationY", 0);
        final int width = b.getInt("width", 0);
        final int height = b.getInt("height", 0);
        viewGroup= (ViewGroup) findViewById(android.R.id.content);
        viewGroup.setBackgroundColor(getResources().getColor(R.color.black));
        // The black background starts fully transparent so the enter animation can fade it in.
        viewGroup.getBackground().setAlpha(0);
        // Indicator dots are 6dp squares with 3dp on each side.
        LinearLayout.LayoutParams params_iv = new LinearLayout.LayoutParams(DensityUtils.dip2px(this,
                6), DensityUtils.dip2px(this, 6));
        params_iv.setMargins(DensityUtils.dip2px(this, 3), 0, DensityUtils.dip2px(this,
                3), 0);
        imageViews = new ImageView[pics.size()];
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params_iv);
            imageViews[i] = imageView;
            // Dot 0 starts focused whatever currentItem is; when currentItem is not 0,
            // setCurrentItem later fires onPageSelected, which moves the focus.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_focus);
            } else {
                imageViews[i]
                        .setBackgroundResource(R.drawable.shape_guide_bg_defaut);
            }
            group.addView(imageViews[i]);
        }

        for (final String url : pics) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the page fills the pager, and the image
            // is full width, wraps its height and is centered.
            ViewGroup.LayoutParams layoutParamss = new ViewGroup.LayoutParams(-1, -1);
            FrameLayout.LayoutParams params_image = new FrameLayout.LayoutParams(-1, -2);
            params_image.gravity = Gravity.CENTER;
            FrameLayout.LayoutParams params_progress = new FrameLayout.LayoutParams(DensityUtils.dip2px(this, 28),
                    DensityUtils.dip2px(this, 28));
            params_progress.gravity = Gravity.CENTER;
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(layoutParamss);
            final ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViewss.add(imageView);
            final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
            progressBar.setLayoutParams(params_progress);
            progressBar.setVisibility(View.VISIBLE);
            frameLayout.addView(imageView, params_image);
            frameLayout.addView(progressBar);
            // PhotoViewAttacher gives the ImageView pinch zoom and tap callbacks; update() makes
            // it re-read the drawable set by the load call.
            PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);
            Imageloader.load(this, url, imageView);
            photoViewAttacher.update();
            progressBar.setVisibility(View.GONE);
            // A tap on the image plays the shrink-back animation instead of closing at once.
            photoViewAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    activityOutAnim();

                }
            });
            images.add(frameLayout);
        }
        viewPager = new HackyViewPager(this);
        MyPageAdapter pagerAdapter = new MyPageAdapter();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setAdapter(pagerAdapter);
        setContentView(viewPager);
        // The listener is registered before setCurrentItem so that the jump to the start index
        // updates the dots.
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(currentItem);

        FrameLayout.LayoutParams layoutParams_lin = new FrameLayout.LayoutParams(-2, -2);
        layoutParams_lin.gravity = Gravity.CENTER | Gravity.BOTTOM;
        layoutParams_lin.bottomMargin = DensityUtils.dip2px(this, 15);
        // The dot row is added to the content root, over the pager, at bottom center 15dp above
        // the edge.
        viewGroup.addView(group,layoutParams_lin);
        // This runs after layout, when the target ImageView has a real screen position and size.
        // Example: a 200x150 thumbnail at (40,300) and an image laid out as 1080x810 at (0,555)
        // give mLeft=40, mTop=-255 and mScaleX=mScaleY≈0.185.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = imageViewss.get(currentItem);
                int[] location = new int[2];
                imageView.getLocationOnScreen(location);
                mLeft = left - location[0];
                mTop = top - location[1];
                // A zero width or height would make the scale a division by zero, so the
                // background is shown opaque and no animation runs.
                if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
                    viewGroup.getBackground().setAlpha(255);
                    return;
                }
                mScaleX = width * 1.0f / imageView.getWidth();
                mScaleY = height * 1.0f / imageView.getHeight();
                activityEnterAnim();
            }
        });

    }


    private int mLeft;
    private int mTop;
    private float mScaleY;
    private float mScaleX;
    private ViewGroup viewGroup;

    /**
     * Puts the current image exactly over the thumbnail, then animates it to its normal transform
     * in 300ms while the background alpha goes from 0 to 255.
     */
    private void activityEnterAnim() {
       final ImageView imageView = imageViewss.get(viewPager.getCurrentItem());
        //给ImageView设置表面转换的参考坐标轴（0,0）
        imageView.setPivotX(0);
        // With the pivot at the top-left corner, scaling keeps that corner in place, so
        // translating by the corner difference alone aligns the image with the thumbnail.
        imageView.setPivotY(0);
        //将图片缩放为缩略图的大小
        imageView.setScaleX(mScaleX);
        imageView.setScaleY(mScaleY);
        //图片的移动位置
        imageView.setTranslationX(mLeft);
        imageView.setTranslationY(mTop);
        //恢复原位
        imageView.animate().
                scaleX(1).scaleY(1).
                translationX(0).translationY(0).
                setDuration(300).
                setInterpolator(new AccelerateDecelerateInterpolator()).
                start();
        // This uses the same 300ms as the view animation so that the fade and the move end
        // together.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int) animation.getAnimatedValue();
                viewGroup.getBackground().setAlpha(i);
            }
        });


    valueAnimator.start();
}
    /**
     * Reverses the entry: hides the dots, recomputes offset and scale against the thumbnail of the
     * page now shown, which may differ from the one first opened, and shrinks the image onto it.
     */
    private void activityOutAnim() {
        this.group.setVisibility(View.GONE);
        final ImageView imageView = (ImageView) this.imageViewss.get(this.viewPager.getCurrentItem());
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // The key uses the current page index, so the caller needs a Bundle for every index the
        // user can swipe to.
        Bundle b = getIntent().getExtras().getBundle("Bundle" + this.viewPager.getCurrentItem());
        int left = b.getInt("locationX", 0);
        int top = b.getInt("locationY", 0);
        int width = b.getInt("width", 0);
        int height = b.getInt("height", 0);
        this.mLeft = (left - location[0]);
        this.mTop = (top - location[1]);
        // If the image has no size there is nothing to scale against, so the activity closes
        // without animating.
        if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            finish();
            return;
        }
        this.mScaleX = (1.0F * width / imageView.getWidth());
        this.mScaleY = (1.0F * height / imageView.getHeight());
        imageView.setPivotX(0.0F);
        imageView.setPivotY(0.0F);
        // withEndAction delays finish until the shrink completes, so the activity stays visible
        // until the image reaches the thumbnail.
        imageView.animate().scaleX(this.mScaleX).scaleY(this.mScaleY).translationX(this.mLeft).translationY(this.mTop).withEndAction(new Runnable() {
            public void run() {
                LookBigImage.this.finish();

            }
        }).setDuration(300L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        // The background fades from opaque to transparent alongside the shrink.
        ValueAnimator  valueAnimator =ValueAnimator.ofInt(255,0);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int)animation.getAnimatedValue();
                viewGroup.getBackground().setAlpha(i);
            }
        });
        valueAnimator.start();
    }

    /**
     * Serves the views prebuilt in images; pages are only attached to and detached from the pager,
     * never created or recycled here.
     */
    public class MyPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }
    }

    /**
     * The bundle must hold PICS as a Serializable List<String>, CURRENT_ITEM, and the per-index
     * rectangle Bundles that onCreate and activityOutAnim read.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LookBigImage.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Leaves only the selected dot focused; for example, selecting page 2 of 4 gives dot 2 the
        // focus drawable and dots 0, 1 and 3 the default one.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[arg0]
                    .setBackgroundResource(R.drawable.shape_guide_bg_focus);

            if (arg0 != i) {
                imageViews[i]
                        .setBackgroundResource(R.drawable.shape_guide_bg_defaut);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero transitions turn off the window exit animation, since the shrink and fade already
        // played.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back plays the exit animation; the activity closes in that animation's end action.
        activityOutAnim();
    }

}
