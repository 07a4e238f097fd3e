/*
 * Puts a shadow behind content that is clipped to rounded corners. It builds one inner
 * RoundedFrameLayout from the same attributes and copies its four corner radii to the shadow.
 * Every child added afterwards is redirected into that inner frame.
 */
package com.weldera.decorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DecorFrameLayout extends ShadowFrameLayout {

    private RoundedFrameLayout roundedFrameLayout;

    public DecorFrameLayout(Context context) {
        this(context, null);
    }

    public DecorFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundedFrameLayout = new RoundedFrameLayout(context, attrs);
        // The radii are copied only once, here. Later radius changes on the inner frame do not
        // reach the shadow.
        setShadowRound(roundedFrameLayout.getTopLeftRadius(), roundedFrameLayout.getTopRightRadius(),
                roundedFrameLayout.getBottomLeftRadius(), roundedFrameLayout.getBottomRightRadius());
        // This calls super.addView because the overridden addView would otherwise try to add the
        // inner frame to itself.
        super.addView(roundedFrameLayout, 0, generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads all end here, so both inflated and programmatic
        // children go into the rounded inner frame.
        roundedFrameLayout.addView(child, index, params);
    }
}
