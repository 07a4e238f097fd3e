/*
 * Fills SettingActivity's view fields from its layout and later clears them. bind hands back an
 * InnerUnbinder whose constructor looks up each id in source through the Finder and stores the
 * view on the target. unbind nulls those same fields and drops the target, so it may be called
 * once per bind.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class SettingActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.mine.SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens in the constructor, so when bind returns every field is either set or an
    // exception has already been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target field also serves as the "still bound" flag: it is non-null from construction until
   * the first unbind.
   */
  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.mine.SettingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from source or the view is not of the
      // given class, and the quoted string names the field in that failure. Each id and type here
      // must match the @BindView declaration in SettingActivity.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is declared as a plain View, so only its presence is checked and no cast is
      // made.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.tvSelect = finder.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
      target.llEdit = finder.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
      target.llBindPhone = finder.findRequiredViewAsType(source, R.id.llBindPhone, "field 'llBindPhone'", LinearLayout.class);
      target.llChangePassword = finder.findRequiredViewAsType(source, R.id.llChangePassword, "field 'llChangePassword'", LinearLayout.class);
      target.tvBindWeiXin = finder.findRequiredViewAsType(source, R.id.tvBindWeiXin, "field 'tvBindWeiXin'", TextView.class);
      target.llBindWeiXin = finder.findRequiredViewAsType(source, R.id.llBindWeiXin, "field 'llBindWeiXin'", LinearLayout.class);
      target.tvBindQQ = finder.findRequiredViewAsType(source, R.id.tvBindQQ, "field 'tvBindQQ'", TextView.class);
      target.llBindQQ = finder.findRequiredViewAsType(source, R.id.llBindQQ, "field 'llBindQQ'", LinearLayout.class);
      target.tvVersion = finder.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
      target.llUpdate = finder.findRequiredViewAsType(source, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
      target.llAboutUs = finder.findRequiredViewAsType(source, R.id.llAboutUs, "field 'llAboutUs'", LinearLayout.class);
      target.tvLoginOut = finder.findRequiredViewAsType(source, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws rather than passing silently, because the first one left target
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is cleared here, so adding a bound view means editing
      // both lists.
      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.tvSelect = null;
      target.llEdit = null;
      target.llBindPhone = null;
      target.llChangePassword = null;
      target.tvBindWeiXin = null;
      target.llBindWeiXin = null;
      target.tvBindQQ = null;
      target.llBindQQ = null;
      target.tvVersion = null;
      target.llUpdate = null;
      target.llAboutUs = null;
      target.tvLoginOut = null;

      // Clearing this reference is what makes a repeated call reach the check above.
      this.target = null;
    }
  }
}
