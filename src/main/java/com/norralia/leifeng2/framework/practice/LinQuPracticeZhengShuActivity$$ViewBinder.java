/*
 * Wires the certificate-claim activity's fields to their views. bind creates an InnerUnbinder
 * whose constructor looks up each id in source and assigns the view to the matching field of
 * target. unbind nulls those same fields and drops its target reference, so the pair must be
 * called in that order, once each.
 */
package com.norralia.leifeng2.framework.practice;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;
import com.youth.banner.Banner;

public class LinQuPracticeZhengShuActivity$$ViewBinder<T extends LinQuPracticeZhengShuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity only until unbind clears it.
   */
  protected static class InnerUnbinder<T extends LinQuPracticeZhengShuActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or of another type, and the quoted
      // field name appears in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is a plain View, so no type check or cast is needed.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.tvKuaiDiName = finder.findRequiredViewAsType(source, R.id.tvKuaiDiName, "field 'tvKuaiDiName'", TextView.class);
      target.tvKuaiDiName1 = finder.findRequiredViewAsType(source, R.id.tvKuaiDiName1, "field 'tvKuaiDiName1'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.tvLinQu = finder.findRequiredViewAsType(source, R.id.tvLinQu, "field 'tvLinQu'", TextView.class);
      target.tvDesc = finder.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
      target.imgBig = finder.findRequiredViewAsType(source, R.id.imgBig, "field 'imgBig'", Banner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the end of the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.tvKuaiDiName = null;
      target.tvKuaiDiName1 = null;
      target.tvPhone = null;
      target.tvAddress = null;
      target.tvLinQu = null;
      target.tvDesc = null;
      target.imgBig = null;

      // Dropping the reference keeps this unbinder from holding the activity and makes unbind
      // one-shot.
      this.target = null;
    }
  }
}
