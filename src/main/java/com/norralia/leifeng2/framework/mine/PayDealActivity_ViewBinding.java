/*
 * Looks up PayDealActivity's title-bar views, its amount text, two payment-choice radio buttons
 * and its confirm button by id, and stores each in a field on the activity. unbind sets the same
 * twelve fields back to null. No click listeners are attached here, so unbind only has fields to
 * clear.
 */
package com.norralia.leifeng2.framework.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norralia.leifeng2.R;

public class PayDealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null marks an instance that has already been
   * unbound.
   */
  private PayDealActivity target;

  /**
   * Searches from the activity's window decor view, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public PayDealActivity_ViewBinding(PayDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has another type, and
   * the quoted text names the field in the message.
   */
  @UiThread
  public PayDealActivity_ViewBinding(PayDealActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.radioAli = Utils.findRequiredViewAsType(source, R.id.radioAli, "field 'radioAli'", RadioButton.class);
    target.radioWeiXin = Utils.findRequiredViewAsType(source, R.id.radioWeiXin, "field 'radioWeiXin'", RadioButton.class);
    target.tvConfirmPay = Utils.findRequiredViewAsType(source, R.id.tvConfirmPay, "field 'tvConfirmPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDealActivity target = this.target;
    // Calling unbind twice throws IllegalStateException on the second call rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
