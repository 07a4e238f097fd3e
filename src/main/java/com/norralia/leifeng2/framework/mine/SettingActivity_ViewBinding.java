/*
 * Binds the SettingActivity's title bar and settings rows to fields on the activity, then clears
 * them. The constructor finds the views under one root by resource id and casts them to the field
 * types, and unbind nulls the same twenty fields. This binding attaches no click listeners.
 */
package com.norralia.leifeng2.framework.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norralia.leifeng2.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null value marks the binding as spent.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The root is the window's decor view, which holds the activity's content only after that
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // A lookup failure throws IllegalStateException from Utils with the quoted field text in its
    // message, which aborts construction partway.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    // titleBarLine needs no particular class, so it is fetched without a cast.
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.llBindPhone, "field 'llBindPhone'", LinearLayout.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.llChangePassword, "field 'llChangePassword'", LinearLayout.class);
    // Each bind row pairs a TextView with its LinearLayout container, for WeiXin and QQ alike.
    target.tvBindWeiXin = Utils.findRequiredViewAsType(source, R.id.tvBindWeiXin, "field 'tvBindWeiXin'", TextView.class);
    target.llBindWeiXin = Utils.findRequiredViewAsType(source, R.id.llBindWeiXin, "field 'llBindWeiXin'", LinearLayout.class);
    target.tvBindQQ = Utils.findRequiredViewAsType(source, R.id.tvBindQQ, "field 'tvBindQQ'", TextView.class);
    target.llBindQQ = Utils.findRequiredViewAsType(source, R.id.llBindQQ, "field 'llBindQQ'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.llUpdate, "field 'llUpdate'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.llAboutUs, "field 'llAboutUs'", LinearLayout.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the views are, so a repeat call throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards these fields are null, and the activity must not read them past this point.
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
  }
}
