/*
 * Connects SearchArticleActivity's two @BindView fields to views in its layout. bind builds an
 * InnerUnbinder whose constructor looks up each required view in source and writes it into the
 * target's field. unbind later sets those fields and its own target to null, so calling unbind a
 * second time throws IllegalStateException.
 */
package com.norralia.leifeng2.framework.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.norralia.leifeng2.R;

public class SearchArticleActivity$$ViewBinder<T extends SearchArticleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SearchArticleActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing from source or the view is not of
            // the requested type. The quoted field name is used in that error message.
            target.editSearch = finder.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditTextWithDelete.class);
            target.tvCancel = finder.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target being null means unbind already ran, which makes a repeated unbind an
            // error.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.editSearch = null;
            target.tvCancel = null;

            this.target = null;
        }
    }
}
