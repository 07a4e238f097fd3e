/*
 * Attaches a SearchActivity to its views. bind returns an InnerUnbinder whose constructor finds
 * the search editor and the cancel text view in the given source and stores them in the target's
 * fields, and unbind later sets those fields back to null.
 */
package com.norralia.nation.search;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.norralia.leifeng2.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.editSearch = finder.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditTextWithDelete.class);
      target.tvCancel = finder.findRequiredViewAsType(source, com.android.lib.R.id.tvCancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editSearch = null;
      target.tvCancel = null;

      this.target = null;
    }
  }
}
