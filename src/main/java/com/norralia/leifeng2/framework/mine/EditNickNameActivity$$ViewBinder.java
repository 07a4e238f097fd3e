/*
 * Binds the EditTextWithDelete with id etEdit to EditNickNameActivity's edEdit field. bind creates
 * an InnerUnbinder that performs the lookup; unbind sets the field back to null.
 */
package com.norralia.leifeng2.framework.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.norralia.leifeng2.R;

public class EditNickNameActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.mine.EditNickNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.mine.EditNickNameActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.edEdit = finder.findRequiredViewAsType(source, R.id.etEdit, "field 'edEdit'", EditTextWithDelete.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edEdit = null;

      this.target = null;
    }
  }
}
