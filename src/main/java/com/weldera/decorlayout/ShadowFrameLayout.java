/*
 * A FrameLayout that hands all of its shadow settings and shadow drawing to one ShadowDecorHelper
 * built around the layout itself. XML attributes are read once, during construction. On each draw
 * pass the helper paints on the canvas before the child views are drawn. Every ShadowDecorChild
 * getter and setter forwards unchanged to the helper. The layout therefore keeps no shadow values
 * of its own, and the helper's state is the single source for both drawing and queries.
 */
package com.weldera.decorlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.weldera.decorlayout.child.ShadowDecorChild;
import com.weldera.decorlayout.helper.ShadowDecorHelper;

public class ShadowFrameLayout extends FrameLayout implements ShadowDecorChild {
    /**
     * This initializer runs after the FrameLayout constructor returns and before the rest of the
     * constructor body. The helper therefore already exists when parseAttrs is called, and it
     * receives this layout as its owner.
     */
    private ShadowDecorHelper shadowDecorHelper= new ShadowDecorHelper(this);

    public ShadowFrameLayout(Context context) {
        // Chains with null attributes, so parseAttrs still runs once, through the three-argument
        // constructor.
        this(context,null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        // Passes 0 for defStyleAttr, so no default style attribute is looked up.
        this(context, attrs,0);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowDecorHelper.parseAttrs(attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The helper draws before super.dispatchDraw, so its output lands beneath the child views.
        // Swapping these two calls would paint it over them.
        shadowDecorHelper.handleDispatchDraw(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * These setters only forward to the helper. The layout itself requests no invalidate or
     * relayout after a change.
     */
    @Override
    public void setShadowBottomLeftRound(int round) {
        shadowDecorHelper.setShadowBottomLeftRound(round);
    }

    @Override
    public void setShadowBottomRightRound(int round) {
        shadowDecorHelper.setShadowBottomRightRound(round);
    }

    @Override
    public void setShadowTopLeftRound(int round) {
        shadowDecorHelper.setShadowTopLeftRound(round);
    }

    @Override
    public void setShadowTopRightRound(int round) {
        shadowDecorHelper.setShadowTopRightRound(round);
    }

    @Override
    public void setShadowRound(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        shadowDecorHelper.setShadowRound(topLeft, topRight, bottomLeft, bottomRight);
    }

    @Override
    public int getShadowBottomSize() {
        return shadowDecorHelper.getShadowBottomSize();
    }

    @Override
    public int getShadowBottomLeftRound() {
        return shadowDecorHelper.getShadowBottomLeftRound();
    }

    @Override
    public int getShadowBottomRightRound() {
        return shadowDecorHelper.getShadowBottomRightRound();
    }

    @Override
    public int getShadowColor() {
        return shadowDecorHelper.getShadowColor();
    }

    @Override
    public int getShadowLeftSize() {
        return shadowDecorHelper.getShadowLeftSize();
    }

    @Override
    public int getShadowOffsetX() {
        return shadowDecorHelper.getShadowOffsetX();
    }

    @Override
    public int getShadowOffsetY() {
        return shadowDecorHelper.getShadowOffsetY();
    }

    @Override
    public int getShadowRadius() {
        return shadowDecorHelper.getShadowRadius();
    }

    @Override
    public int getShadowRightSize() {
        return shadowDecorHelper.getShadowRightSize();
    }

    @Override
    public int getShadowRound() {
        return shadowDecorHelper.getShadowRound();
    }

    @Override
    public int getShadowTopSize() {
        return shadowDecorHelper.getShadowTopSize();
    }

    @Override
    public int getShadowTopLeftRound() {
        return shadowDecorHelper.getShadowTopLeftRound();
    }

    @Override
    public int getShadowTopRightRound() {
        return shadowDecorHelper.getShadowTopRightRound();
    }

    @Override
    public void setShadowLeftSize(int size) {
        shadowDecorHelper.setShadowLeftSize(size);
    }

    @Override
    public void setShadowBottomSize(int size) {
        shadowDecorHelper.setShadowBottomSize(size);
    }

    @Override
    public void setShadowRightSize(int size) {
        shadowDecorHelper.setShadowRightSize(size);
    }

    @Override
    public void setShadowColor(int color) {
        shadowDecorHelper.setShadowColor(color);
    }

    @Override
    public void setShadowOffsetX(int offsetX) {
        shadowDecorHelper.setShadowOffsetX(offsetX);
    }

    @Override
    public void setShadowOffsetY(int offsetY) {
        shadowDecorHelper.setShadowOffsetY(offsetY);
    }

    @Override
    public void setShadowRadius(int radius) {
        shadowDecorHelper.setShadowRadius(radius);
    }

    @Override
    public void setShadowRound(int round) {
        shadowDecorHelper.setShadowRound(round);
    }

    @Override
    public void setShadowTopSize(int size) {
        shadowDecorHelper.setShadowTopSize(size);
    }
}
