/*
 * Binds the activity's imgHeader and tvNickName fields to required views found in source, and sets
 * both back to null on unbind so the views are released.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ApplyCertificationActivity$$ViewBinder<T extends ApplyCertificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyCertificationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws instead of leaving the field null when the view is absent or not
      // of the given class.
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, since the first sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgHeader = null;
      target.tvNickName = null;

      this.target = null;
    }
  }
}
