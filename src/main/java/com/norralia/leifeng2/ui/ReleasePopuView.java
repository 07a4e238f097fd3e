/*
 * A popup panel with three choices for posting: picture, text and video. The constructor inflates
 * include_popu_release into itself and sets click listeners on llPic, llText and llVideo. These
 * open the photo chooser or the text editor through UIHelper with fixed numeric arguments. It also
 * builds a white fill paint and a main_color stroke paint, and puts the view on a software layer.
 * changeUpBg and changeDownBg swap the background and padding of the first child.
 */
package com.norralia.leifeng2.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.lib.util.DensityUtils;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.util.helper.UIHelper;

public class ReleasePopuView extends FrameLayout {
    public ReleasePopuView(@NonNull Context context) {
        this(context, null);
    }

    public ReleasePopuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleasePopuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.include_popu_release, this);
        // Converts 1 dp to pixels, so the stroke looks the same thickness on any screen density.
        strokeWidth = DensityUtils.dip2px(getContext(), 1.0F);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaintStroke = new Paint();
        mPaintStroke.setAntiAlias(true);
        mPaintStroke.setDither(true);
        mPaintStroke.setColor(getResources().getColor(R.color.main_color));
        mPaintStroke.setStrokeWidth(strokeWidth);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        // The software layer is drawn with mPaint.
        setLayerType(LAYER_TYPE_SOFTWARE, mPaint);
        findViewById(R.id.llPic).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture choice passes the context uncast, while the text and video choices
                // cast it to Activity.
                UIHelper.showChoosePhotoActivity(getContext(), 2000,99);
            }
        });
        findViewById(R.id.llText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast means tapping here throws ClassCastException unless the view was built
                // with an Activity context.
                UIHelper.showEditTextActivity((Activity) getContext(), 5000);
            }
        });
        findViewById(R.id.llVideo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video choice uses the same chooser as pictures but with other numbers.
                UIHelper.showChoosePhotoActivity((Activity) getContext(), 13000, 1);
            }
        });
    }




    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    private int strokeWidth;
    Paint mPaint;
    Paint mPaintStroke;


    /**
     * 改变顶部的背景
     */
    public void changeUpBg() {
        // Child 0 is the root of the inflated layout, because the constructor inflates before
        // anything else is added.
        getChildAt(0).setBackground(getResources().getDrawable(R.drawable.qibaoup));
        // This variant zeroes the left, top and right padding and sets the bottom to dpToPx(0).
        getChildAt(0).setPadding(0, 0, 0, DensityUtils.dpToPx(0));
    }

    /**
     * 改变底部的背景
     */
    public void changeDownBg() {
        getChildAt(0).setBackground(getResources().getDrawable(R.drawable.downqibao));
        // This variant puts 5 dp of padding on top and zero on the other sides, replacing whatever
        // the up variant set.
        getChildAt(0).setPadding(0, DensityUtils.dpToPx(5), 0, 0);
    }
}
