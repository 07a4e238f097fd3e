/*
 * Binds SystemInfoActivity's view fields and wires clicks on tvLook to the activity's lookMsg,
 * then undoes both on unbind. The constructor looks up each required view by id through the
 * Finder. tvLook is found once, cast into the field, and also kept in tvLookView so that unbind
 * can remove its listener. unbind clears target and throws if it is called again.
 */
package com.norralia.leifeng2.framework.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.X5BrowserLayout;
import com.norralia.leifeng2.R;

public class SystemInfoActivity$$ViewBinder<T extends SystemInfoActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SystemInfoActivity> implements Unbinder {
        protected T target;

        /**
         * Kept apart from the target's field because unbind still needs this view to remove the
         * click listener after the target's fields are nulled.
         */
        private View tvLookView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
            target.imgView = finder.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
            target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
            target.x5webview = finder.findRequiredViewAsType(source, R.id.x5webview, "field 'x5webview'", X5BrowserLayout.class);
            View view;
            // The description names both the field and the click method, since this single lookup
            // serves both.
            view = finder.findRequiredView(source, R.id.tvLook, "field 'tvLook' and method 'lookMsg'");
            target.tvLook = finder.castView(view, R.id.tvLook, "field 'tvLook'");
            tvLookView = view;
            // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
            // lookMsg once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.lookMsg(clicked);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTime = null;
            target.imgView = null;
            target.tvTitle = null;
            target.tvContent = null;
            target.x5webview = null;
            target.tvLook = null;

            // Removing the listener drops the anonymous listener's reference to the target
            // activity.
            tvLookView.setOnClickListener(null);
            tvLookView = null;

            this.target = null;
        }
    }
}
