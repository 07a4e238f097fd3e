/*
 * Binds the school search screen's one input field: bind looks up the required editSearch view in
 * the source and stores it on the activity, and the returned unbinder later clears that field.
 */
package com.norralia.leifeng2.framework.home;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class SearchSchoolActivity$$ViewBinder<T extends SearchSchoolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchSchoolActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.editSearch = finder.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so each unbinder clears its activity once and a
      // repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.editSearch = null;

      this.target = null;
    }
  }
}
