/*
 * Butter Knife binder for ForgetPasswordActivity. The InnerUnbinder constructor fills thirteen
 * view fields by id. For tvCode and tvConfirm it also attaches debounced click listeners that call
 * getCode and confirm on the activity. unbind nulls every field, detaches both listeners and drops
 * the activity.
 */
package com.norralia.leifeng2.framework.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.login.ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.login.ForgetPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * The views that received listeners are kept here, apart from the activity's fields, so unbind
     * can still remove the listeners after those fields are nulled.
     */
    private View tvCodeView;

    private View tvConfirmView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is a plain View, so no type check or cast is needed.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
      // One lookup serves both the field and the click method; the description names both for the
      // error message if the id is missing.
      view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'getCode'");
      target.tvCode = (TextView) finder.castView(view, R.id.tvCode, "field 'tvCode'");
      tvCodeView = view;
      // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
      // thread, so a quick double tap calls getCode once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCode(p0);
        }
      });
      // Same pattern as tvCode: clicks on tvConfirm reach confirm.
      view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'confirm'");
      target.tvConfirm = (TextView) finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
      tvConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.confirm(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
      target.etCode = null;
      target.tvCode = null;
      target.tvConfirm = null;

      // Each anonymous listener holds the activity, so detaching them stops the views from keeping
      // it reachable.
      tvCodeView.setOnClickListener(null);
      tvCodeView = null;
      tvConfirmView.setOnClickListener(null);
      tvConfirmView = null;

      // Clearing target makes a second unbind throw above.
      this.target = null;
    }
  }
}
