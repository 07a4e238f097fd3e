/*
 * Draws a white rounded-rectangle background with a drop shadow behind a ViewGroup's content.
 * parseAttrs reads the shadow settings from XML, sets the view's padding to the four shadow sizes
 * so children sit inside the shadow margin, and switches the view to a software layer.
 * handleDispatchDraw, called from the view's dispatchDraw, insets the background rectangle by the
 * same sizes and draws it with a paint that carries a shadow built from the colour, blur radius
 * and offsets. Corners use one shared radius with per-corner overrides, and each setter stores its
 * value and invalidates the view.
 */
package com.weldera.decorlayout.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.weldera.decorlayout.R;
import com.weldera.decorlayout.child.ShadowDecorChild;

import java.lang.ref.WeakReference;

public class ShadowDecorHelper implements ShadowDecorChild {

    /**
     * Default shadow sizes in dp, passed through Tools.dp2px in parseAttrs before use as pixel
     * sizes.
     */
    private static final int DEFAULT_VALUE_SHADOW_TOP_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_LEFT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT = 5;
    /**
     * The radius default is used as read, without conversion.
     */
    private static final int DEFAULT_VALUE_SHADOW_RADIUS = 5;
    /**
     * Also serves as the "no value of its own" marker for each corner in handleDispatchDraw.
     */
    private static final int DEFAULT_VALUE_SHADOW_ROUND = 0;
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_X = 0;
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_Y = 0;
    /**
     * A colour resource id, not a colour; parseAttrs resolves it through the resources.
     */
    private static final int DEFAULT_VALUE_SHADOW_COLOR = R.color.shadow_default_color;

    /**
     * 阴影颜色
     */
    private int mShadowColor;
    /**
     * 阴影扩散的半径 该值越大 阴影效果越明显
     */
    private int mShadowRadius;
    /**
     * 阴影的偏移量
     */
    private int mShadowOffsetX, mShadowOffsetY;
    /**
     * 阴影的4个尺寸
     */
    private int mShadowTopSize,
            mShadowRightSize,
            mShadowBottomSize,
            mShadowLeftSize;
    /**
     * 阴影默认的4个角的圆角大小
     */
    private int mShadowRound;
    /**
     * 阴影4个角的圆角大小 如果单独设置了 则使用这四个值
     */
    private int mShadowTopLeftRound;
    private int mShadowTopRightRound;
    private int mShadowBottomLeftRound;
    private int mShadowBottomRightRound;

    /**
     * Held weakly so the helper does not keep the view alive.
     */
    private WeakReference<ViewGroup> mViewGroup;

    public ViewGroup getViewGroup() {
        return mViewGroup.get();
    }

    public Context getContext(){
        return getViewGroup().getContext();
    }

    public ShadowDecorHelper(ViewGroup viewGroup){
        this(viewGroup,null);
    }

    public ShadowDecorHelper(ViewGroup viewGroup,AttributeSet attrs){
        mViewGroup = new WeakReference<>(viewGroup);
        // With null attrs nothing is read: every field stays 0, the colour included, and neither
        // the padding nor the layer type is changed.
        parseAttrs(attrs);
    }

    public void parseAttrs(AttributeSet attrs){
        if (attrs != null && getViewGroup() != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowFrameLayout);
            // Each corner falls back to shadowRound when its own attribute is absent, so with only
            // shadowRound set all four corner fields hold that value.
            mShadowRound = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowRound, DEFAULT_VALUE_SHADOW_ROUND);

            mShadowTopLeftRound = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowTopLeftRound, mShadowRound);
            mShadowTopRightRound = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowTopRightRound, mShadowRound);
            mShadowBottomLeftRound = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowBottomLeftRound, mShadowRound);
            mShadowBottomRightRound = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowBottomRightRound, mShadowRound);

            mShadowColor = array.getColor(R.styleable.ShadowFrameLayout_shadowColor, getContext().getResources().getColor(DEFAULT_VALUE_SHADOW_COLOR));
            mShadowTopSize = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowTopSize, Tools.dp2px(getContext(), DEFAULT_VALUE_SHADOW_TOP_HEIGHT));
            mShadowRightSize = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowRightSize, Tools.dp2px(getContext(), DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT));
            mShadowLeftSize = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowLeftSize, Tools.dp2px(getContext(), DEFAULT_VALUE_SHADOW_LEFT_HEIGHT));
            mShadowBottomSize = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowBottomSize, Tools.dp2px(getContext(), DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT));
            mShadowOffsetY = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowOffsetY, Tools.dp2px(getContext(), DEFAULT_VALUE_SHADOW_OFFSET_Y));
            mShadowOffsetX = array.getDimensionPixelSize(R.styleable.ShadowFrameLayout_shadowOffsetX, Tools.dp2px(getContext(), DEFAULT_VALUE_SHADOW_OFFSET_X));
            // Read as a plain integer rather than a dimension, so it is passed as the blur radius
            // without density scaling.
            mShadowRadius = array.getInteger(R.styleable.ShadowFrameLayout_shadowRadius, DEFAULT_VALUE_SHADOW_RADIUS);

            array.recycle();

            // Insets the children by the shadow sizes so they do not cover the band where the
            // shadow is drawn; this replaces any padding already set on the view.
            getViewGroup().setPadding(mShadowLeftSize, mShadowTopSize, mShadowRightSize, mShadowBottomSize);
            // Shadow layers on drawn shapes are not rendered under hardware acceleration on older
            // Android versions, so the view is drawn in software.
            getViewGroup().setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
    }

    /**
     * viewgroup的dispatchDraw中调用该方法
     */
    public void handleDispatchDraw(Canvas canvas){
        //绘制 shadow 仅绘制一个基础背景和阴影 底部记得留白即可
        Paint paint = new Paint();
        // A new paint on each draw; the white fill is the background that casts the shadow.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The rectangle is inset by the shadow sizes; for example a 200x100 view with every size
        // 10 gives (10,10) to (190,90), leaving a 10px band on each side for the blur and offset.
        float left = mShadowLeftSize;
        float top = mShadowTopSize;
        float right = getViewGroup().getWidth() - mShadowRightSize;
        float bottom = getViewGroup().getHeight() - mShadowBottomSize;

        // Blur radius, x and y offset, and colour; the shadow is drawn by the same call that fills
        // the rectangle.
        paint.setShadowLayer(mShadowRadius,mShadowOffsetX,mShadowOffsetY,mShadowColor);
        RectF rect = new RectF(left,top,right,bottom);

        // If all four corner fields are 0, no corner has a value of its own, so a single
        // drawRoundRect with the shared radius is enough.
        if (mShadowTopLeftRound == DEFAULT_VALUE_SHADOW_ROUND
                && mShadowTopRightRound == DEFAULT_VALUE_SHADOW_ROUND
                && mShadowBottomLeftRound == DEFAULT_VALUE_SHADOW_ROUND
                && mShadowBottomRightRound == DEFAULT_VALUE_SHADOW_ROUND) {
            //四个角同一个值
            canvas.drawRoundRect(rect, mShadowRound, mShadowRound, paint);
            return;
        }

        // A corner left at 0 takes the shared radius; for example shadowRound 8 with bottom-right
        // 16 and the rest 0 gives 8, 8, 16, 8.
        int topLeft = mShadowTopLeftRound == DEFAULT_VALUE_SHADOW_ROUND ? mShadowRound : mShadowTopLeftRound;
        int bottomLeft = mShadowBottomLeftRound == DEFAULT_VALUE_SHADOW_ROUND ? mShadowRound : mShadowBottomLeftRound;
        int topRight = mShadowTopRightRound == DEFAULT_VALUE_SHADOW_ROUND ? mShadowRound : mShadowTopRightRound;
        int bottomRight = mShadowBottomRightRound == DEFAULT_VALUE_SHADOW_ROUND ? mShadowRound : mShadowBottomRightRound;

        // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left; each pair repeats one value, so the corners are circular.
        float path[] = new float[8];
        path[0] = path[1] = topLeft;
        path[2] = path[3] = topRight;
        path[4] = path[5] = bottomRight;
        path[6] = path[7] = bottomLeft;

        Path bgPath = new Path();
        bgPath.addRoundRect(rect, path, Path.Direction.CW);

        canvas.drawPath(bgPath, paint);

        canvas.save();
    }

    /**
     * Each single-corner setter replaces one corner and keeps the other three stored values.
     */
    @Override
    public void setShadowBottomLeftRound(int shadowBottomLeftRound) {
        setShadowRound(mShadowTopLeftRound,mShadowTopRightRound,shadowBottomLeftRound,mShadowBottomRightRound);
    }

    @Override
    public void setShadowBottomRightRound(int shadowBottomRightRound) {
        setShadowRound(mShadowTopLeftRound,mShadowTopRightRound,mShadowBottomLeftRound,shadowBottomRightRound);
    }

    @Override
    public void setShadowTopLeftRound(int shadowTopLeftRound) {
        setShadowRound(shadowTopLeftRound,mShadowTopRightRound,mShadowBottomLeftRound,mShadowBottomRightRound);
    }

    @Override
    public void setShadowTopRightRound(int shadowTopRightRound) {
        setShadowRound(mShadowTopLeftRound,shadowTopRightRound,mShadowBottomLeftRound,mShadowBottomRightRound);
    }

    /**
     * The parameters shadow the fields, so the "this." prefix is what stores them.
     */
    @Override
    public void setShadowRound(int mShadowTopLeftRound, int mShadowTopRightRound, int mShadowBottomLeftRound, int mShadowBottomRightRound) {
        this.mShadowTopLeftRound = mShadowTopLeftRound;
        this.mShadowTopRightRound = mShadowTopRightRound;
        this.mShadowBottomLeftRound = mShadowBottomLeftRound;
        this.mShadowBottomRightRound = mShadowBottomRightRound;

        getViewGroup().invalidate();
    }

    @Override
    public int getShadowBottomSize() {
        return mShadowBottomSize;
    }

    @Override
    public int getShadowBottomLeftRound() {
        return mShadowBottomLeftRound;
    }

    @Override
    public int getShadowBottomRightRound() {
        return mShadowBottomRightRound;
    }

    @Override
    public int getShadowColor() {
        return mShadowColor;
    }

    @Override
    public int getShadowLeftSize() {
        return mShadowLeftSize;
    }

    @Override
    public int getShadowOffsetX() {
        return mShadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return mShadowOffsetY;
    }

    @Override
    public int getShadowRadius() {
        return mShadowRadius;
    }

    @Override
    public int getShadowRightSize() {
        return mShadowRightSize;
    }

    @Override
    public int getShadowRound() {
        return mShadowRound;
    }

    @Override
    public int getShadowTopSize() {
        return mShadowTopSize;
    }

    @Override
    public int getShadowTopLeftRound() {
        return mShadowTopLeftRound;
    }

    @Override
    public int getShadowTopRightRound() {
        return mShadowTopRightRound;
    }

    /**
     * The new size moves the rectangle on the next draw; the view padding set in parseAttrs stays
     * as it was.
     */
    @Override
    public void setShadowLeftSize(int mShadowLeftSize) {
        this.mShadowLeftSize = mShadowLeftSize;
        getViewGroup().invalidate();
    }

    @Override
    public void setShadowBottomSize(int mShadowBottomSize) {
        this.mShadowBottomSize = mShadowBottomSize;
        getViewGroup().invalidate();
    }

    @Override
    public void setShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
        getViewGroup().invalidate();
    }

    @Override
    public void setShadowOffsetX(int mShadowOffsetX) {
        this.mShadowOffsetX = mShadowOffsetX;
        getViewGroup().invalidate();
    }

    @Override
    public void setShadowOffsetY(int mShadowOffsetY) {
        this.mShadowOffsetY = mShadowOffsetY;
        getViewGroup().invalidate();
    }

    @Override
    public void setShadowRadius(int mShadowRadius) {
        this.mShadowRadius = mShadowRadius;
        getViewGroup().invalidate();
    }

    @Override
    public void setShadowRightSize(int mShadowRightSize) {
        this.mShadowRightSize = mShadowRightSize;
        getViewGroup().invalidate();
    }

    /**
     * Corners still equal to the old shared value follow the new one, while corners with their own
     * value keep it; for example old 4 with corners 4, 4, 10, 4 and new 6 gives 6, 6, 10, 6.
     */
    @Override
    public void setShadowRound(int mShadowRound) {
        // Captured before any field changes; the parameter shadows the shared field, so inside the
        // checks below mShadowRound is the new value.
        int oldRound = this.mShadowRound;
        if (mShadowTopLeftRound == oldRound) mShadowTopLeftRound = mShadowRound;
        if (mShadowTopRightRound == oldRound) mShadowTopRightRound = mShadowRound;
        if (mShadowBottomLeftRound == oldRound) mShadowBottomLeftRound = mShadowRound;
        if (mShadowBottomRightRound == oldRound) mShadowBottomRightRound = mShadowRound;
        this.mShadowRound = mShadowRound;
        getViewGroup().invalidate();
    }

    @Override
    public void setShadowTopSize(int mShadowTopSize) {
        this.mShadowTopSize = mShadowTopSize;
        getViewGroup().invalidate();
    }
}
