/*
 * Connects a PersonInfoActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under a root view and writes it straight into the
 * activity's fields, so those fields hold live widgets only between construction and unbind.
 * unbind gives the references back by setting every one of those fields to null, and it may run
 * only once per binding. No click listeners are attached here.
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

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which makes a second unbind
   * call fail.
   */
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    // Every lookup below is required: a missing id or a view of another class makes Utils throw,
    // with the quoted field text in the message, and fields assigned before the failing line keep
    // their values.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    // Only this view is kept as a plain View, with no cast.
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", TextView.class);
    // The etStudentName field takes the view whose id is tvStudentName, held as a TextView.
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'etStudentName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.llSchool, "field 'llSchool'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.llLevel, "field 'llLevel'", LinearLayout.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.llBindPhone, "field 'llBindPhone'", LinearLayout.class);
    target.tvQianMing = Utils.findRequiredViewAsType(source, R.id.tvQianMing, "field 'tvQianMing'", TextView.class);
    target.llQianMing = Utils.findRequiredViewAsType(source, R.id.llQianMing, "field 'llQianMing'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a repeated call
    // hits the null check and throws instead of nulling again.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each widget reference means the activity no longer holds its view tree through
    // these fields; any use of them after this point gets null.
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
  }
}
