package com.cysalin.library.toolitem;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;

import com.cysalin.library.wmview.WMEditText;
import com.cysalin.library.wmview.WMImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A tool for a style of whole paragraphs (alignment, quote, bullet), kept as one span per
 * paragraph that covers it up to and with its line break. The tool holds a value, 0 for no
 * style; each of its buttons stands for one value, and pressing the button of the value already
 * set goes back to 0.
 */
abstract class WMToolParagraphStyle extends WMToolItem {
    protected int value;
    private final List<WMImageButton> buttons = new ArrayList<>();

    protected abstract int[] buttonValues();

    protected abstract CharSequence iconText(int buttonValue);

    protected abstract boolean isStyleSpan(Object span);

    protected abstract Object createSpan(int value);

    protected abstract int spanValue(Object span);

    @Override
    public List<View> getView(Context context) {
        List<View> list = new ArrayList<>();
        for (final int buttonValue : buttonValues()) {
            WMImageButton button = new WMImageButton(context);
            button.setIconText(iconText(buttonValue));
            button.setOnClickListener(v -> applyValue(value == buttonValue ? 0 : buttonValue));
            buttons.add(button);
            list.add(button);
        }
        view = list.get(0);
        updateButtons();
        return list;
    }

    /**
     * Sets the value and gives it to the selected paragraphs. An empty paragraph gets it with the
     * first text typed there.
     */
    void applyValue(int newValue) {
        value = newValue;
        updateButtons();
        onCheckStateUpdate();
    }

    private void updateButtons() {
        int[] values = buttonValues();
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(value == values[i]);
        }
    }

    @Override
    public void onCheckStateUpdate() {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) return;
        for (int[] paragraph : paragraphs(text, start, end)) {
            setParagraph(text, paragraph[0], paragraph[1], value);
        }
    }

    /**
     * The paragraph where the text went in takes the tool's value (the one shown for the cursor);
     * further paragraphs made by the same input keep the style they are covered by.
     */
    @Override
    public void applyStyle(int start, int end) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        Editable text = editText.getText();
        List<int[]> paragraphs = paragraphs(text, start, end);
        for (int i = 0; i < paragraphs.size(); i++) {
            int[] paragraph = paragraphs.get(i);
            int paragraphValue = i == 0 ? value : valueAt(text, paragraph[0], value);
            setParagraph(text, paragraph[0], paragraph[1], paragraphValue);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        Editable text = editText.getText();
        int start = Math.min(selStart, selEnd);
        if (start < 0) return;
        value = valueAt(text, paragraphStart(text, start), 0);
        updateButtons();
    }

    /**
     * The value of the span of this kind covering the position, or fallback.
     */
    int valueAt(Editable text, int pos, int fallback) {
        if (pos >= text.length()) return fallback;
        for (Object span : text.getSpans(pos, pos + 1, Object.class)) {
            if (isStyleSpan(span) && text.getSpanStart(span) <= pos && text.getSpanEnd(span) > pos) {
                return spanValue(span);
            }
        }
        return fallback;
    }

    private void setParagraph(Editable text, int start, int end, int newValue) {
        if (start >= end) return;
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (!isStyleSpan(span)) continue;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) continue;
            int oldValue = spanValue(span);
            text.removeSpan(span);
            if (spanStart < start) text.setSpan(createSpan(oldValue), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spanEnd > end) text.setSpan(createSpan(oldValue), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (newValue != 0) {
            text.setSpan(createSpan(newValue), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    static int paragraphStart(CharSequence text, int pos) {
        int i = Math.min(pos, text.length());
        while (i > 0 && text.charAt(i - 1) != '\n') i--;
        return i;
    }

    /**
     * The end of the paragraph at pos, after its line break when it has one.
     */
    static int paragraphEnd(CharSequence text, int pos) {
        int i = pos;
        while (i < text.length() && text.charAt(i) != '\n') i++;
        return i < text.length() ? i + 1 : text.length();
    }

    /**
     * {start, end} of each paragraph holding a character of [start, end), or the cursor when
     * start == end.
     */
    static List<int[]> paragraphs(CharSequence text, int start, int end) {
        List<int[]> list = new ArrayList<>();
        int last = end > start ? end - 1 : end;
        int paragraphStart = paragraphStart(text, start);
        while (true) {
            int paragraphEnd = paragraphEnd(text, paragraphStart);
            list.add(new int[]{paragraphStart, paragraphEnd});
            if (paragraphEnd >= text.length() || paragraphEnd > last) break;
            paragraphStart = paragraphEnd;
        }
        return list;
    }
}
