/*
 * Redraws a NumberPicker's selector wheel with its own colours and text sizes. The centre row is
 * drawn in the main colour at the middle size, the other rows in black at the up size, and two
 * main-colour dividers are added. On every draw, getMyValue first copies the platform picker's
 * private drawing state into same-named fields here by reflection. onDraw then repeats the wheel
 * layout using those copies. Child EditText views are restyled as they are added.
 */
package com.android.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.android.lib.R;

import java.lang.reflect.Field;

public class MyNumberPicker extends NumberPicker {
    /**
     * Each of these mirrors the NumberPicker private field with the same name and is refreshed
     * only by getMyValue. Until the first onDraw, they hold Java defaults.
     */
    private Paint mSelectorWheelPaint;
    private int mLeft;
    private int mRight;
    private int mBottom;
    private int mSelectorElementHeight;
    private int mCurrentScrollOffset;
    private boolean mHideWheelUntilFocused;
    private boolean mHasSelectorWheel;
    private SparseArray<String> mSelectorIndexToStringCache;
    private int[] mSelectorIndices;
    private int mScrollState;
    private EditText mInputText;
    private Drawable mSelectionDivider;
    private int mTopSelectionDividerTop;
    private int mBottomSelectionDividerBottom;
    /**
     * Kept for sp2px, which converts sp sizes to pixels through this context's display metrics.
     */
    private Context mContext;

    /**
     * Sizes in sp, used for non-centre rows and the centre row. Only the two-argument constructor
     * overrides these defaults from XML attributes.
     */
    private int mUpTextSize = 16;
    private int mMiddleTextSize = 18;

    /**
     * The instance handed to Field.get when reading the superclass's private fields.
     */
    NumberPicker picker = this;

    public MyNumberPicker(Context context) {
        super(context);
        mContext = context;
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Reads upTextSize and middleTextSize as integers, falling back to 16 and 18. The array is
        // recycled right after.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyNumberPicker);
        mUpTextSize = array.getInteger(R.styleable.MyNumberPicker_upTextSize, 16);
        mMiddleTextSize = array.getInteger(R.styleable.MyNumberPicker_middleTextSize, 18);
        array.recycle();
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Each of the three addView overloads passes the new child through updateView once the
     * superclass has added it.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index,
                        android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * Only EditText children are changed: they get an 18 sp size and the main colour. Other views
     * are left as they are.
     */
    private void updateView(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ((EditText) view).setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This must run first, because the scroll offset, indices and cache it copies change while
        // the wheel scrolls. Stale copies would draw rows in the wrong place.
        getMyValue();
        mSelectorWheelPaint.setColor(Color.BLUE);
        // Without a selector wheel, the platform's own drawing is used unchanged.
        if (!mHasSelectorWheel) {
            super.onDraw(canvas);
            return;
        }

        // When the wheel is set to stay hidden until focused, it is shown only while the view has
        // focus. Otherwise it is always shown.
        final boolean showSelectorWheel = mHideWheelUntilFocused ? hasFocus()
                : true;
        // Half the width, with integer division done before the float conversion. For example,
        // left 10 and right 311 give 301 / 2 = 150.
        float x = (mRight - mLeft) / 2;
        // The first row's baseline starts at the scroll offset and moves down one element height
        // per row. An offset of -20 and a height of 60 put rows at -20, 40 and 100.
        float y = mCurrentScrollOffset;

        final int[] selectorIndices = mSelectorIndices;
        for (int i = 0; i < selectorIndices.length; i++) {
            final int selectorIndex = selectorIndices[i];
            // Each row's text is looked up in the cache by its selector index.
            final String scrollSelectorValue = mSelectorIndexToStringCache
                    .get(selectorIndex);

            // Index 1 is the centre row, so it alone gets the main colour and the middle size.
            if (i != 1) {
                mSelectorWheelPaint.setColor(Color.BLACK);
                mSelectorWheelPaint.setTextSize(sp2px(mUpTextSize));
            } else {
                mSelectorWheelPaint.setColor(getResources().getColor(R.color.main_color));
                mSelectorWheelPaint.setTextSize(sp2px(mMiddleTextSize));
            }

            // Non-centre rows are drawn only when the wheel is shown. The centre row is drawn only
            // while the input EditText is not visible, since a visible EditText already displays
            // the value.
            if ((showSelectorWheel && i != 1)
                    || (i == 1 && mInputText.getVisibility() != VISIBLE)) {

                Rect rect = new Rect();
                mSelectorWheelPaint.getTextBounds(scrollSelectorValue, 0, scrollSelectorValue.length(), rect);

                canvas.drawText(scrollSelectorValue, x, y,
                        mSelectorWheelPaint);
            }
            y += mSelectorElementHeight;
        }

        // draw the selection dividers
        if (showSelectorWheel && mSelectionDivider != null) {
            // The divider is replaced by a solid main-colour drawable, but only when the
            // superclass has a divider. A null divider skips both dividers.
            mSelectionDivider = new ColorDrawable(getResources().getColor(R.color.main_color));
            // draw the top divider
            int topOfTopDivider = mTopSelectionDividerTop;
            // Each divider is 2 sp thick across the full width up to mRight. The top one extends
            // down from mTopSelectionDividerTop.
            int bottomOfTopDivider = topOfTopDivider + sp2px(2);
            mSelectionDivider.setBounds(0, topOfTopDivider, mRight,
                    bottomOfTopDivider);
            mSelectionDivider.draw(canvas);

            // draw the bottom divider
            int bottomOfBottomDivider = mBottomSelectionDividerBottom;
            // The bottom divider extends upward from mBottomSelectionDividerBottom, so its bottom
            // edge matches the superclass position.
            int topOfBottomDivider = bottomOfBottomDivider - sp2px(2);
            mSelectionDivider.setBounds(0, topOfBottomDivider, mRight,
                    bottomOfBottomDivider);
            mSelectionDivider.draw(canvas);
        }
    }

    private void getMyValue() {
        mLeft = super.getLeft();
        mRight = super.getRight();
        mBottom = super.getBottom();

        // Only fields declared on NumberPicker itself are searched, not those of its superclasses.
        // Each loop below stops at the first name match.
        Class<NumberPicker> claz = NumberPicker.class;
        Field[] fields = claz.getDeclaredFields();

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorWheelPaint")) {
                try {
                    // If the field is absent or the read throws, the copy here keeps whatever
                    // value it held before. The exception is printed and then swallowed.
                    mSelectorWheelPaint = (Paint) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorElementHeight")) {
                try {
                    // Field.get returns primitive int fields boxed, so the Integer cast unboxes
                    // them. The same holds for the boolean fields read as Boolean below.
                    mSelectorElementHeight = (Integer) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mCurrentScrollOffset")) {
                try {
                    mCurrentScrollOffset = (Integer) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mInputText")) {
                try {
                    mInputText = (EditText) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorIndexToStringCache")) {
                try {
                    // The cache is read by reference, so onDraw sees the strings the superclass
                    // has filled in.
                    mSelectorIndexToStringCache = (SparseArray<String>) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorIndices")) {
                try {
                    // The indices array is also read by reference. Its length sets how many rows
                    // onDraw draws.
                    mSelectorIndices = (int[]) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mHasSelectorWheel")) {
                try {
                    mHasSelectorWheel = (Boolean) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mHideWheelUntilFocused")) {
                try {
                    mHideWheelUntilFocused = (Boolean) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mScrollState")) {
                try {
                    mScrollState = (Integer) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mTopSelectionDividerTop")) {
                try {
                    mTopSelectionDividerTop = (Integer) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mBottomSelectionDividerBottom")) {
                try {
                    mBottomSelectionDividerBottom = (Integer) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        for (Field f : fields) {
            f.setAccessible(true);
            if (f.getName().equals("mSelectionDivider")) {
                try {
                    // The platform divider is read so onDraw can tell whether a divider exists.
                    // The drawable itself is replaced before drawing.
                    mSelectionDivider = (Drawable) f.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    private int sp2px(int value) {
        // Uses scaledDensity, so the result follows the user's font scale as well as screen
        // density.
        final float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel. With a scale of 2.0 and a value of 16, 32.5 truncates to
        // 32. With 1.5 and 18, 27.5 truncates to 27.
        return (int) (scale * value + 0.5f);
    }
}
