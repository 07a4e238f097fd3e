/*
 * Inner ScrollView that controls its parent's touch interception. On finger down it stops the
 * parent from intercepting. On each move it lets the parent take over once this view cannot scroll
 * further in the finger's direction. On up or cancel it gives control back. setParentScrollView
 * must be called first, or no parent is affected.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 嵌在外层 ScrollView 中的 ScrollView：手指在它上面时由它滚动，滚到顶或底后再交给外层滚动。
 */
public class FullScrollView extends ScrollView {
    private ScrollView parentScrollView;
    private float lastY;

    public FullScrollView(Context context) {
        super(context);
    }

    public FullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentScrollView(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // lastY starts at the down position, so the first move's direction is measured from
            // there.
            lastY = ev.getY();
            setParentScrollAble(false);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float y = ev.getY();
            // 手指下移时看能否再向上滚，上移时看能否再向下滚
            int direction = y > lastY ? -1 : 1;
            lastY = y;
            // e.g. scrolled to the top with the finger moving down, canScrollVertically(-1) is
            // false, so the parent may intercept and scroll.
            setParentScrollAble(!canScrollVertically(direction));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setParentScrollAble(true);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * false 时外层 ScrollView 不拦截触摸事件
     */
    private void setParentScrollAble(boolean able) {
        if (parentScrollView != null) {
            // able=true passes false, allowing the parent to intercept again.
            parentScrollView.requestDisallowInterceptTouchEvent(!able);
        }
    }
}
