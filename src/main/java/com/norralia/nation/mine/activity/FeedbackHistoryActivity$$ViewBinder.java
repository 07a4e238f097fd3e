/*
 * Wires the frameFeedback view of a FeedbackHistoryActivity to its goFeedback method through
 * ButterKnife. bind does no lookup of its own: the InnerUnbinder constructor finds the view and
 * sets the listener. The returned Unbinder undoes that wiring and may be used only once.
 */
package com.norralia.nation.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class FeedbackHistoryActivity$$ViewBinder<T extends com.norralia.nation.mine.activity.FeedbackHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.nation.mine.activity.FeedbackHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the bound view so that unbind can remove its click listener later.
     */
    private View view2131296563;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The lookup is required, so ButterKnife fails with the quoted description if the layout
      // lacks this view.
      view = finder.findRequiredView(source, R.id.frameFeedback, "method 'goFeedback'");
      view2131296563 = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession, so
      // goFeedback is not fired twice by one double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goFeedback(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The first unbind nulls target, so this guard makes a second call fail instead of silently
      // doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


      view2131296563.setOnClickListener(null);
      view2131296563 = null;

      this.target = null;
    }
  }

}
