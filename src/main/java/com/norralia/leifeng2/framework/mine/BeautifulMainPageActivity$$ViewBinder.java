/*
 * Connects a debounced click on the imgSend view to the activity's send method, keeping the view
 * in view2131296647 so unbind can detach the listener.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class BeautifulMainPageActivity$$ViewBinder<T extends BeautifulMainPageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BeautifulMainPageActivity> implements Unbinder {
    protected T target;

    private View view2131296647;

    /**
     * Only the click is wired here; the activity's other views, such as the header counters, are
     * looked up by the activity itself.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.imgSend, "method 'send'");
      view2131296647 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.send(clicked);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, since the first sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131296647.setOnClickListener(null);
      view2131296647 = null;

      this.target = null;
    }
  }
}
