/*
 * Binds the views of PersonCertificationInfoEditActivity's layout to its fields and click handlers
 * through Butter Knife, and later undoes that binding. bind creates an InnerUnbinder whose
 * constructor looks up each view in source at once, writes it into the matching target field and
 * attaches debounced click listeners that call certification and chooseAddress. That InnerUnbinder
 * is the handle returned to the caller. Its unbind nulls those fields, detaches both listeners and
 * drops the target, so it may run only once, after bind.
 */
package com.norralia.nation.mine.activity;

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
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.R;
import com.android.lib.ui.widget.CircleImageView;
import com.android.lib.ui.widget.XRadioGroup;
import com.norralia.leifeng2.ui.FullScrollView;

/**
 * The type bound lets this binder serve any subclass of the activity, since every field it writes
 * is declared on PersonCertificationInfoEditActivity.
 */
public class PersonCertificationInfoEditActivity$$ViewBinder<T extends PersonCertificationInfoEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, and a required view that is missing or
    // of the wrong class makes it throw, so no Unbinder is returned in that case.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonCertificationInfoEditActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and checks it to reject a
     * second call.
     */
    protected T target;

    /**
     * Keeps the view that carries the certification click listener so unbind can remove that
     * listener.
     */
    private View view2131297159;

    /**
     * Keeps the view that carries the chooseAddress click listener, for the same reason.
     */
    private View view2131296737;

    /**
     * Lookups run in the listed order and stop at the first required view that is absent or of the
     * wrong class; fields assigned before that point stay assigned.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The ids mix two R classes: com.android.lib.R, imported here as R, and
      // com.norralia.leifeng2.R. Each must match the package that defines the id.
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", CircleImageView.class);
      // The third argument only names the field in the exception message when a lookup fails; it
      // has no effect on a successful bind.
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
      target.tvIntroduce = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
      target.imgLevel = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.imgLevel, "field 'imgLevel'", ImageView.class);
      target.tvLevel = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvLevel, "field 'tvLevel'", TextView.class);
      target.radio1 = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.radio1, "field 'radio1'", RadioButton.class);
      target.radio2 = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.radio2, "field 'radio2'", RadioButton.class);
      target.radio3 = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.radio3, "field 'radio3'", RadioButton.class);
      // A view that also gets a click handler is fetched as a plain View first, so the same object
      // can be cast into its field and also receive the listener; the description names both the
      // field and the method for error reporting.
      view = finder.findRequiredView(source, com.norralia.leifeng2.R.id.tvCertification, "field 'tvCertification' and method 'certification'");
      // castView throws if the view is not a TextView, before any listener is attached.
      target.tvCertification = (TextView) finder.castView(view, com.norralia.leifeng2.R.id.tvCertification, "field 'tvCertification'");
      view2131297159 = view;
      // DebouncingOnClickListener ignores further clicks that arrive before the next frame, so a
      // quick double tap calls certification once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed straight through; certification itself never reads it.
          target.certification(p0);
        }
      });
      // maskView, titleBarLine and frameLevel are bound without a class check because their fields
      // are declared as plain View.
      target.maskView = finder.findRequiredView(source, com.norralia.leifeng2.R.id.maskView, "field 'maskView'");
      target.xRadioGroup = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.xRadioGroup, "field 'xRadioGroup'", XRadioGroup.class);
      target.vipContainer = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.vipContainer, "field 'vipContainer'", LinearLayout.class);
      target.imgBackground = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.imgBackground, "field 'imgBackground'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.tvChangYiXing = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvChangYiXing, "field 'tvChangYiXing'", TextView.class);
      target.checkBox = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.checkBox, "field 'checkBox'", CheckBox.class);
      target.editName = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.editName, "field 'editName'", EditText.class);
      target.llName = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.llName, "field 'llName'", LinearLayout.class);
      target.editPhone = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.editPhone, "field 'editPhone'", EditText.class);
      target.llPhone = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.llPhone, "field 'llPhone'", LinearLayout.class);
      target.tvSelect = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvSelect, "field 'tvSelect'", TextView.class);
      // Same pattern as tvCertification: one lookup feeds both the llChooseArea field and the
      // chooseAddress listener.
      view = finder.findRequiredView(source, com.norralia.leifeng2.R.id.llChooseArea, "field 'llChooseArea' and method 'chooseAddress'");
      target.llChooseArea = (LinearLayout) finder.castView(view, com.norralia.leifeng2.R.id.llChooseArea, "field 'llChooseArea'");
      view2131296737 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseAddress(p0);
        }
      });
      target.editAddress = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.editAddress, "field 'editAddress'", EditText.class);
      target.tvContent = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvContent, "field 'tvContent'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvMoney, "field 'tvMoney'", TextView.class);
      target.tvYuan1 = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvYuan1, "field 'tvYuan1'", TextView.class);
      target.tvYouXiaoQi = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvYouXiaoQi, "field 'tvYouXiaoQi'", TextView.class);
      target.llAddress = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.llAddress, "field 'llAddress'", LinearLayout.class);
      target.tvRenZhengFeiYong = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.tvRenZhengFeiYong, "field 'tvRenZhengFeiYong'", TextView.class);
      // scrollView comes from the library R class while fullScrollView comes from the app's; the
      // activity later links the two through setParentScrollView.
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.fullScrollView = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.fullScrollView, "field 'fullScrollView'", FullScrollView.class);
      target.llTuiJianRen = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.llTuiJianRen, "field 'llTuiJianRen'", LinearLayout.class);
      target.frameLevel = finder.findRequiredView(source, com.norralia.leifeng2.R.id.frameLevel, "field 'frameLevel'");
      target.editCompany = finder.findRequiredViewAsType(source, com.norralia.leifeng2.R.id.editCompany, "field 'editCompany'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, before it can reach the listener fields that the first call
      // already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, activity code that touches any of these fields sees null rather than a view.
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

      // Listeners are detached before the references are dropped, so the views no longer hold the
      // anonymous listeners, which capture target.
      view2131297159.setOnClickListener(null);
      view2131297159 = null;
      view2131296737.setOnClickListener(null);
      view2131296737 = null;

      // Cleared last, so the guard at the top of unbind trips on any later call.
      this.target = null;
    }
  }
}
