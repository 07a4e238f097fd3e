/*
 * Connects RegisterActivity's view fields and click handlers to the inflated layout, and later
 * undoes that. bind creates an InnerUnbinder whose constructor looks up each view by resource id
 * through the Finder and assigns it to the matching field on the target. For four of the views it
 * also installs a DebouncingOnClickListener that forwards the click to an activity method. Those
 * four views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind nulls every field and then drops target, so a second call throws.
 */
package com.norralia.leifeng2.framework.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // source is handed unchanged to every Finder lookup; the returned Unbinder is the only handle
    // that can later clear these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Becomes null after unbind; unbind relies on that to reject a repeated call.
     */
    protected T target;

    /**
     * This field and the next three hold the four clickable views, so unbind can still reach them
     * after the activity's own fields have been nulled.
     */
    private View view2131297251;

    private View view2131297167;

    private View view2131297144;

    private View view2131297145;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: it is fetched untyped, cast for the activity field, saved
      // in this object, then given its listener.
      View view;
      // The string argument names the field in the error that a missing or mistyped view produces.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is declared as a plain View, so it uses the untyped lookup and needs no cast.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'doRegister'");
      target.tvRegister = (TextView) finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
      view2131297251 = view;
      // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
      // been handled, so a double tap does not call doRegister twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doRegister(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'getCode'");
      target.tvCode = (TextView) finder.castView(view, R.id.tvCode, "field 'tvCode'");
      view2131297167 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCode(p0);
        }
      });
      target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'tv1'");
      target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
      view2131297144 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tv1(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'tv2'");
      target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
      view2131297145 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tv2(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against calling unbind twice, because the fields below would already be null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.etPhone = null;
      target.etPassword = null;
      target.etCode = null;
      target.tvRegister = null;
      target.tvCode = null;
      target.checkBox = null;
      target.tv1 = null;
      target.tv2 = null;

      // Listeners are removed through the saved views rather than the activity fields, since those
      // fields were cleared just above.
      view2131297251.setOnClickListener(null);
      view2131297251 = null;
      view2131297167.setOnClickListener(null);
      view2131297167 = null;
      view2131297144.setOnClickListener(null);
      view2131297144 = null;
      view2131297145.setOnClickListener(null);
      view2131297145 = null;

      // Cleared last, so the null check at the top catches any later call.
      this.target = null;
    }
  }
}
