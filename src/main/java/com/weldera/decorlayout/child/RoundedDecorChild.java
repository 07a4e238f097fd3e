/*
 * Contract for views with rounded corners, whose radii can be set all at once or corner by corner,
 * with one getter per corner.
 */
package com.weldera.decorlayout.child;

public interface RoundedDecorChild {
    void setRoundRadius(int radius);
    /**
     * The order is top-left, top-right, bottom-left, bottom-right.
     */
    void setRoundRadius(int topLeft,int topRight,int bottomLeft,int bottomRight);
    void setTopLeftRadius(int radius);
    void setTopRightRadius(int radius);
    void setBottomRightRadius(int radius);
    void setBottomLeftRadius(int radius);

    int getTopLeftRadius();
    int getTopRightRadius();
    int getBottomLeftRadius();
    int getBottomRightRadius();
}
