/*
 * Wires the search screen's six annotated view fields to views found by id in the given source,
 * and clears them again on unbind. bind returns an InnerUnbinder whose constructor does the
 * lookups, so the fields are set as soon as bind returns. The caller keeps that unbinder and calls
 * unbind once, when the views go away.
 */
package com.norralia.leifeng2.framework.release;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.android.lib.ui.widget.FlowLayout;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.norralia.leifeng2.R;

/**
 * 音乐搜索
 */

public class SearchMusicActivity$$ViewBinder<T extends SearchMusicActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SearchMusicActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: findRequiredViewAsType fails with an error naming the field
            // if the id is absent from the source or the view is not of the given class.
            target.editSearch = finder.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditTextWithDelete.class);
            target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
            target.imgDelete = finder.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
            target.hisFlow = finder.findRequiredViewAsType(source, R.id.hisFlow, "field 'hisFlow'", FlowLayout.class);
            target.statusView = finder.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", PowerStatusView.class);
            target.tvCancel = finder.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second call lands here and throws
            // instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.editSearch = null;
            target.top = null;
            target.imgDelete = null;
            target.hisFlow = null;
            target.statusView = null;
            target.tvCancel = null;

            this.target = null;
        }
    }
}
