/*
 * Copies the five views that PersonCertificationActivity uses from a view source into its fields,
 * and clears them again on unbind. bind creates an InnerUnbinder whose constructor does every
 * lookup, so the fields are set once bind returns. The returned Unbinder holds the target until
 * unbind is called.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class PersonCertificationActivity$$ViewBinder<T extends PersonCertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonCertificationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the quoted field if the id is absent, so a layout
      // missing any of these ids cannot be bound.
      target.frame1 = finder.findRequiredView(source, R.id.frame1, "field 'frame1'");
      target.frame2 = finder.findRequiredView(source, R.id.frame2, "field 'frame2'");
      target.tvComplete1 = finder.findRequiredViewAsType(source, R.id.tvComplete1, "field 'tvComplete1'", TextView.class);
      target.tvComplete2 = finder.findRequiredViewAsType(source, R.id.tvComplete2, "field 'tvComplete2'", TextView.class);
      target.tvCertification = finder.findRequiredViewAsType(source, R.id.tvCertification, "field 'tvCertification'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one drops the target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.frame1 = null;
      target.frame2 = null;
      target.tvComplete1 = null;
      target.tvComplete2 = null;
      target.tvCertification = null;

      this.target = null;
    }
  }
}
