/*
 * Binds LoginActivity's view fields by id and sends clicks on tvCode to getCode and clicks on
 * imgClose to close, each through a debouncing listener. The constructor does all binding in one
 * pass. unbind reverses it by nulling the fields, detaching both listeners and clearing the
 * target, so it can run only once per binding.
 */
package com.norralia.leifeng2.framework.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {

    protected T target;

    private View tvCodeView;


    /**
     * Each findRequired call fails with an error that quotes its description string when the id is
     * absent from source, so every one of these ids must exist in the layout.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {

      this.target = target;

      target.imgIcon = finder.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
      target.tvLogin = finder.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
      target.tvRegister = finder.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
      target.llPhone = finder.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
      target.llLoginStyle = finder.findRequiredViewAsType(source, R.id.llLoginStyle, "field 'llLoginStyle'", LinearLayout.class);
      target.flThree = finder.findRequiredViewAsType(source, R.id.flThree, "field 'flThree'", FrameLayout.class);

      target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      View tvCode = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'getCode'");
      target.tvCode = finder.castView(tvCode, R.id.tvCode, "field 'tvCode'");
      // Kept apart from target.tvCode because unbind nulls that field but still needs the view to
      // remove its click listener.
      tvCodeView = tvCode;
      tvCode.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCode(p0);
        }
      });

      target.tv_user_agreement = finder.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
      imgCloseView = finder.findRequiredView(source, R.id.imgClose, "method 'close'");
      imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.close(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, because the last step below clears
      // it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgIcon = null;
      target.tvLogin = null;
      target.tvRegister = null;
      target.llPhone = null;
      target.llLoginStyle = null;
      target.flThree = null;
      target.etCode = null;
      target.etPhone = null;
      target.tvCode = null;

      target.tv_user_agreement = null;

      tvCodeView.setOnClickListener(null);
      tvCodeView = null;
      imgCloseView.setOnClickListener(null);
      imgCloseView = null;

      this.target = null;
    }


    /**
     * Holds the close button only so unbind can detach its listener; the activity has no matching
     * field.
     */
    private View imgCloseView;
  }
}
