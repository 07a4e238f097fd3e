/*
 * Attaches ChooseMusicActivity's title bar, tab radio buttons and pager to its annotated fields
 * and detaches them again. bind wraps the target in an InnerUnbinder whose constructor does every
 * lookup at once; unbind nulls the same fields and may be called only once.
 */
package com.norralia.leifeng2.framework.release;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.NoScrollViewPager;
import com.norralia.leifeng2.R;

public class ChooseMusicActivity$$ViewBinder<T extends ChooseMusicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseMusicActivity> implements Unbinder {
    /**
     * A null target after unbind marks the bindings as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every view is required and cast to the listed class, so each id must exist in the layout
      // with a matching view type; otherwise the quoted field name appears in the finder's error.
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.radioMusic = finder.findRequiredViewAsType(source, R.id.radioMusic, "field 'radioMusic'", RadioButton.class);
      target.radioLocal = finder.findRequiredViewAsType(source, R.id.radioLocal, "field 'radioLocal'", RadioButton.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here because the first call cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.radioMusic = null;
      target.radioLocal = null;
      target.titleLt = null;
      target.top = null;
      target.viewPager = null;

      // Dropping the target lets the activity be garbage collected after unbinding.
      this.target = null;
    }
  }
}
