/*
 * Butter Knife binder that, on bind, looks up the required imgSend view in the source and sends
 * its clicks to the activity's send method. InnerUnbinder keeps the target and that view so that
 * unbind can remove the listener and drop both references.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class SchoolMainPageActivity$$ViewBinder<T extends SchoolMainPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SchoolMainPageActivity> implements Unbinder {
    protected T target;

    private View view2131296647;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.imgSend, "method 'send'");
      view2131296647 = view;
      // DebouncingOnClickListener ignores a rapid repeat click, so a double tap does not call send
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.send(v);
        }
      });
    }

    @Override
    public void unbind() {
      // target is nulled at the end of this method, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131296647.setOnClickListener(null);
      view2131296647 = null;

      target = null;
    }
  }
}
