/*
 * Inflates a dialog layout once and finds its child views by id, caching each lookup in a
 * SparseArray so repeated getView calls for the same id skip findViewById. The setters return this
 * so calls can be chained.
 */
package com.android.lib.ui.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * XXDialog的布局，按id缓存找到的控件
 */
public class DialogViewHolder {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public DialogViewHolder(Context context, int layoutId) {
        // Inflated with no parent, so layout_ attributes on the root element of the layout are not
        // applied.
        mConvertView = View.inflate(context, layoutId, null);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is cached as null, and the next call searches again.
            mViews.put(viewId, view);
        }
        // The cast is not checked here; if the caller expects the wrong view type,
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }

    public DialogViewHolder setText(int viewId, CharSequence text) {
        // The view must be a TextView or a subclass of it.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public DialogViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
