/*
 * Butter Knife binder that fills radioStu and radioTea of ChooseIdentityActivity from the source
 * by id and clears both on unbind.
 */
package com.norralia.leifeng2.framework.login;

import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ChooseIdentityActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.login.ChooseIdentityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.login.ChooseIdentityActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws, naming its field, when the id is missing or the view is not a
      // RadioButton.
      target.radioStu = finder.findRequiredViewAsType(source, R.id.radioStu, "field 'radioStu'", RadioButton.class);
      target.radioTea = finder.findRequiredViewAsType(source, R.id.radioTea, "field 'radioTea'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is cleared below, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radioStu = null;
      target.radioTea = null;

      // Dropping the reference marks the bindings as cleared and releases the activity.
      this.target = null;
    }
  }
}
