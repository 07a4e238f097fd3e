/*
 * Fills the activity's edit field when its views are bound. bind creates an InnerUnbinder whose
 * constructor finds the R.id.etEdit view in the source, casts it to EditTextWithDelete and stores
 * it in the target's edEdit field. unbind nulls that field and the unbinder's own target, so a
 * second unbind call throws instead of passing silently.
 */
package com.norralia.leifeng2.framework.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.norralia.leifeng2.R;

public class EditSignActivity$$ViewBinder<T extends EditSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditSignActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.edEdit = finder.findRequiredViewAsType(source, R.id.etEdit, "field 'edEdit'", EditTextWithDelete.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edEdit = null;

      this.target = null;
    }
  }
}
