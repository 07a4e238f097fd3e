/*
 * Wires debounced click listeners on the imgDianzi and imgZhizhi views to the activity's
 * ClickDianzi and ClickZhizhi methods. Each view is kept in its own field so unbind can detach its
 * listener and drop the reference.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ApplyCertificationActivity2$$ViewBinder<T extends ApplyCertificationActivity2> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyCertificationActivity2> implements Unbinder {
    protected T target;

    private View view2131296622;

    private View view2131296666;

    /**
     * target is final so the anonymous listeners can capture it; they call through this captured
     * reference, not the field that unbind clears.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.imgDianzi, "method 'ClickDianzi'");
      view2131296622 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ClickDianzi(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.imgZhizhi, "method 'ClickZhizhi'");
      view2131296666 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.ClickZhizhi(clicked);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Listeners are removed before the references are dropped, so neither view keeps a handler
      // pointing at the activity.
      view2131296622.setOnClickListener(null);
      view2131296622 = null;
      view2131296666.setOnClickListener(null);
      view2131296666 = null;

      this.target = null;
    }
  }
}
