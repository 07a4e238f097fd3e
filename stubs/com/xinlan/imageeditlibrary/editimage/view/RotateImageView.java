// Stand-in for the image-edit library (not served in the API called): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 旋转面板：把图片按当前角度旋转后画在原来的显示区域中心，旋转后的外框缩放到视图内。
 */
public class RotateImageView extends View {

    private Bitmap mBitmap;
    private RectF mImageRect;
    private float mRotateAngle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param bit       要旋转的图片
     * @param imageRect 图片当前在屏幕上的显示区域
     */
    public void addBit(Bitmap bit, RectF imageRect) {
        mBitmap = bit;
        mImageRect = imageRect == null ? null : new RectF(imageRect);
        mRotateAngle = 0;
        invalidate();
    }

    public void rotateImage(int angle) {
        mRotateAngle = (mRotateAngle + angle) % 360;
        invalidate();
    }

    public float getRotateAngle() {
        return mRotateAngle;
    }

    /**
     * @return 图片（原始像素大小）按当前角度旋转后的外框，左上角在 (0, 0)
     */
    public RectF getImageNewRect() {
        if (mBitmap == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        Matrix m = new Matrix();
        m.setRotate(mRotateAngle, rect.centerX(), rect.centerY());
        m.mapRect(rect);
        return new RectF(0, 0, rect.width(), rect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.isRecycled() || mImageRect == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF dst = new RectF(mImageRect);
        Matrix m = new Matrix();
        m.setRotate(mRotateAngle, dst.centerX(), dst.centerY());
        RectF rotated = new RectF(dst);
        m.mapRect(rotated);
        float scale = Math.min(1f, Math.min(getWidth() / rotated.width(), getHeight() / rotated.height()));
        canvas.save();
        canvas.translate(getWidth() / 2f - dst.centerX(), getHeight() / 2f - dst.centerY());
        canvas.scale(scale, scale, dst.centerX(), dst.centerY());
        canvas.rotate(mRotateAngle, dst.centerX(), dst.centerY());
        canvas.drawBitmap(mBitmap, null, dst, mPaint);
        canvas.restore();
    }
}
