/*
 * Looks up PersonCertificationInfoEditActivity's views by id, assigns them to the activity's
 * fields and wires debounced click listeners to the certification and chooseAddress methods. The
 * two clickable views are also fields, so each is found once and cast for the activity's field.
 * The uncast view is kept in a private field here. unbind first nulls every activity field and
 * then detaches the listeners through those private copies. This still works because the copies
 * are separate from the nulled fields.
 */
package com.norralia.nation.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lib.ui.widget.CircleImageView;
import com.android.lib.ui.widget.XRadioGroup;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.ui.FullScrollView;

/**
 * Binds PersonCertificationInfoEditActivity's fields and two click handlers, one on
 * tvCertification and one on llChooseArea.
 */
public class PersonCertificationInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind. A null value tells unbind that the bindings
   * are already gone.
   */
  private PersonCertificationInfoEditActivity target;

  /**
   * Raw reference to the tvCertification view, kept so unbind can detach its listener after
   * target.tvCertification has been nulled.
   */
  private View tvCertificationView;

  /**
   * Same role for llChooseArea, which calls chooseAddress when tapped.
   */
  private View llChooseAreaView;

  /**
   * The search root is the activity's window decor view, so the activity must have its layout set
   * before binding.
   */
  @UiThread
  public PersonCertificationInfoEditActivity_ViewBinding(PersonCertificationInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw when the id is absent from source or the view is not of the requested
   * class. target is final because the two listeners capture it.
   */
  @UiThread
  public PersonCertificationInfoEditActivity_ViewBinding(final PersonCertificationInfoEditActivity target,
      View source) {
    this.target = target;

    // The view at imgHeader must be a CircleImageView, or this lookup throws.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.imgLevel, "field 'imgLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    // The description names both the field and the method, so an error for a missing id points at
    // both uses of this one view.
    View view = Utils.findRequiredView(source, R.id.tvCertification, "field 'tvCertification' and method 'certification'");
    // castView checks the already-found view against TextView and throws on a mismatch. The
    // listener is set on the same view object.
    target.tvCertification = Utils.castView(view, R.id.tvCertification, "field 'tvCertification'", TextView.class);
    tvCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certification(p0);
      }
    });
    // maskView and frameLevel are bound as plain View, so any view class at those ids is accepted.
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.xRadioGroup = Utils.findRequiredViewAsType(source, R.id.xRadioGroup, "field 'xRadioGroup'", XRadioGroup.class);
    target.vipContainer = Utils.findRequiredViewAsType(source, R.id.vipContainer, "field 'vipContainer'", LinearLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.tvChangYiXing = Utils.findRequiredViewAsType(source, R.id.tvChangYiXing, "field 'tvChangYiXing'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    // view is reused here. Its previous value, the tvCertification view, is already saved in
    // tvCertificationView, so nothing is lost.
    view = Utils.findRequiredView(source, R.id.llChooseArea, "field 'llChooseArea' and method 'chooseAddress'");
    target.llChooseArea = Utils.castView(view, R.id.llChooseArea, "field 'llChooseArea'", LinearLayout.class);
    llChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvYuan1 = Utils.findRequiredViewAsType(source, R.id.tvYuan1, "field 'tvYuan1'", TextView.class);
    target.tvYouXiaoQi = Utils.findRequiredViewAsType(source, R.id.tvYouXiaoQi, "field 'tvYouXiaoQi'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvRenZhengFeiYong = Utils.findRequiredViewAsType(source, R.id.tvRenZhengFeiYong, "field 'tvRenZhengFeiYong'", TextView.class);
    // scrollView and fullScrollView are looked up by separate ids, and both ids must be present in
    // the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.fullScrollView = Utils.findRequiredViewAsType(source, R.id.fullScrollView, "field 'fullScrollView'", FullScrollView.class);
    target.llTuiJianRen = Utils.findRequiredViewAsType(source, R.id.llTuiJianRen, "field 'llTuiJianRen'", LinearLayout.class);
    target.frameLevel = Utils.findRequiredView(source, R.id.frameLevel, "field 'frameLevel'");
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.editCompany, "field 'editCompany'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCertificationInfoEditActivity target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the activity's bound fields is set to null here, including tvCertification and
    // llChooseArea, so the activity keeps no reference to these views.
    target.imgHeader = null;
    target.tvNickName = null;
    target.tvIntroduce = null;
    target.imgLevel = null;
    target.tvLevel = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.tvCertification = null;
    target.maskView = null;
    target.xRadioGroup = null;
    target.vipContainer = null;
    target.imgBackground = null;
    target.tvTitle = null;
    target.rightIv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.titleLt = null;
    target.titleBarLine = null;
    target.top = null;
    target.tvChangYiXing = null;
    target.checkBox = null;
    target.editName = null;
    target.llName = null;
    target.editPhone = null;
    target.llPhone = null;
    target.tvSelect = null;
    target.llChooseArea = null;
    target.editAddress = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvYuan1 = null;
    target.tvYouXiaoQi = null;
    target.llAddress = null;
    target.tvRenZhengFeiYong = null;
    target.scrollView = null;
    target.fullScrollView = null;
    target.llTuiJianRen = null;
    target.frameLevel = null;
    target.editCompany = null;

    // The listeners are detached through the private copies because the activity's own fields are
    // already null. Each listener captured target, so leaving it in place would keep the activity
    // reachable from the view.
    tvCertificationView.setOnClickListener(null);
    tvCertificationView = null;
    llChooseAreaView.setOnClickListener(null);
    llChooseAreaView = null;
  }
}
