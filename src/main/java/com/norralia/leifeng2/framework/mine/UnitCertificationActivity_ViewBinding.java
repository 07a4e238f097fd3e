/*
 * Binds the UnitCertificationActivity's form fields and routes four clicks to its methods. The
 * constructor finds each view under a root by resource id. For llChooseArea, imgAdd, llTime and
 * tvCertification, the same view is stored in an activity field, kept in a private field here, and
 * given a debouncing listener that calls chooseAddress, imgAdd, chooseTime or certification with
 * the clicked view. unbind nulls the activity fields first and then uses the private copies to
 * detach the four listeners, which works even though the activity's own references are already
 * gone. Calling unbind twice throws.
 */
package com.norralia.leifeng2.framework.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norralia.leifeng2.R;

public class UnitCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; once this is null, the binding has been released.
   */
  private UnitCertificationActivity target;

  /**
   * The four View fields below hold the clickable views apart from the activity, so unbind can
   * still reach them after clearing the activity's fields.
   */
  private View llChooseAreaView;

  private View imgAddView;

  private View llTimeView;

  private View certificationView;

  @UiThread
  public UnitCertificationActivity_ViewBinding(UnitCertificationActivity target) {
    // The decor view is the search root, so content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitCertificationActivity_ViewBinding(final UnitCertificationActivity target, View source) {
    // The final target parameter is captured by each anonymous listener, so the listeners keep the
    // activity reachable until unbind detaches them.
    this.target = target;

    // view is reused for each clickable lookup: found once, cast for the activity field, saved,
    // then given its listener.
    View view;
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    // titleBarLine is returned as a plain View without a cast.
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.editUnitName = Utils.findRequiredViewAsType(source, R.id.editUnitName, "field 'editUnitName'", EditText.class);
    target.llUnitName = Utils.findRequiredViewAsType(source, R.id.llUnitName, "field 'llUnitName'", LinearLayout.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.editContact, "field 'editContact'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.llContact, "field 'llContact'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    // The description names both the field and the handler, so a missing llChooseArea id reports
    // both in the error.
    view = Utils.findRequiredView(source, R.id.llChooseArea, "field 'llChooseArea' and method 'chooseAddress'");
    // castView checks the view already found against LinearLayout and throws if it is of another
    // class; no second search is made.
    target.llChooseArea = Utils.castView(view, R.id.llChooseArea, "field 'llChooseArea'", LinearLayout.class);
    llChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    // radio1 to radio3 are only bound as fields; no checked-change handling is attached here.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvYuan1 = Utils.findRequiredViewAsType(source, R.id.tvYuan1, "field 'tvYuan1'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llUpPic = Utils.findRequiredViewAsType(source, R.id.llUpPic, "field 'llUpPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'imgAdd'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view to the activity method that has the same name as the field.
        target.imgAdd(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'chooseTime'");
    target.llTime = Utils.castView(view, R.id.llTime, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime(p0);
      }
    });
    target.editTuiJianRen = Utils.findRequiredViewAsType(source, R.id.editTuiJianRen, "field 'editTuiJianRen'", EditText.class);
    target.llTuiJianRen = Utils.findRequiredViewAsType(source, R.id.llTuiJianRen, "field 'llTuiJianRen'", LinearLayout.class);
    // The private field for this view is named certificationView after the handler, while the
    // activity field is tvCertification.
    view = Utils.findRequiredView(source, R.id.tvCertification, "field 'tvCertification' and method 'certification'");
    target.tvCertification = Utils.castView(view, R.id.tvCertification, "field 'tvCertification'", TextView.class);
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certification(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared first, so a second unbind throws before touching
    // any view.
    UnitCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before the listeners are removed; both steps must run, or the
    // captured activity stays referenced by its clickable views.
    target.imgBackground = null;
    target.tvTitle = null;
    target.rightIv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.titleLt = null;
    target.titleBarLine = null;
    target.top = null;
    target.editUnitName = null;
    target.llUnitName = null;
    target.editContact = null;
    target.llContact = null;
    target.editPhone = null;
    target.llPhone = null;
    target.tvSelect = null;
    target.llChooseArea = null;
    target.editAddress = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvYuan1 = null;
    target.llContainer = null;
    target.llUpPic = null;
    target.imgAdd = null;
    target.tvTime = null;
    target.llTime = null;
    target.editTuiJianRen = null;
    target.llTuiJianRen = null;
    target.tvCertification = null;

    // Setting each listener to null breaks the link from the view to the activity made through the
    // captured target; nulling the private field then drops this binding's own reference.
    llChooseAreaView.setOnClickListener(null);
    llChooseAreaView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
  }
}
