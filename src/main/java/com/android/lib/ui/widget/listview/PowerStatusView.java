package com.android.lib.ui.widget.listview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Status layer laid over a list or a web page: an optional picture and a line of text, for the
 * no-data, no-network and error states. It starts hidden; show() puts it over the content and
 * hide() gives the content back. Screens set a click listener on it to retry.
 */
public class PowerStatusView extends LinearLayout {
    private static final String DEFAULT_TEXT = "加载失败，点击重试~";

    private ImageView imageView;
    private TextView textView;

    public PowerStatusView(@NonNull Context context) {
        this(context, null);
    }

    public PowerStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Taps on the layer must not reach the list below it.
        setClickable(true);

        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setText(DEFAULT_TEXT);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        addView(textView, textParams);

        setVisibility(GONE);
    }

    /**
     * A null or empty text falls back to the default retry message.
     */
    public void setText(String text) {
        textView.setText(text == null || text.isEmpty() ? DEFAULT_TEXT : text);
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Keeps the layer above siblings added after it in a FrameLayout.
        bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }
}
