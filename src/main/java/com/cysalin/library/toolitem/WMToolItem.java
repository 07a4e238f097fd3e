package com.cysalin.library.toolitem;

import android.content.Context;
import android.view.View;

import com.cysalin.library.wmview.WMEditText;

import java.util.List;

/**
 * One tool of the editor's tool bar. The tool bar asks it for its buttons; the edit text tells it
 * about typed text and cursor moves.
 */
public abstract class WMToolItem {
    /**
     * The tool's (first) button.
     */
    protected View view;
    private WMEditText editText;

    /**
     * The buttons this tool puts on the tool bar.
     */
    public abstract List<View> getView(Context context);

    /**
     * Gives the text just typed or pasted at [start, end) the tool's current style.
     */
    public abstract void applyStyle(int start, int end);

    /**
     * Shows on the tool whether the text at the new selection has its style.
     */
    public abstract void onSelectionChanged(int selStart, int selEnd);

    /**
     * The user has just switched the tool: applies its state to the selected text.
     */
    public abstract void onCheckStateUpdate();

    public WMEditText getEditText() {
        return editText;
    }

    public void setEditText(WMEditText editText) {
        this.editText = editText;
    }
}
