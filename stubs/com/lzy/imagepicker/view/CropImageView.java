// Stand-in for the ImagePicker library (com.lzy.imagepicker, not served in the API called): only the members this app calls.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows an image under a centred crop box (rectangle or circle) with the outside dimmed. The image
 * can be dragged and pinch-zoomed but always covers the box. saveBitmapToFile writes what lies in
 * the box, scaled to the asked size, on a worker thread and reports on the main thread.
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    private final Matrix mMatrix = new Matrix();
    private final RectF mFocusRect = new RectF();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mDragDetector;
    private final ScaleGestureDetector mScaleDetector;

    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth = 250;
    private int mFocusHeight = 250;
    private float mMinScale = 1f;
    private OnBitmapSaveCompleteListener mListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only go to ImageView. The library's constructor also reads its own crop
     * attributes from attrs: mask and border colours, border width, focus width and height, and
     * style. It also turns the default focus size of 250 from dp into px, which this stub leaves
     * as 250 raw px.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0xAF000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(0xAAFFFFFF);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mDragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float current = currentScale();
                float max = mMinScale * 4;
                if (current * factor > max) {
                    factor = max / current;
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                return true;
            }
        });
        initImage();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        mListener = listener;
    }

    public void setFocusStyle(Style style) {
        mStyle = style;
        initImage();
    }

    /**
     * @param width crop box width in px (kept within the view)
     */
    public void setFocusWidth(int width) {
        mFocusWidth = width;
        initImage();
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        initImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initImage();
    }

    /**
     * Places the crop box in the middle and scales the image to just cover it, centred.
     */
    private void initImage() {
        if (mMatrix == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float fw = Math.min(mFocusWidth, getWidth());
        float fh = Math.min(mFocusHeight, getHeight());
        if (mStyle == Style.CIRCLE) {
            fw = fh = Math.min(fw, fh);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mFocusRect.set(cx - fw / 2, cy - fh / 2, cx + fw / 2, cy + fh / 2);
        Drawable d = getDrawable();
        mMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            mMinScale = Math.max(fw / dw, fh / dh);
            mMatrix.postScale(mMinScale, mMinScale);
            mMatrix.postTranslate(cx - dw * mMinScale / 2, cy - dh * mMinScale / 2);
        }
        setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the image covering the crop box.
     */
    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        if (currentScale() < mMinScale) {
            float factor = mMinScale / currentScale();
            mMatrix.postScale(factor, factor, mFocusRect.centerX(), mFocusRect.centerY());
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        float dx = 0, dy = 0;
        if (r.left > mFocusRect.left) dx = mFocusRect.left - r.left;
        else if (r.right < mFocusRect.right) dx = mFocusRect.right - r.right;
        if (r.top > mFocusRect.top) dy = mFocusRect.top - r.top;
        else if (r.bottom < mFocusRect.bottom) dy = mFocusRect.bottom - r.bottom;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mDragDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path box = new Path();
        if (mStyle == Style.CIRCLE) {
            box.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), mFocusRect.width() / 2, Path.Direction.CCW);
        } else {
            box.addRect(mFocusRect, Path.Direction.CCW);
        }
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.op(box, Path.Op.DIFFERENCE);
        canvas.drawPath(mask, mMaskPaint);
        canvas.drawPath(box, mBorderPaint);
    }

    /**
     * The bitmap turned clockwise by degree (the same bitmap when degree is 0).
     */
    public Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * Writes the part of the image inside the crop box into folder as a new file, expectWidth x
     * expectHeight px (a circle on transparent PNG for the circle style unless isSaveRectangle).
     */
    public void saveBitmapToFile(File folder, final int expectWidth, final int expectHeight, final boolean isSaveRectangle) {
        // A second call made while a save is still running starts another thread and another file
        // here. The library instead keeps a saving flag and ignores calls until the first save
        // finishes.
        final Bitmap source = drawableBitmap();
        final boolean circle = mStyle == Style.CIRCLE && !isSaveRectangle;
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date())
                + (circle ? ".png" : ".jpg");
        final File file = new File(folder, name);
        if (source == null) {
            report(file, false);
            return;
        }
        // The crop box in the bitmap's pixels.
        Drawable d = getDrawable();
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        final RectF area = new RectF(mFocusRect);
        inverse.mapRect(area);
        float sx = (float) source.getWidth() / d.getIntrinsicWidth();
        float sy = (float) source.getHeight() / d.getIntrinsicHeight();
        area.set(area.left * sx, area.top * sy, area.right * sx, area.bottom * sy);
        new Thread(() -> {
            boolean ok = false;
            try {
                int left = Math.max(0, Math.round(area.left));
                int top = Math.max(0, Math.round(area.top));
                int width = Math.min(source.getWidth() - left, Math.round(area.width()));
                int height = Math.min(source.getHeight() - top, Math.round(area.height()));
                Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
                Bitmap out = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
                if (circle) {
                    Bitmap round = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(round);
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    c.drawCircle(expectWidth / 2f, expectHeight / 2f, Math.min(expectWidth, expectHeight) / 2f, p);
                    p.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
                    c.drawBitmap(out, 0, 0, p);
                    out = round;
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try (OutputStream os = new FileOutputStream(file)) {
                    ok = out.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            report(file, ok);
        }).start();
    }

    private void report(final File file, final boolean ok) {
        mMainHandler.post(() -> {
            if (mListener == null) return;
            if (ok) {
                mListener.onBitmapSaveSuccess(file);
            } else {
                mListener.onBitmapSaveError(file);
            }
        });
    }

    private Bitmap drawableBitmap() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(c);
        return b;
    }
}
