/*
 * Connects SearchBeautifulArticleActivity's editSearch and tvCancel fields to views in its layout.
 * bind returns an InnerUnbinder whose constructor looks up each required view in source and stores
 * it on the target. unbind sets those fields and the unbinder's own target to null, so a second
 * unbind throws IllegalStateException.
 */
package com.norralia.leifeng2.framework.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.norralia.leifeng2.R;

public class SearchBeautifulArticleActivity$$ViewBinder<T extends SearchBeautifulArticleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SearchBeautifulArticleActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is absent or the view has another type,
            // and it names the quoted field in the message.
            target.editSearch = finder.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditTextWithDelete.class);
            target.tvCancel = finder.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means the bindings were already cleared by an earlier unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.editSearch = null;
            target.tvCancel = null;

            this.target = null;
        }
    }
}
