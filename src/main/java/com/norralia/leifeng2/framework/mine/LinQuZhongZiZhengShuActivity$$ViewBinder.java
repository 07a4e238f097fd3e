/*
 * Connects a LinQuZhongZiZhengShuActivity to its inflated layout through ButterKnife. bind creates
 * an InnerUnbinder whose constructor looks up each of the fourteen view ids in source and stores
 * the typed view in the matching target field. unbind later sets those same fields back to null.
 * The unbinder holds the target between the two calls, so it can be unbound only once.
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

public class LinQuZhongZiZhengShuActivity$$ViewBinder<T extends LinQuZhongZiZhengShuActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these references; source is whatever
    // the Finder searches for the ids.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LinQuZhongZiZhengShuActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Kept so unbind can clear this same instance; once it is set back to null it marks the
      // bindings as released.
      this.target = target;

      // findRequiredViewAsType fails with an exception naming the quoted field when the id is
      // missing from the layout or the view is not of the given class, so binding stops at the
      // first bad id.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // Bound as a plain View, so no class check is made for this one.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.tvKuaiDiName = finder.findRequiredViewAsType(source, R.id.tvKuaiDiName, "field 'tvKuaiDiName'", TextView.class);
      target.tvKuaiDiName1 = finder.findRequiredViewAsType(source, R.id.tvKuaiDiName1, "field 'tvKuaiDiName1'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.tvLinQu = finder.findRequiredViewAsType(source, R.id.tvLinQu, "field 'tvLinQu'", TextView.class);
      target.tvDesc = finder.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call reaches this check with target already null and throws instead of
      // passing silently.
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

      // The reference is cleared last, so the null check above can detect repeated calls.
      this.target = null;
    }
  }
}
