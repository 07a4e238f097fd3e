/*
 * Butter Knife binder for ChangePhoneActivity: bind builds an InnerUnbinder whose constructor
 * looks up the five view fields by id on the source, and unbind sets those fields back to null.
 */
package com.norralia.leifeng2.framework.login;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ChangePhoneActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.login.ChangePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.login.ChangePhoneActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
      // the view has another type, so a layout change breaks binding at once.
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
      target.tvGetCode = finder.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
      target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so a second unbind call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPhone = null;
      target.etPhone = null;
      target.etCode = null;
      target.tvGetCode = null;
      target.tvConfirm = null;

      this.target = null;
    }
  }
}
