/*
 * Inserts a split line when clicked. The selection is replaced by "-" on a line of its own, and
 * that "-" carries a WMSplitLineSpan as wide as the editor's text area. The tool keeps no state,
 * so its typing, selection and switch hooks do nothing.
 */
package com.cysalin.library.toolitem;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import com.cysalin.library.span.WMSplitLineSpan;
import com.cysalin.library.util.WMUtil;
import com.cysalin.library.wmview.WMEditText;
import com.cysalin.library.wmview.WMImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 分割线: puts a horizontal line on a line of its own at the cursor, in place of any selection.
 */
public class WMToolSplitLine extends WMToolItem {

    @Override
    public List<View> getView(Context context) {
        WMImageButton button = new WMImageButton(context);
        button.setIconText("—");
        button.setOnClickListener(v -> insertSplitLine());
        view = button;
        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    private void insertSplitLine() {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null) return;
        Editable text = editText.getText();
        // Both ends are clamped to 0, as a selection end can be -1 when there is none.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        // The view width is used once it is laid out, else the first value of
        // WMUtil.getScreenWidthAndHeight, less the horizontal padding. Math.max below keeps it at
        // least 1.
        int width = (editText.getWidth() > 0 ? editText.getWidth() : WMUtil.getScreenWidthAndHeight(editText.getContext())[0])
                - editText.getPaddingLeft() - editText.getPaddingRight();
        SpannableStringBuilder line = new SpannableStringBuilder();
        // A break goes first only mid-line: "ab|cd" becomes "ab\n-\ncd"; at a line start nothing
        // is added.
        if (start > 0 && text.charAt(start - 1) != '\n') {
            line.append('\n');
        }
        int lineStart = line.length();
        // This "-" is the text WMHtml writes as hr and reads hr back to.
        line.append("-");
        line.setSpan(new WMSplitLineSpan(Math.max(width, 1)), lineStart, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        line.append('\n');
        text.replace(start, end, line);
    }

    @Override
    public void applyStyle(int start, int end) {

    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

    }

    @Override
    public void onCheckStateUpdate() {

    }
}
