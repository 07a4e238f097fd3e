/*
 * Connects two clickable views of AboutUsActivity to its lookXieYi and lookTiaoKuai methods, and
 * undoes that on unbind. bind creates an InnerUnbinder, whose constructor looks up each view by
 * id, keeps it in a field and sets a click listener that calls the matching method. unbind removes
 * both listeners and drops the view and target references, so the activity is no longer held.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    private View view7f090321;

    private View view7f090316;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws with this description in its message when the layout has no view
      // with the id.
      view = finder.findRequiredView(source, 2131296817, "method 'lookXieYi'");
      view7f090321 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lookXieYi(p0);
        }
      });
      view = finder.findRequiredView(source, 2131296806, "method 'lookTiaoKuai'");
      view7f090316 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.lookTiaoKuai(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A second unbind call throws instead of touching fields that are already cleared.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      view7f090321.setOnClickListener(null);
      view7f090321 = null;
      view7f090316.setOnClickListener(null);
      view7f090316 = null;

      this.target = null;
    }
  }
}
