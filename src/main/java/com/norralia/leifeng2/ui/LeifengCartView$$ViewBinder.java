/*
 * Binds a LeifengCartView for Butter Knife. bind passes the target, finder and source to
 * InnerUnbinder, whose constructor looks up the header image, the count text and the cart frame.
 * It stores the first two in the target's fields and sends debounced clicks to goMyself and
 * goCartList. The unbinder keeps the two clickable views so that unbind can remove their listeners
 * later.
 */
package com.norralia.leifeng2.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class LeifengCartView$$ViewBinder<T extends LeifengCartView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LeifengCartView> implements Unbinder {
    protected T target;

    private View imgHeaderView;

    private View flCartView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string lets the finder name the field and method that needed this view if
      // the lookup fails.
      view = finder.findRequiredView(source, R.id.imgHeader, "field 'imgHeader' and method 'goMyself'");
      target.imgHeader = (ImageView) finder.castView(view, R.id.imgHeader, "field 'imgHeader'");
      imgHeaderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goMyself(p0);
        }
      });
      // tvCount gets no click listener, so the unbinder does not keep a reference to it.
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.flCart, "method 'goCartList'");
      flCartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goCartList(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end makes any second unbind call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgHeader = null;
      target.tvCount = null;

      // Removing the listeners drops the anonymous classes, which hold the target.
      imgHeaderView.setOnClickListener(null);
      imgHeaderView = null;

      flCartView.setOnClickListener(null);
      flCartView = null;

      this.target = null;
    }
  }
}
