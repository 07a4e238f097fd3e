/*
 * Binds LinQuZhongZiZhengShuActivity2's ten view fields through ButterKnife and routes clicks on
 * the tvLinQu and tvIngore views to the activity's onClick method. The constructor fills the
 * fields and installs debouncing click listeners. unbind nulls the fields, removes both listeners
 * and drops the target, and after that any further unbind call throws.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class LinQuZhongZiZhengShuActivity2$$ViewBinder<T extends LinQuZhongZiZhengShuActivity2> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LinQuZhongZiZhengShuActivity2> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so unbind can detach the listener after that field is
     * cleared.
     */
    private View tvLinQuView;

    private View tvIngoreView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      // The view is fetched untyped first so the same reference can be cast into the field and
      // also receive the listener. The description names both the field and the method for the
      // error message.
      View view = finder.findRequiredView(source, R.id.tvLinQu, "field 'tvLinQu' and method 'onClick'");
      target.tvLinQu = (TextView) finder.castView(view, R.id.tvLinQu, "field 'tvLinQu'");
      tvLinQuView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has handled the
      // reset it posts after the first one, which suppresses rapid double taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      // The same local is reused for the second clickable view.
      view = finder.findRequiredView(source, R.id.tvIngore, "field 'tvIngore' and method 'onClick'");
      target.tvIngore = (TextView) finder.castView(view, R.id.tvIngore, "field 'tvIngore'");
      tvIngoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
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
      target.tvLinQu = null;
      target.tvIngore = null;

      // Listeners are removed before the references are dropped, so the views no longer call into
      // the released activity.
      tvLinQuView.setOnClickListener(null);
      tvLinQuView = null;
      tvIngoreView.setOnClickListener(null);
      tvIngoreView = null;

      this.target = null;
    }
  }
}
