package com.cysalin.library.wmview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.cysalin.library.toolitem.WMToolItem;
import com.cysalin.library.util.WMUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's tool bar: a horizontally scrolling row of the buttons of the tools added to it, in
 * the order they are added.
 */
public class WMToolContainer extends HorizontalScrollView {
    private final List<WMToolItem> toolItems = new ArrayList<>();
    private LinearLayout row;
    private WMEditText editText;

    public WMToolContainer(Context context) {
        this(context, null);
    }

    public WMToolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addToolItem(WMToolItem toolItem) {
        toolItems.add(toolItem);
        int size = WMUtil.dp2px(getContext(), 44);
        for (View view : toolItem.getView(getContext())) {
            row.addView(view, new LinearLayout.LayoutParams(size, size));
        }
        if (editText != null) {
            toolItem.setEditText(editText);
        }
    }

    List<WMToolItem> getToolItems() {
        return toolItems;
    }

    /**
     * Connects every tool, also those added later, to the edit text.
     */
    void setEditText(WMEditText editText) {
        this.editText = editText;
        for (WMToolItem toolItem : toolItems) {
            toolItem.setEditText(editText);
        }
    }
}
