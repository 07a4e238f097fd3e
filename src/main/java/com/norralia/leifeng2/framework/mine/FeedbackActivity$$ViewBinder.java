/*
 * Fills the feedback screen's phone field when its views are bound. bind creates an InnerUnbinder
 * that finds the R.id.editPhone view in the source, casts it to EditText and stores it in
 * editPhone. unbind nulls that field and the unbinder's target, and a repeated unbind throws an
 * IllegalStateException.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.editPhone = finder.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editPhone = null;

      this.target = null;
    }
  }
}
