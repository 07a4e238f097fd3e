package com.cysalin.library.toolitem;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.cysalin.library.wmview.WMEditText;
import com.cysalin.library.wmview.WMImageButton;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 有序列表: numbers the selected paragraphs "1. ", "2. ", ... as plain text, or takes the numbers
 * away. A line break after a numbered paragraph starts the next number; a line break after an
 * empty numbered paragraph ends the list.
 */
public class WMToolListNumber extends WMToolItem {
    private static final Pattern PREFIX = Pattern.compile("^(\\d+)\\. ");

    private boolean checked;

    @Override
    public List<View> getView(Context context) {
        WMImageButton button = new WMImageButton(context);
        button.setIconText("1.");
        button.setOnClickListener(v -> {
            checked = !checked;
            updateButton();
            onCheckStateUpdate();
        });
        view = button;
        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    private void updateButton() {
        if (view instanceof WMImageButton) {
            ((WMImageButton) view).setChecked(checked);
        }
    }

    @Override
    public void onCheckStateUpdate() {
        setNumbered(checked);
    }

    /**
     * Numbers the paragraphs of the selection from 1, or removes their numbers.
     */
    void setNumbered(boolean numbered) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) return;
        List<int[]> paragraphs = WMToolParagraphStyle.paragraphs(text, start, end);
        // From the last paragraph back, so the earlier positions stay valid.
        for (int i = paragraphs.size() - 1; i >= 0; i--) {
            int paragraphStart = paragraphs.get(i)[0];
            Matcher m = PREFIX.matcher(text.subSequence(paragraphStart, text.length()));
            if (m.find()) {
                text.delete(paragraphStart, paragraphStart + m.end());
            }
            if (numbered) {
                text.insert(paragraphStart, (i + 1) + ". ");
            }
        }
    }

    boolean isNumbered(CharSequence text, int pos) {
        int paragraphStart = WMToolParagraphStyle.paragraphStart(text, pos);
        return PREFIX.matcher(text.subSequence(paragraphStart, text.length())).find();
    }

    @Override
    public void applyStyle(int start, int end) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        Editable text = editText.getText();
        if (end - start != 1 || text.charAt(start) != '\n') return;
        int paragraphStart = WMToolParagraphStyle.paragraphStart(text, start);
        Matcher m = PREFIX.matcher(text.subSequence(paragraphStart, start));
        if (!m.find()) return;
        if (paragraphStart + m.end() == start) {
            // The item was left empty: its number and the new line break go.
            text.delete(paragraphStart, start + 1);
        } else {
            text.insert(start + 1, (Integer.parseInt(m.group(1)) + 1) + ". ");
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null || selStart < 0) return;
        checked = isNumbered(editText.getText(), Math.min(selStart, selEnd));
        updateButton();
    }
}
