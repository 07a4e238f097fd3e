/*
 * Binds PhoneBindActivity's views and click handlers. bind returns an InnerUnbinder whose
 * constructor finds etPhone, etCode and tvCode in source and assigns them to the target. It also
 * routes tvCode clicks to getCode and tvConfirm clicks to confirm. The unbinder keeps both clicked
 * views so that unbind can detach their listeners and clear the target's fields.
 */
package com.norralia.leifeng2.framework.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class PhoneBindActivity$$ViewBinder<T extends PhoneBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups and listener wiring happen inside the InnerUnbinder constructor, so the target
    // is fully bound once bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends PhoneBindActivity> implements Unbinder {
    protected T target;
    
    /**
     * Holds the tvCode view, which is needed only so unbind can remove its listener.
     */
    private View view2131297167;

    /**
     * Holds the tvConfirm view; the activity has no field for it, so this is the only reference
     * unbind can use to detach its listener.
     */
    private View view2131297170;
    
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      
      View view;
      target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
      // A single lookup serves both the tvCode field and the getCode click, so the same view
      // object gets the field and the listener.
      view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'getCode'");
      target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
      view2131297167 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCode(p0);
        }
      });
      // tvConfirm is looked up for its click alone and is not assigned to any activity field.
      view = finder.findRequiredView(source, R.id.tvConfirm, "method 'confirm'");
      view2131297170 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.confirm(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call fails here with a clear message
      // instead of a NullPointerException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etPhone = null;
      target.etCode = null;
      target.tvCode = null;

      // Listeners are removed before the references are dropped; otherwise the views would keep
      // the anonymous listeners, and with them the activity.
      view2131297167.setOnClickListener(null);
      view2131297167 = null;
      view2131297170.setOnClickListener(null);
      view2131297170 = null;

      this.target = null;
    }
  }
}
