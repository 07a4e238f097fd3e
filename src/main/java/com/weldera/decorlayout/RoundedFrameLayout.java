/*
 * A FrameLayout whose drawing of its children is wrapped by a RoundedDecorHelper. The helper holds
 * all corner-radius state, and every getter and setter here simply forwards to it. The constructor
 * hands the attributes to the helper, and each draw pass calls the helper before and after the
 * children are drawn.
 */
package com.weldera.decorlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.weldera.decorlayout.child.RoundedDecorChild;
import com.weldera.decorlayout.helper.RoundedDecorHelper;

public class RoundedFrameLayout extends FrameLayout implements RoundedDecorChild {

    /**
     * Field initializers run before the constructor body, so the helper already exists when
     * parseAttrs is called.
     */
    private RoundedDecorHelper roundedDecorHelper = new RoundedDecorHelper(this);

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the one-argument constructor is used.
        roundedDecorHelper.parseAttrs(attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The helper's saveLayer must run before the children draw and handleDispatchDraw after
        // them. Swapping or dropping either call breaks that bracketing of the children's output.
        roundedDecorHelper.saveLayer(canvas);
        super.dispatchDraw(canvas);
        roundedDecorHelper.handleDispatchDraw(canvas);
    }

    /**
     * DecorFrameLayout reads these four getters once, when it is constructed, to shape its shadow.
     */
    @Override
    public int getBottomRightRadius() {
        return roundedDecorHelper.getBottomRightRadius();
    }

    @Override
    public int getBottomLeftRadius() {
        return roundedDecorHelper.getBottomLeftRadius();
    }

    @Override
    public int getTopLeftRadius() {
        return roundedDecorHelper.getTopLeftRadius();
    }

    @Override
    public int getTopRightRadius() {
        return roundedDecorHelper.getTopRightRadius();
    }

    @Override
    public void setBottomLeftRadius(int bottomLeftRadius) {
        roundedDecorHelper.setBottomLeftRadius(bottomLeftRadius);
    }

    @Override
    public void setBottomRightRadius(int bottomRightRadius) {
        roundedDecorHelper.setBottomRightRadius(bottomRightRadius);
    }

    /**
     * This is the one-value overload. The four-value overload below sets each corner separately.
     */
    @Override
    public void setRoundRadius(int radius) {
        roundedDecorHelper.setRoundRadius(radius);
    }

    @Override
    public void setTopLeftRadius(int topLeftRadius) {
        roundedDecorHelper.setTopLeftRadius(topLeftRadius);
    }

    @Override
    public void setTopRightRadius(int topRightRadius) {
        roundedDecorHelper.setTopRightRadius(topRightRadius);
    }

    @Override
    public void setRoundRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        roundedDecorHelper.setRoundRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
    }
}
