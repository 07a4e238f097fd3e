/*
 * Cuts rounded corners out of whatever a ViewGroup draws. The host calls saveLayer before its
 * children are drawn, so their output goes into an offscreen layer the size of the canvas.
 * handleDispatchDraw then covers each corner's wedge (the area between the corner and its quarter
 * arc) with a transparent SRC_IN paint, which clears those pixels, and restores the layer so the
 * clipped result is composited onto the canvas. Radii come from XML attributes or the setters, and
 * every setter ends in invalidate so the next draw uses them.
 */
package com.weldera.decorlayout.helper;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.weldera.decorlayout.R;
import com.weldera.decorlayout.child.RoundedDecorChild;

import java.lang.ref.WeakReference;

/**
 * 圆角辅助类
 */
public class RoundedDecorHelper implements RoundedDecorChild {

    /**
     * 默认的圆角大小 如果单独设置了 下面四个值则使用
     */
    private int roundRadius;
    /**
     * Corner radii in pixels; a corner whose value is 0 or below gets no mask and stays square.
     */
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;


    /**
     * Transparent paint with SRC_IN: the result is the source colour scaled by the destination
     * alpha, so every pixel the wedge covers becomes fully transparent.
     */
    private Paint roundPaint;
    /**
     * Paint used when the offscreen layer is composited back; its xfermode is null, so the layer
     * is blended with the default source-over mode.
     */
    private Paint imagePaint;

    /**
     * Save count returned by saveLayer; restoring to it also pops any saves made after it.
     */
    private int layer;

    /**
     * Held weakly so the helper does not keep the view alive; getViewGroup returns null once the
     * view has been collected, and the corner drawing then does nothing.
     */
    private WeakReference<ViewGroup> viewGroup;

    private ViewGroup getViewGroup() {
        return viewGroup.get();
    }

    public RoundedDecorHelper(ViewGroup viewGroup) {
        this(viewGroup, null);
    }

    /**
     * 只在对应的视图需要设置裁剪时 才需要初始化
     */
    public RoundedDecorHelper(ViewGroup viewGroup, AttributeSet attributeSet) {
        this.viewGroup = new WeakReference<>(viewGroup);

        // With a null attribute set every radius stays 0, so nothing is clipped until a setter is
        // called.
        parseAttrs(attributeSet);

        roundPaint = new Paint();
        roundPaint.setColor(Color.TRANSPARENT);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    /**
     * Reads roundedRadius as the shared default, then each corner attribute falling back to it;
     * for example roundedRadius 12px with only roundedTopLeftRadius 4px gives 4, 12, 12, 12.
     */
    public void parseAttrs(AttributeSet attributeSet) {
        if (attributeSet != null && getViewGroup() != null) {
            TypedArray array = getViewGroup().getContext().obtainStyledAttributes(attributeSet, R.styleable.RoundedFrameLayout);

            roundRadius = array.getDimensionPixelSize(R.styleable.RoundedFrameLayout_roundedRadius, 0);

            topLeftRadius = array.getDimensionPixelSize(R.styleable.RoundedFrameLayout_roundedTopLeftRadius, roundRadius);
            topRightRadius = array.getDimensionPixelSize(R.styleable.RoundedFrameLayout_roundedTopRightRadius, roundRadius);
            bottomLeftRadius = array.getDimensionPixelSize(R.styleable.RoundedFrameLayout_roundedBottomLeftRadius, roundRadius);
            bottomRightRadius = array.getDimensionPixelSize(R.styleable.RoundedFrameLayout_roundedBottomRightRadius, roundRadius);

            // Returns the TypedArray for reuse; it must not be read after this.
            array.recycle();
        }
    }

    /**
     * 设置对应的区域需要 调用该方法
     */
    public void saveLayer(Canvas canvas) {
        // Must run before the children draw so their output lands in this layer; the bounds are
        // the whole canvas, so the mask can erase pixels anywhere inside it.
        layer = canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
    }

    /**
     * dispatchDraw 方法中 调用
     */
    public void handleDispatchDraw(Canvas canvas){

        // The wedges are erased only after the children have drawn into the layer; restoring first
        // would composite content that has not been clipped.
        drawTopLeft(canvas);

        drawTopRight(canvas);

        drawBottomLeft(canvas);

        drawBottomRight(canvas);

        // Pops back to the count saved in saveLayer, compositing the clipped layer onto the canvas
        // with imagePaint.
        canvas.restoreToCount(layer);

    }

    private void drawTopLeft(Canvas canvas) {
        if(getViewGroup() == null){
            return;
        }
        // For r = 20 the path runs (0,20) to (0,0) to (20,0), then arcTo sweeps -90 degrees from
        // the top of the 40x40 oval at (20,0) round to (0,20); the closed shape is the 20x20
        // corner square minus the quarter disc.
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0,topLeftRadius);
            path.lineTo(0,0);
            path.lineTo(topLeftRadius,0);
            path.arcTo(new RectF(0,0,topLeftRadius * 2,topLeftRadius * 2),-90,-90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        if(getViewGroup() == null){
            return;
        }
        if (topRightRadius > 0) {
            // Uses the view's width, so for width 300 and r 20 the oval spans x 260 to 300 and the
            // wedge covers x 280 to 300 at the top edge.
            int width = getViewGroup().getWidth();

            Path path = new Path();
            path.moveTo(width - topRightRadius,0);
            path.lineTo(width,0);
            path.lineTo(width,topRightRadius);
            path.arcTo(new RectF(width - topRightRadius * 2,0,width,topRightRadius * 2),0,-90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {
        if(getViewGroup() == null){
            return;
        }
        if (bottomLeftRadius > 0) {

            // The bottom corners measure from the view's height; the arc runs from the oval's
            // bottom point (r, height) round to its left point (0, height - r).
            int height = getViewGroup().getHeight();

            Path path = new Path();
            path.moveTo(0,height - bottomLeftRadius);
            path.lineTo(0,height);
            path.lineTo(bottomLeftRadius,height);
            path.arcTo(new RectF(0,height - bottomLeftRadius * 2,bottomLeftRadius * 2,height),90,90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        if (getViewGroup() == null) {
            return;
        }
        if (bottomRightRadius > 0) {
            int height = getViewGroup().getHeight();
            int width = getViewGroup().getWidth();

            Path path = new Path();
            path.moveTo(width - bottomRightRadius,height);
            path.lineTo(width,height);
            path.lineTo(width,height - bottomRightRadius);
            // Sweeps clockwise from the oval's right point (width, height - r) to its bottom point
            // (width - r, height), which closes the wedge at the bottom-right corner.
            path.arcTo(new RectF(width - bottomRightRadius * 2,height - bottomRightRadius * 2,width,height),0,90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }

    @Override
    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    @Override
    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    @Override
    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    @Override
    public int getTopRightRadius() {
        return topRightRadius;
    }

    @Override
    public void setBottomLeftRadius(int bottomLeftRadius) {
        // The parameter shadows the field of the same name, so this passes the new bottom-left
        // value together with the three stored ones.
        setRoundRadius(topLeftRadius,topRightRadius,bottomLeftRadius,bottomRightRadius);
    }

    @Override
    public void setBottomRightRadius(int bottomRightRadius) {
        // Same shadowing: only the bottom-right value is new here.
        setRoundRadius(topLeftRadius,topRightRadius,bottomLeftRadius,bottomRightRadius);
    }

    @Override
    public void setRoundRadius(int roundRadius) {
        // Drawing reads only the four corner fields, so this value is applied to all four.
        this.roundRadius = roundRadius;
        setRoundRadius(roundRadius, roundRadius, roundRadius, roundRadius);
    }

    @Override
    public void setTopLeftRadius(int topLeftRadius) {
        // Same shadowing: only the top-left value is new here.
        setRoundRadius(topLeftRadius,topRightRadius,bottomLeftRadius,bottomRightRadius);
    }

    @Override
    public void setTopRightRadius(int topRightRadius) {
        // Same shadowing: only the top-right value is new here.
        setRoundRadius(topLeftRadius,topRightRadius,bottomLeftRadius,bottomRightRadius);
    }

    /**
     * The single-corner setters and setRoundRadius(int) all end here; after the fields are stored,
     * invalidate makes dispatchDraw repaint with them.
     */
    @Override
    public void setRoundRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        getViewGroup().invalidate();
    }
}
