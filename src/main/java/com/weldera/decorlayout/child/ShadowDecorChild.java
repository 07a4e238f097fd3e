/*
 * Contract for views that carry a shadow: per-corner and uniform rounding, per-side sizes, color,
 * radius and x/y offsets, each read and written as an int. ShadowFrameLayout implements it by
 * forwarding every call to its helper.
 */
package com.weldera.decorlayout.child;

public interface ShadowDecorChild {
    void setShadowBottomLeftRound(int round);
    void setShadowBottomRightRound(int round);
    void setShadowTopLeftRound(int round);
    void setShadowTopRightRound(int round);
    /**
     * This four-corner overload takes top-left, top-right, bottom-left, bottom-right, which is not
     * clockwise order.
     */
    void setShadowRound(int topLeft,int topRight,int bottomLeft,int bottomRight);

    int getShadowBottomSize();
    int getShadowBottomLeftRound();
    int getShadowBottomRightRound();
    int getShadowColor();
    int getShadowLeftSize();
    int getShadowOffsetX();
    int getShadowOffsetY();
    int getShadowRadius();
    int getShadowRightSize();
    int getShadowRound();
    int getShadowTopSize();
    int getShadowTopLeftRound();
    int getShadowTopRightRound();
    void setShadowLeftSize(int size);
    void setShadowBottomSize(int size);
    void setShadowRightSize(int size);

    void setShadowColor(int color);
    void setShadowOffsetX(int offsetX);
    void setShadowOffsetY(int offsetY);
    void setShadowRadius(int radius);
    /**
     * Single-value overload of setShadowRound. getShadowRound also returns one int, separate from
     * the per-corner getters.
     */
    void setShadowRound(int round);
    void setShadowTopSize(int size);
}
