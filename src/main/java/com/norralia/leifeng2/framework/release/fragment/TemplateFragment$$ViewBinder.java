/*
 * Binds the template screen's single XRadioGroup field to the view with id llTemplate when bind is
 * called, and clears it on unbind. The lookup is required, so a source without that id, or with a
 * view of another type, fails at bind. A second unbind throws IllegalStateException.
 */
package com.norralia.leifeng2.framework.release.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.XRadioGroup;
import com.norralia.leifeng2.R;

/**
 * 描述：模板选择
 */

public class TemplateFragment$$ViewBinder<T extends TemplateFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TemplateFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.llTemplate = finder.findRequiredViewAsType(source, R.id.llTemplate, "field 'llTemplate'", XRadioGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.llTemplate = null;

            this.target = null;
        }
    }
}
