/*
 * Shows a list of image URLs in a full-screen, pinch-zoomable pager without any thumbnail
 * animation, loading each page through Glide. A "n / total" counter sits at the top, and while the
 * static isShowBtn flag is true a button at the bottom right saves the current page's URL to the
 * album through ImageUtils. onCreate builds every page up front, MyPageAdapter only attaches and
 * detaches them, and onPageSelected keeps the counter in step with the pager. start fades the
 * activity in, a tap on any image finishes it, and finish fades it out and resets isShowBtn to
 * true.
 */
package com.android.lib.ui.pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.R;
import com.android.lib.ui.pic.imageupload.ImageUtils;
import com.android.lib.ui.widget.HackyViewPager;
import com.android.lib.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

/**
 * 查看大图（没有放大动画效果）
 * url包含bitmap.jpg时不使用缓存
 *
 */
public class LookBigImageNoScale extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private HackyViewPager viewPager;
    /**
     * Page counter, showing the one-based page index over the total count.
     */
    private TextView textView2;
    private List<String> pics;
    public static final String PICS = "PICS";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";//点击的图片的下标
    private int currentItem = 0;//当前图片的索引号
    private List<View> images;
    private ImageView[] imageViews;
    private ViewGroup group;
    private List<ImageView> imageViewss = new ArrayList<>();
    /**
     * Static, so a caller can set it to false before start to hide the save button for that one
     * opening; finish sets it back to true.
     */
    public static boolean isShowBtn = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final Bundle extras = getIntent().getExtras();
        if (extras == null) return;

        pics = (List<String>) extras.getSerializable(PICS);
        currentItem = extras.getInt(CURRENT_ITEM);

        images = new ArrayList<>();
        group = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView2 = new TextView(this);
        textView2.setTextColor(Color.WHITE);
        // The counter is one-based: currentItem 0 with five URLs shows "1 / 5".
        textView2.setText((currentItem + 1) + " / " + pics.size());
        textView2.setPadding(DensityUtils.dip2px(this, 10f), 0, DensityUtils.dip2px(this, 10f), 0);
        textView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.pic_text_bg_2));
        textView2.setTextSize(COMPLEX_UNIT_SP, 14);
        group.addView(textView2, params);
        for (final String url : pics) {
            ViewGroup.LayoutParams layoutParamss = new ViewGroup.LayoutParams(-1, -1);
            // Both the page and the image fill the pager, over a black page background.
            FrameLayout.LayoutParams params_image = new FrameLayout.LayoutParams(-1, -1);
            params_image.gravity = Gravity.CENTER;
            FrameLayout.LayoutParams params_progress = new FrameLayout.LayoutParams(DensityUtils.dip2px(this, 28),
                    DensityUtils.dip2px(this, 28));
            params_progress.gravity = Gravity.CENTER;
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setLayoutParams(layoutParamss);
            frameLayout.setBackgroundColor(getResources().getColor(R.color.black));
            final ImageView imageView = new ImageView(this);
            imageViewss.add(imageView);
            imageView.setLayoutParams(params_image);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
            progressBar.setLayoutParams(params_progress);
            progressBar.setVisibility(View.VISIBLE);
            frameLayout.addView(imageView);
            frameLayout.addView(progressBar);
            PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);
            // skipMemoryCache and DiskCacheStrategy.NONE make Glide fetch the image anew each
            // time. The other branch uses DiskCacheStrategy.RESULT, which keeps the final
            // transformed bitmap on disk.
            if (url.contains("bitmap.jpg")) {
                Glide.with(this).load(url).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap arrives asynchronously; update() has to follow so that the
                        // zoom bounds match the new bitmap. The spinner is hidden only here, so it
                        // stays visible until a load succeeds.
                        imageView.setImageBitmap(resource);
                        photoViewAttacher.update();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                        photoViewAttacher.update();
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
            // A tap finishes directly, with no shrink animation.
            photoViewAttacher.setOnViewTapListener((view, v, v1) -> finish());
            images.add(frameLayout);
        }
        viewPager = new HackyViewPager(this);
        MyPageAdapter pagerAdapter = new MyPageAdapter();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setAdapter(pagerAdapter);
        setContentView(viewPager);
        viewPager.setOnPageChangeListener(this);
        // The counter was already set for currentItem, so this jump needs no further update.
        viewPager.setCurrentItem(currentItem);

        // The pager is the content view itself, so the counter and the button are added to the
        // content root, where they are drawn above it.
        viewGroup = (ViewGroup) findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams_lin = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_lin.gravity = Gravity.CENTER | Gravity.TOP;
        layoutParams_lin.topMargin = DensityUtils.dip2px(this, 15);
        viewGroup.addView(group, layoutParams_lin);


        FrameLayout.LayoutParams layoutParams_text = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button goes to the bottom right with 20dp margins from both edges.
        layoutParams_text.gravity = Gravity.CENTER | Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams_text.bottomMargin = DensityUtils.dip2px(this, 20);
        layoutParams_text.rightMargin = DensityUtils.dip2px(this, 20);
        if (isShowBtn) {
            TextView textView = new TextView(this);
            textView.setTextColor(Color.WHITE);
            textView.setText("\u4fdd\u5b58\u76f8\u518c");
            textView.setPadding(DensityUtils.dip2px(this, 10), DensityUtils.dip2px(this, 5), DensityUtils.dip2px(this, 10), DensityUtils.dip2px(this, 5));
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pic_text_bg));
            textView.setTextSize(COMPLEX_UNIT_SP, 16);
            textView.setOnClickListener(view -> {
                // Saves the URL of the page shown at click time, named by the current milliseconds
                // plus ".jpg" so that each save gets a new file name.
                ImageUtils.savePicToAblum(view.getContext(), pics.get(viewPager.getCurrentItem()), System.currentTimeMillis() + ".jpg");
            });
            viewGroup.addView(textView, layoutParams_text);
        }

    }

    private ViewGroup viewGroup;
    /**
     * 打开大图预览，带淡入动画
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LookBigImageNoScale.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // overridePendingTransition exists only on an Activity, so callers from other contexts get
        // the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in,0);
        }
    }

    /**
     * Serves the views prebuilt in images; identity comparison works because instantiateItem
     * returns the page view itself as the key.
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
            return arg0 == arg1;
        }
    }



    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // For example, page index 3 of 10 shows "4 / 10".
        textView2.setText((arg0 + 1) + " / " + pics.size());
    }

    @Override
    public void finish() {
        super.finish();
        //关闭后恢复默认显示保存按钮
        isShowBtn = true;
        // The closing activity fades out, and the screen beneath gets no enter animation.
        overridePendingTransition(0,R.anim.fade_out);
    }

}
