/*
 * Binds the user profile screen's header views, a mask view, the school view and the refresh
 * layout. bind looks up each required view in the source, casting it where a concrete type is
 * declared, and stores it on the activity. The returned unbinder later nulls all six fields and
 * drops the activity.
 */
package com.norralia.leifeng2.framework.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.R;

public class UserInfoActivity2$$ViewBinder<T extends UserInfoActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
      target.tvQianMing = finder.findRequiredViewAsType(source, R.id.tvQianMing, "field 'tvQianMing'", TextView.class);
      // maskedView and viewSchool are plain View fields, so they are looked up without a type
      // cast.
      target.maskedView = finder.findRequiredView(source, R.id.maskedView, "field 'maskedView'");
      target.viewSchool = finder.findRequiredView(source, R.id.viewSchool, "field 'viewSchool'");
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbinder that was already used, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.imgHeader = null;
      target.tvNickName = null;
      target.tvQianMing = null;
      target.maskedView = null;
      target.viewSchool = null;
      target.smartRefreshLayout = null;

      this.target = null;
    }
  }
}
