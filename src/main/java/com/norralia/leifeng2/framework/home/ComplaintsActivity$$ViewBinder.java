/*
 * Binds each annotated field of ComplaintsActivity to the view with the matching id and clears the
 * fields again on unbind. The constructor resolves every view through the Finder. findRequiredView
 * and findRequiredViewAsType throw when an id is missing from the inflated layout, using the
 * quoted field description in the message. unbind sets the same fields to null, then drops its own
 * target, so calling it a second time throws IllegalStateException.
 */
package com.norralia.leifeng2.framework.home;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ComplaintsActivity$$ViewBinder<T extends ComplaintsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ComplaintsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string argument only names the field in the error raised when the view is absent. The
      // Class argument sets the type the view is cast to.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is declared as a plain View, so no type cast is requested.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      // Despite its name, xRadioGroup is bound as a LinearLayout to match the field type in the
      // activity.
      target.xRadioGroup = finder.findRequiredViewAsType(source, R.id.xRadioGroup, "field 'xRadioGroup'", LinearLayout.class);
      target.editComment = finder.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
      target.tvTouSu = finder.findRequiredViewAsType(source, R.id.tvTouSu, "field 'tvTouSu'", TextView.class);
    }

    @Override public void unbind() {
      // Copies the target to a local so that the null check and all the clears act on the same
      // reference.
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
      target.xRadioGroup = null;
      target.editComment = null;
      target.tvTouSu = null;

      // Nulling the target marks the bindings as cleared, which is what makes a repeated unbind
      // throw.
      this.target = null;
    }
  }
}
