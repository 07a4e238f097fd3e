/*
 * Finds the four views that NativeEditPicTextActivity marks with BindView and stores them in its
 * fields, then clears the same fields when unbinding. bind creates an InnerUnbinder, and its
 * constructor does every lookup against the source through the Finder. unbind can run only once:
 * after the first call target is null, so a second call throws IllegalStateException.
 */
package com.norralia.leifeng2.framework.release;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class NativeEditPicTextActivity$$ViewBinder<T extends NativeEditPicTextActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NativeEditPicTextActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is the description the Finder uses in its error when a required view
      // is missing from the layout.
      target.toppView = finder.findRequiredView(source, R.id.toppView, "field 'toppView'");
      target.tvCountTip = finder.findRequiredViewAsType(source, R.id.tvCountTip, "field 'tvCountTip'", TextView.class);
      target.editTitle = finder.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", EditText.class);
      target.tvHint = finder.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      ((NativeEditPicTextActivity) target).toppView = null;
      ((NativeEditPicTextActivity) target).tvCountTip = null;
      ((NativeEditPicTextActivity) target).editTitle = null;
      ((NativeEditPicTextActivity) target).tvHint = null;

      this.target = null;
    }
  }
}
