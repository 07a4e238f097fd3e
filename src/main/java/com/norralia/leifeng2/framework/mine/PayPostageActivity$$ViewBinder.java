/*
 * Binds the postage payment screen's views to its fields and releases them again. The
 * InnerUnbinder constructor looks up each id in source through the Finder and stores the view on
 * the target. findRequiredViewAsType fails when a view is absent or of another type, and it uses
 * the description string to name the field. unbind sets the same twelve fields back to null and
 * then drops the target, so it can run only once per bind.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class PayPostageActivity$$ViewBinder<T extends PayPostageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the activity from bind until unbind. A null value marks bindings that were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends PayPostageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is taken as a plain View, so no type check or cast is applied to it.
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
      // A repeated unbind ends here with IllegalStateException instead of nulling the fields a
      // second time.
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

      // Dropping the reference releases the unbinder's hold on the activity.
      this.target = null;
    }
  }
}
