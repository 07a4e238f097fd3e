package com.android.lib.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView placed inside a scrolling parent. GridLayoutManager
 * auto-measures, so a wrap_content RecyclerView is measured to the full height of all its rows:
 * every item shows and the parent does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
