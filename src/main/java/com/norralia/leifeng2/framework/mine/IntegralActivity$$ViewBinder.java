/*
 * Binds the views of an IntegralActivity into its fields and clears them again on unbind. bind
 * creates an InnerUnbinder, whose constructor finds each view by resource id in source through the
 * Finder and assigns it to the matching activity field. unbind sets every one of those fields back
 * to null and forgets the target. One unbind per binder is expected; a repeat call throws
 * IllegalStateException.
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

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The caller must keep the returned Unbinder to release these views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends IntegralActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in field order; the first required id the layout lacks stops binding there, with
     * the quoted field description identifying it.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imgBackground = finder.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
      // Several ids here are snake_case (tv_title, right_iv, left_iv, right_tv, left_tv, title_lt,
      // title_bar_line) while their fields are camelCase. The pairing is fixed only in this file.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is stored as a plain View, so no cast is applied.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.tvJinfen = finder.findRequiredViewAsType(source, R.id.tvJinfen, "field 'tvJinfen'", TextView.class);
      target.tvJiFen = finder.findRequiredViewAsType(source, R.id.tvJiFen, "field 'tvJiFen'", TextView.class);
      target.textView1 = finder.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
      target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
      target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
      target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
      // maskView is also a plain View; the activity only toggles its visibility.
      target.maskView = finder.findRequiredView(source, R.id.maskView, "field 'maskView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgBackground = null;
      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.imgHeader = null;
      target.tvJinfen = null;
      target.tvJiFen = null;
      target.textView1 = null;
      target.textView2 = null;
      target.tvTitle1 = null;
      target.tvTitle2 = null;
      target.maskView = null;

      // Nulling the target last makes the check above catch any repeat unbind.
      this.target = null;
    }
  }
}
