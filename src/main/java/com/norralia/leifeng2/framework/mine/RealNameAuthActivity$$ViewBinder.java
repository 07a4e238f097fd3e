/*
 * Looks up every view the real-name authentication screen needs, by resource id in the given
 * source, and stores each one into the matching field of the target activity. bind does no lookups
 * itself. It returns an InnerUnbinder whose constructor performs them all, so the fields are
 * filled by the time bind returns. The unbinder keeps the target until unbind runs, which nulls
 * the same fields and then the target. A second unbind therefore throws.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

/**
 * ButterKnife生成的
 */
public class RealNameAuthActivity$$ViewBinder<T extends RealNameAuthActivity> implements ViewBinder<T> {
  /**
   * source is whatever the finder searches for views; the finder decides how an id is resolved
   * inside it.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the only reference this binding keeps to the activity; null means the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends RealNameAuthActivity> implements Unbinder {
    protected T target;

    /**
     * The target is stored first so that unbind can reach it. Each required lookup fails the whole
     * bind if no view has that id, and the quoted field name is the text used in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // The field is declared as a plain View, so the untyped lookup is used and no cast target is
      // needed.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.etStudentName = finder.findRequiredViewAsType(source, R.id.etStudentName, "field 'etStudentName'", EditText.class);
      target.llStudent = finder.findRequiredViewAsType(source, R.id.llStudent, "field 'llStudent'", LinearLayout.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.llAddress = finder.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
      target.tvSchool = finder.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
      target.llSchool = finder.findRequiredViewAsType(source, R.id.llSchool, "field 'llSchool'", LinearLayout.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
      target.llPhone = finder.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
      target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
      target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
      target.llGrade = finder.findRequiredViewAsType(source, R.id.llGrade, "field 'llGrade'", LinearLayout.class);
      target.tvClass = finder.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
      target.llClass = finder.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
      target.editSchoolCode = finder.findRequiredViewAsType(source, R.id.editSchoolCode, "field 'editSchoolCode'", EditText.class);
      target.llSchoolCode = finder.findRequiredViewAsType(source, R.id.llSchoolCode, "field 'llSchoolCode'", LinearLayout.class);
      target.tvRoleName = finder.findRequiredViewAsType(source, R.id.tvRoleName, "field 'tvRoleName'", TextView.class);
      target.tvTop = finder.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    }

    /**
     * Must mirror the constructor one to one: a field bound there but not nulled here keeps its
     * view after unbinding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Reading the field into a local and checking it makes a second call fail loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.etStudentName = null;
      target.llStudent = null;
      target.tvAddress = null;
      target.llAddress = null;
      target.tvSchool = null;
      target.llSchool = null;
      target.tvPhone = null;
      target.llPhone = null;
      target.tvSubmit = null;
      target.tvGrade = null;
      target.llGrade = null;
      target.tvClass = null;
      target.llClass = null;
      target.editSchoolCode = null;
      target.llSchoolCode = null;
      target.tvRoleName = null;
      target.tvTop = null;

      // Clearing the target marks this unbinder as spent, which is what the check above tests.
      this.target = null;
    }
  }
}
