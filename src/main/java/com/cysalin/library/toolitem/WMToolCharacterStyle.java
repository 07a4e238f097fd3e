package com.cysalin.library.toolitem;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;

import com.cysalin.library.wmview.WMEditText;
import com.cysalin.library.wmview.WMImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A tool for a style of characters (bold, colour, size, ...), kept as one kind of span. The tool
 * holds a value: 0 means the style is off; toggles use 1 for on, the colour and size tools the
 * colour or size. Spans of equal value that touch are joined, so typing does not cut the text
 * into one span per character.
 */
abstract class WMToolCharacterStyle extends WMToolItem {
    protected int value;
    private Context context;

    /**
     * True for spans of this tool's kind.
     */
    protected abstract boolean isStyleSpan(Object span);

    protected abstract Object createSpan(int value);

    protected abstract int spanValue(Object span);

    protected abstract CharSequence iconText();

    /**
     * Names and values offered when the button is pressed; null for a plain on/off toggle.
     */
    protected String[] choiceNames() {
        return null;
    }

    protected int[] choiceValues() {
        return null;
    }

    @Override
    public List<View> getView(Context context) {
        this.context = context;
        WMImageButton button = new WMImageButton(context);
        button.setIconText(iconText());
        button.setOnClickListener(v -> onButtonClick());
        view = button;
        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    private void onButtonClick() {
        final String[] names = choiceNames();
        final int[] values = choiceValues();
        if (names == null || values == null) {
            setValue(value == 0 ? 1 : 0);
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> setValue(values[which]))
                .show();
    }

    private void setValue(int newValue) {
        value = newValue;
        updateButton();
        onCheckStateUpdate();
    }

    private void updateButton() {
        if (view instanceof WMImageButton) {
            ((WMImageButton) view).setChecked(value != 0);
        }
    }

    @Override
    public void onCheckStateUpdate() {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        // With no selection the value waits for the next typed text (applyStyle).
        if (start < 0 || start == end) return;
        setStyle(editText.getText(), start, end, value);
    }

    @Override
    public void applyStyle(int start, int end) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null || start >= end) return;
        setStyle(editText.getText(), start, end, value);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        Editable text = editText.getText();
        int start = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);
        // A cursor takes the style of the character before it; a selection that of its first.
        int pos = start == end ? start - 1 : start;
        value = 0;
        if (pos >= 0 && pos < text.length()) {
            for (Object span : text.getSpans(pos, pos + 1, Object.class)) {
                if (isStyleSpan(span) && text.getSpanStart(span) <= pos && text.getSpanEnd(span) > pos) {
                    value = spanValue(span);
                }
            }
        }
        updateButton();
    }

    /**
     * Gives [start, end) the value: the spans of this kind are cut out of the range, and for a
     * value other than 0 one span, joined with touching spans of the same value, covers it.
     */
    private void setStyle(Editable text, int start, int end, int newValue) {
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
        if (newValue == 0) return;
        int newStart = start;
        int newEnd = end;
        for (Object span : text.getSpans(Math.max(0, start - 1), Math.min(text.length(), end + 1), Object.class)) {
            if (!isStyleSpan(span) || spanValue(span) != newValue) continue;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd == start || spanStart == end) {
                newStart = Math.min(newStart, spanStart);
                newEnd = Math.max(newEnd, spanEnd);
                text.removeSpan(span);
            }
        }
        text.setSpan(createSpan(newValue), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
