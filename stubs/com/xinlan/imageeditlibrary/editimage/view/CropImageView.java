// Stand-in for the image-edit library (not served in the API called): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪面板：在图片显示区域上画出裁剪框，框外变暗。拖动框内移动，拖动四角改变大小，
 * 裁剪框始终在图片区域内。
 */
public class CropImageView extends View {

    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private RectF mImageRect = new RectF();
    private RectF mCropRect = new RectF();
    private float mRatio = -1;

    private final Paint mShadowPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchRadius;
    private final float mMinSize;

    private int mMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMinSize = 2 * mTouchRadius;
        mShadowPaint.setColor(Color.argb(128, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
    }

    /**
     * 设置图片区域，裁剪框为整个图片区域。
     */
    public void setCropRect(RectF imageRect) {
        setRatioCropRect(imageRect, -1);
    }

    /**
     * 设置图片区域和裁剪框的宽高比；ratio 不大于 0 时不限比例，裁剪框为整个图片区域，
     * 否则为图片区域中居中的、该比例下最大的框。
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        if (imageRect == null) {
            return;
        }
        mImageRect = new RectF(imageRect);
        mRatio = ratio;
        if (ratio <= 0) {
            mCropRect = new RectF(imageRect);
        } else {
            float w = imageRect.width();
            float h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            float cx = imageRect.centerX(), cy = imageRect.centerY();
            mCropRect = new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        invalidate();
    }

    /**
     * @return 裁剪框（视图坐标）的副本
     */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, mCropRect.top, mShadowPaint);
        canvas.drawRect(0, mCropRect.bottom, w, h, mShadowPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadowPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, w, mCropRect.bottom, mShadowPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = findMode(x, y);
                mLastX = x;
                mLastY = y;
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    moveBy(x - mLastX, y - mLastY);
                } else if (mMode != NONE) {
                    resizeTo(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int findMode(float x, float y) {
        if (near(x, y, mCropRect.left, mCropRect.top)) return LEFT_TOP;
        if (near(x, y, mCropRect.right, mCropRect.top)) return RIGHT_TOP;
        if (near(x, y, mCropRect.left, mCropRect.bottom)) return LEFT_BOTTOM;
        if (near(x, y, mCropRect.right, mCropRect.bottom)) return RIGHT_BOTTOM;
        if (mCropRect.contains(x, y)) return MOVE;
        return NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= mTouchRadius && Math.abs(y - py) <= mTouchRadius;
    }

    private void moveBy(float dx, float dy) {
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    // 拖动的角跟随手指，对角不动
    private void resizeTo(float x, float y) {
        boolean left = mMode == LEFT_TOP || mMode == LEFT_BOTTOM;
        boolean top = mMode == LEFT_TOP || mMode == RIGHT_TOP;
        float fixedX = left ? mCropRect.right : mCropRect.left;
        float fixedY = top ? mCropRect.bottom : mCropRect.top;
        float limitX = left ? mImageRect.left : mImageRect.right;
        float limitY = top ? mImageRect.top : mImageRect.bottom;
        float w = Math.max(mMinSize, Math.min(Math.abs(limitX - fixedX), Math.abs(x - fixedX)));
        float h = Math.max(mMinSize, Math.min(Math.abs(limitY - fixedY), Math.abs(y - fixedY)));
        if (mRatio > 0) {
            h = w / mRatio;
            if (h > Math.abs(limitY - fixedY)) {
                h = Math.abs(limitY - fixedY);
                w = h * mRatio;
            }
        }
        w = Math.min(w, Math.abs(limitX - fixedX));
        h = Math.min(h, Math.abs(limitY - fixedY));
        mCropRect.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
