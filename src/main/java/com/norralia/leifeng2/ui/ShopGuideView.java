/*
 * Shows a three-image guide overlay whose images fade out when tapped, and the overlay hides
 * itself once the image with id guide_3 has faded. The constructors inflate the layout into this
 * frame and give all three images the same click handler. That handler runs a half-second alpha
 * animation and uses the isShowing flag to ignore taps while any fade is running. show() makes the
 * overlay and all three images visible again, so the sequence can repeat.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lib.ui.iinterfaces.MyAnimationListener;
import com.norralia.leifeng2.R;

public class ShopGuideView extends FrameLayout {

    private ImageView guide_1, guide_2, guide_3;
    /**
     * True from the start of a fade until its end, so a tap during those 500 ms is dropped instead
     * of starting an overlapping animation.
     */
    private boolean isShowing = false;

    public ShopGuideView(@NonNull Context context) {
        this(context, null);
    }

    public ShopGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initViewAndEvents, because the findViewById lookups there
        // only find children of this inflated layout.
        View.inflate(context, R.layout.include_shop_guide, this);
        initViewAndEvents();
    }

    private void initViewAndEvents() {
        guide_1 = (ImageView) findViewById(R.id.guide_1);
        guide_2 = (ImageView) findViewById(R.id.guide_2);
        guide_3 = (ImageView) findViewById(R.id.guide_3);
        guide_1.setOnClickListener(v -> onClick(v));
        guide_2.setOnClickListener(v -> onClick(v));
        guide_3.setOnClickListener(v -> onClick(v));
    }

    private void onClick(final View view) {
        if (isShowing) return;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                try {
                    if (view != null) {
                        view.setVisibility(GONE);
                        // Only the guide_3 image closes the whole overlay; tapping guide_1 or
                        // guide_2 hides just that image.
                        if (view.getId() == R.id.guide_3) {
                            setVisibility(GONE);
                        }
                        isShowing = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                isShowing = true;
            }
        });
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        // The animation does not keep the view transparent after it ends, so the end callback sets
        // the view GONE to keep it hidden.
        view.startAnimation(alphaAnimation);
    }


    public void show() {
        setVisibility(VISIBLE);
        guide_1.setVisibility(VISIBLE);
        guide_2.setVisibility(VISIBLE);
        guide_3.setVisibility(VISIBLE);
    }
}
