/*
 * Binds nine views from ChooseMusicActivity's layout into the activity's fields: title bar icons
 * and texts, two radio buttons and a NoScrollViewPager. unbind nulls them all, once. No click
 * listeners are attached here, so unbind has no listeners to remove.
 */
package com.norralia.leifeng2.framework.release;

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

import com.android.lib.ui.widget.NoScrollViewPager;
import com.norralia.leifeng2.R;

public class ChooseMusicActivity_ViewBinding implements Unbinder {
  private ChooseMusicActivity target;

  @UiThread
  public ChooseMusicActivity_ViewBinding(ChooseMusicActivity target) {
    // Delegates with the decor view as the root, so the activity's content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMusicActivity_ViewBinding(ChooseMusicActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent under
    // source or the view is not of the given class. A layout missing any of these ids therefore
    // fails at bind time rather than later through a null field.
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.radioMusic = Utils.findRequiredViewAsType(source, R.id.radioMusic, "field 'radioMusic'", RadioButton.class);
    target.radioLocal = Utils.findRequiredViewAsType(source, R.id.radioLocal, "field 'radioLocal'", RadioButton.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared before the fields are, any later unbind call throws at the
    // check above.
    this.target = null;

    target.rightIv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.radioMusic = null;
    target.radioLocal = null;
    target.titleLt = null;
    target.top = null;
    target.viewPager = null;
  }
}
