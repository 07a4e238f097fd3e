/*
 * Finds the two SwitchCompat toggles of ReleaseSettingActivity by id when bind creates an
 * InnerUnbinder, and sets them back to null on unbind. unbind works once; a second call throws
 * because target was already cleared.
 */
package com.norralia.leifeng2.framework.release;

import android.support.v7.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ReleaseSettingActivity$$ViewBinder<T extends ReleaseSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReleaseSettingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType also requires the found view to be a SwitchCompat.
      target.checkBoxPost = finder.findRequiredViewAsType(source, R.id.checkBoxPost, "field 'checkBoxPost'", SwitchCompat.class);
      target.checkBoxZan = finder.findRequiredViewAsType(source, R.id.checkBoxZan, "field 'checkBoxZan'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      ((ReleaseSettingActivity) target).checkBoxPost = null;
      ((ReleaseSettingActivity) target).checkBoxZan = null;

      this.target = null;
    }
  }
}
