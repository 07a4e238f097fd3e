/*
 * Binds SplashActivity's single image field to the layout view imgSplash and clears it on unbind.
 * The constructor does one required typed lookup and attaches no listeners. unbind nulls the field
 * and then drops target, so a second unbind throws IllegalStateException.
 */
package com.norralia.leifeng2.framework.login;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.imgSplash = finder.findRequiredViewAsType(source, R.id.imgSplash, "field 'imgSplash'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgSplash = null;

      this.target = null;
    }
  }
}
