/*
 * Binds PhoneLoginActivity's title bar, input and button views to the activity's fields. The
 * InnerUnbinder constructor finds each view by id in source, and unbind clears the same fields. It
 * attaches no click listeners, so tvLogin and tvForgetPassword are wired only through their
 * @MyOnClick handlers.
 */
package com.norralia.leifeng2.framework.login;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All twelve lookups run eagerly in the InnerUnbinder constructor, so every field is set once
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends PhoneLoginActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what marks the bindings as
     * cleared.
     */
    protected T target;
    
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is declared as a plain View, so it uses the untyped lookup and no cast is
      // needed.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
      target.tvLogin = finder.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
      target.tvForgetPassword = finder.findRequiredViewAsType(source, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field set in the constructor is nulled here, so that the activity holds no views
      // after unbind.
      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.etPhone = null;
      target.etPassword = null;
      target.tvLogin = null;
      target.tvForgetPassword = null;

      this.target = null;
    }
  }
}
