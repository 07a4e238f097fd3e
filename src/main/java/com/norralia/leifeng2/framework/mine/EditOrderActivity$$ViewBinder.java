/*
 * Binds EditOrderActivity's views to its fields and wires one click handler. bind hands the work
 * to InnerUnbinder, whose constructor looks up every view by id in source, stores it in the
 * matching activity field, and attaches a debounced click listener to the pay-style row that calls
 * showPaystyle. unbind reverses this by nulling each field and removing the listener. It may run
 * only once per binding.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.listview.PowerStatusView;
import com.norralia.leifeng2.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * All lookups happen inside the InnerUnbinder constructor. The returned Unbinder must be kept so
 * the same bindings can be cleared later.
 */
public class EditOrderActivity$$ViewBinder<T extends EditOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditOrderActivity> implements Unbinder {
    protected T target;

    /**
     * The pay-style row is kept here as well as in the activity field, so unbind can still reach
     * it to remove the click listener after the field is nulled.
     */
    private View llPayStyleView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
      // The quoted description is used in that error message.
      target.tvKuaiDiName = finder.findRequiredViewAsType(source, R.id.tvKuaiDiName, "field 'tvKuaiDiName'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
      target.tvDefault = finder.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.llAddress = finder.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", AutoLinearLayout.class);
      target.tvSelect = finder.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
      // An untyped lookup is used because this one view serves both the llPayStyle field and the
      // showPaystyle click. castView then converts it to the field's LinearLayout type.
      view = finder.findRequiredView(source, R.id.llPayStyle, "field 'llPayStyle' and method 'showPaystyle'");
      target.llPayStyle = finder.castView(view, R.id.llPayStyle, "field 'llPayStyle'");
      llPayStyleView = view;
      // The debouncing listener collapses rapid repeated taps, so a double tap opens the picker
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showPaystyle(p0);
        }
      });
      target.llGoodsList = finder.findRequiredViewAsType(source, R.id.llGoodsList, "field 'llGoodsList'", LinearLayout.class);
      target.tvYouHui = finder.findRequiredViewAsType(source, R.id.tvYouHui, "field 'tvYouHui'", TextView.class);
      target.tvJiFen2 = finder.findRequiredViewAsType(source, R.id.tvJiFen2, "field 'tvJiFen2'", TextView.class);
      target.tvMoney2 = finder.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
      target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
      // llManJian and llContent are declared as plain View, so no type check is needed.
      target.llManJian = finder.findRequiredView(source, R.id.llManJian, "field 'llManJian'");
      target.tvManJianDesc = finder.findRequiredViewAsType(source, R.id.tvManJianDesc, "field 'tvManJianDesc'", TextView.class);
      target.llContent = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
      target.statusView = finder.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", PowerStatusView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already cleared, so a second unbind call throws instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvKuaiDiName = null;
      target.tvPhone = null;
      target.tvDefault = null;
      target.tvAddress = null;
      target.llAddress = null;
      target.tvSelect = null;
      target.llPayStyle = null;
      target.llGoodsList = null;
      target.tvYouHui = null;
      target.tvJiFen2 = null;
      target.tvMoney2 = null;
      target.tvSubmit = null;
      target.llManJian = null;
      target.tvManJianDesc = null;
      target.llContent = null;
      target.statusView = null;

      // Detaching the listener drops the lambda's reference to target, so the view no longer holds
      // the activity.
      llPayStyleView.setOnClickListener(null);
      llPayStyleView = null;

      this.target = null;
    }
  }
}
