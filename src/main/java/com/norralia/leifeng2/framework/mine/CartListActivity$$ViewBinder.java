/*
 * Connects CartListActivity's view fields and its select-all clicks to the inflated layout, and
 * undoes that on request. bind creates an InnerUnbinder whose constructor looks up each required
 * view through the Finder, stores it on the activity, and attaches click listeners to the two
 * select-all boxes. unbind may be called once afterwards; it nulls the fields and detaches those
 * listeners.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class CartListActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.mine.CartListActivity>
	implements ViewBinder<T> {
    @Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

    /**
     * Keeps the target and the two views that got click listeners, so unbind can still reach them
     * after binding.
     */
    protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.mine.CartListActivity> implements Unbinder {
    protected T target;

    private View view2131296416;
    private View view2131296417;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// A required lookup fails when the id is missing from the layout; the description string
		// names the field and method for that error.
		view = finder.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'selectAll'");
		target.checkAll = finder.castView(view, R.id.checkAll, "field 'checkAll'");
		view2131296416 = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession before passing
		// the view to selectAll.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectAll(p0);
			}
		});
		target.tvJiFen2 = finder.findRequiredViewAsType(source, R.id.tvJiFen2, "field 'tvJiFen2'", TextView.class);
		target.tvMoney2 = finder.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
		target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
		target.tvDel = finder.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
		view = finder.findRequiredView(source, R.id.checkAllDel, "field 'checkAllDel' and method 'selectAll'");
		target.checkAllDel = finder.castView(view, R.id.checkAllDel, "field 'checkAllDel'");
		view2131296417 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectAll(p0);
			}
		});
		target.llJieSuan = finder.findRequiredView(source, R.id.llJieSuan, "field 'llJieSuan'");
		target.llDel = finder.findRequiredView(source, R.id.llDel, "field 'llDel'");
	}

    @Override
    public void unbind() {
		T target = this.target;
		// A second unbind throws, because target is cleared at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.checkAll = null;
		target.tvJiFen2 = null;
		target.tvMoney2 = null;
		target.tvSubmit = null;
		target.tvDel = null;
		target.checkAllDel = null;
		target.llJieSuan = null;
		target.llDel = null;

		// Detaching the listeners drops the anonymous classes' hold on target, so the views no
		// longer keep the activity reachable.
		view2131296416.setOnClickListener(null);
		view2131296416 = null;
		view2131296417.setOnClickListener(null);
		view2131296417 = null;

		this.target = null;
	}
}
}
