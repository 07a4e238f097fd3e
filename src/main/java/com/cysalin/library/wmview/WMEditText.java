package com.cysalin.library.wmview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cysalin.library.toolitem.WMToolItem;
import com.cysalin.library.util.WMHtml;
import com.cysalin.library.util.WMUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's text field. Text the user types or pastes takes the styles switched on in the tool
 * bar, and moving the cursor shows on the tool bar which styles the text there has. getHtml and
 * fromHtml write and read the styled text as HTML (see WMHtml).
 */
public class WMEditText extends AppCompatEditText {
    private List<WMToolItem> toolItems = new ArrayList<>();
    /**
     * True while text is set in code or styles are being applied, so that the tools leave it as
     * it is.
     */
    private boolean applying;
    private int changeStart = -1;
    private int changeEnd = -1;

    public WMEditText(Context context) {
        super(context);
        init();
    }

    public WMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!applying && count > 0) {
                    changeStart = start;
                    changeEnd = start + count;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (applying || changeStart < 0) return;
                int start = changeStart;
                int end = Math.min(changeEnd, s.length());
                changeStart = -1;
                applying = true;
                try {
                    for (WMToolItem toolItem : toolItems) {
                        toolItem.applyStyle(start, end);
                    }
                } finally {
                    applying = false;
                }
            }
        });
    }

    public void setupWithToolContainer(WMToolContainer toolContainer) {
        toolContainer.setEditText(this);
        toolItems = toolContainer.getToolItems();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Also called from the super constructor, before the fields are set.
        if (toolItems == null || applying) return;
        for (WMToolItem toolItem : toolItems) {
            toolItem.onSelectionChanged(selStart, selEnd);
        }
    }

    /**
     * Text appended in code keeps its own styles.
     */
    @Override
    public void append(CharSequence text, int start, int end) {
        boolean wasApplying = applying;
        applying = true;
        try {
            super.append(text, start, end);
        } finally {
            applying = wasApplying;
        }
    }

    public String getHtml() {
        return WMHtml.toHtml(getText());
    }

    /**
     * Replaces the text with the parsed HTML. Pictures show a placeholder until Glide has loaded
     * them from their src.
     */
    public void fromHtml(String html) {
        Spanned spanned = WMHtml.fromHtml(html, source -> new WMDrawable(getContext()), contentWidth());
        applying = true;
        try {
            setText(spanned);
        } finally {
            applying = false;
        }
        Editable text = getText();
        if (text == null) return;
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            if (span.getDrawable() instanceof WMDrawable && span.getSource() != null) {
                loadImage(span, (WMDrawable) span.getDrawable());
            }
        }
        setSelection(text.length());
    }

    private void loadImage(final ImageSpan span, final WMDrawable placeholder) {
        Glide.with(getContext()).load(span.getSource()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if (bitmap == null) return;
                bitmap = WMUtil.scaleBitmapToFitWidth(bitmap, contentWidth());
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                placeholder.setDrawable(drawable);
                placeholder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Setting the span again makes the text lay the picture out at its new size.
                Editable text = getText();
                if (text == null) return;
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                if (start < 0 || end <= start) return;
                text.removeSpan(span);
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    private int contentWidth() {
        int width = getWidth() > 0 ? getWidth() : WMUtil.getScreenWidthAndHeight(getContext())[0];
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }
}
