/*
 * Binds three views of DealInfoActivity and clears them again. bind returns an InnerUnbinder whose
 * constructor looks up tv1, tv2 and llBottom in the source by resource id and stores them on the
 * activity. unbind sets those fields back to null.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class DealInfoActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.mine.DealInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.mine.DealInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call fails here instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv1 = null;
      target.tv2 = null;
      target.llBottom = null;

      this.target = null;
    }
  }
}
