/*
 * Binds the twenty-six views of PersonInfoActivity: the title bar, the avatar, and the rows for
 * nickname, student name, area, school, grade, class, phone, signature and address. bind hands off
 * to InnerUnbinder, whose constructor fills every field in one pass. unbind sets them all back to
 * null and releases the target, and it may be called only once.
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

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The new InnerUnbinder both performs the lookups and serves as the handle the caller later
    // unbinds with.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType both finds and casts the view. It fails with the quoted field name
      // if the id is missing or the view is not of the given class.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is looked up without a cast, because its field is a plain View.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.etNickName = finder.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", TextView.class);
      // The field etStudentName is bound to id tvStudentName. Because the field name and the id
      // differ, a rename must change both this line and the annotation in the activity.
      target.etStudentName = finder.findRequiredViewAsType(source, R.id.tvStudentName, "field 'etStudentName'", TextView.class);
      target.tvArea = finder.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
      target.llArea = finder.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
      target.tvSchool = finder.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
      target.llSchool = finder.findRequiredViewAsType(source, R.id.llSchool, "field 'llSchool'", LinearLayout.class);
      target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
      target.llLevel = finder.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
      // llClass is bound here while its label tvClass is bound last; the order of lookups has no
      // effect because each one is independent.
      target.llClass = finder.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
      target.llBindPhone = finder.findRequiredViewAsType(source, R.id.llBindPhone, "field 'llBindPhone'", LinearLayout.class);
      target.tvQianMing = finder.findRequiredViewAsType(source, R.id.tvQianMing, "field 'tvQianMing'", TextView.class);
      target.llQianMing = finder.findRequiredViewAsType(source, R.id.llQianMing, "field 'llQianMing'", LinearLayout.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.llAddress = finder.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
      target.llHeader = finder.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
      target.tvClass = finder.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws IllegalStateException instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every field lets the views be collected even while the activity object is still
      // referenced.
      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.imgHeader = null;
      target.etNickName = null;
      target.etStudentName = null;
      target.tvArea = null;
      target.llArea = null;
      target.tvSchool = null;
      target.llSchool = null;
      target.tvLevel = null;
      target.llLevel = null;
      target.llClass = null;
      target.tvPhone = null;
      target.llBindPhone = null;
      target.tvQianMing = null;
      target.llQianMing = null;
      target.tvAddress = null;
      target.llAddress = null;
      target.llHeader = null;
      target.tvClass = null;

      // Dropping the target is what makes the check above fail on a later call.
      this.target = null;
    }
  }
}
