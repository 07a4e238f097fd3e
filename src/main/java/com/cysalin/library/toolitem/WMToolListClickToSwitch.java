/*
 * One button drives two helpers that get no buttons of their own: a WMToolListBullet for bullet
 * spans and a WMToolListNumber for "1. " prefixes. A click moves state on, and onCheckStateUpdate
 * pushes it to both. A cursor move reads state back from the text.
 */
package com.cysalin.library.toolitem;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.cysalin.library.wmview.WMEditText;
import com.cysalin.library.wmview.WMImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表: one button that switches the selected paragraphs from no list to a bulleted list, then to
 * a numbered list, then back. Use it instead of, not together with, WMToolListNumber, as both
 * continue the numbering on a line break.
 */
public class WMToolListClickToSwitch extends WMToolItem {
    private static final int NONE = 0;
    private static final int BULLET = 1;
    private static final int NUMBER = 2;

    private final WMToolListBullet bullet = new WMToolListBullet();
    private final WMToolListNumber number = new WMToolListNumber();
    private int state = NONE;

    @Override
    public void setEditText(WMEditText editText) {
        // The helpers reach the text and selection through their own edit text; without it their
        // calls return at once and do nothing.
        super.setEditText(editText);
        bullet.setEditText(editText);
        number.setEditText(editText);
    }

    @Override
    public List<View> getView(Context context) {
        WMImageButton button = new WMImageButton(context);
        button.setIconText("列表");
        button.setOnClickListener(v -> {
            // Cycles NONE, BULLET, NUMBER and back: from NUMBER (2), (2 + 1) % 3 gives NONE.
            state = (state + 1) % 3;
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
            ((WMImageButton) view).setChecked(state != NONE);
        }
    }

    @Override
    public void onCheckStateUpdate() {
        if (getEditText() == null) return;
        // Both helpers are told every time, so going from bullets to numbers removes the
        // BulletSpans and adds "1. ", "2. " to the same paragraphs.
        bullet.applyValue(state == BULLET ? 1 : 0);
        number.setNumbered(state == NUMBER);
    }

    @Override
    public void applyStyle(int start, int end) {
        number.applyStyle(start, end);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        WMEditText editText = getEditText();
        if (editText == null || editText.getText() == null || selStart < 0) return;
        Editable text = editText.getText();
        int pos = Math.min(selStart, selEnd);
        // Numbers are checked first, so a paragraph with both a number prefix and a bullet shows
        // as NUMBER.
        if (number.isNumbered(text, pos)) {
            state = NUMBER;
        } else if (bullet.valueAt(text, WMToolParagraphStyle.paragraphStart(text, pos), 0) != 0) {
            state = BULLET;
        } else {
            state = NONE;
        }
        updateButton();
    }
}
