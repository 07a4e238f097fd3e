/*
 * Binds AddAddressActivity's annotated view fields to the views of its layout and wires the submit
 * button to sumbit. The InnerUnbinder constructor assigns every field through a required lookup,
 * so a missing view stops binding with an exception. The button is looked up once and serves both
 * as the btnLogin field and as the click source kept in view7f090170. unbind sets each field back
 * to null, removes the click listener and drops the target, and a second unbind throws.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.norralia.leifeng2.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    private View view7f090170;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType also casts the found view to the given class and fails with an
      // exception if the view is of another type.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.editName = finder.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditTextWithDelete.class);
      target.editPhone = finder.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditTextWithDelete.class);
      target.tvSelect = finder.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
      target.editAddress = finder.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditTextWithDelete.class);
      // One lookup serves both bindings: castView converts the same view to the field's type, and
      // the listener below is attached to that same view.
      view = finder.findRequiredView(source, 2131296373, "field 'btnLogin' and method 'sumbit'");
      target.btnLogin = finder.castView(view, 2131296373, "field 'btnLogin'");
      view7f090170 = view;
      // The debouncing listener filters clicks that come in quick succession, so a rapid double
      // tap does not call sumbit twice right away.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sumbit(p0);
        }
      });
      target.checkDefault = finder.findRequiredViewAsType(source, R.id.checkDefault, "field 'checkDefault'", CheckBox.class);
    }

    @Override
    public void unbind() {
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
      target.editName = null;
      target.editPhone = null;
      target.tvSelect = null;
      target.editAddress = null;
      target.btnLogin = null;
      target.checkDefault = null;

      // Removing the listener cuts the link from the button back to the target before the
      // references are dropped.
      view7f090170.setOnClickListener(null);
      view7f090170 = null;

      this.target = null;
    }
  }
}
