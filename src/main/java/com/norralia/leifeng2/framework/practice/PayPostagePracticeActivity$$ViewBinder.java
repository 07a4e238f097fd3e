/*
 * Binds the twelve views of the postage payment screen into the activity's fields and clears them
 * again. bind hands the work to InnerUnbinder, whose constructor looks each view up by id in the
 * given source and assigns it to the matching field. unbind later nulls those same fields. The two
 * calls must come in that order, and each unbinder can be cleared only once.
 */
package com.norralia.leifeng2.framework.practice;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class PayPostagePracticeActivity$$ViewBinder<T extends PayPostagePracticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends PayPostagePracticeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
      // from the layout or the view has another type, so a layout change shows up here at bind
      // time.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is typed as a plain View, so only its presence is checked, not its class.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
      target.radioAli = finder.findRequiredViewAsType(source, R.id.radioAli, "field 'radioAli'", RadioButton.class);
      target.radioWeiXin = finder.findRequiredViewAsType(source, R.id.radioWeiXin, "field 'radioWeiXin'", RadioButton.class);
      target.tvConfirmPay = finder.findRequiredViewAsType(source, R.id.tvConfirmPay, "field 'tvConfirmPay'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.tvMoney = null;
      target.radioAli = null;
      target.radioWeiXin = null;
      target.tvConfirmPay = null;

      // Dropping the target here is what makes a later unbind call throw.
      this.target = null;
    }
  }
}
