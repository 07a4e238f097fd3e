/*
 * Binds the views of a GoodDetailActivity into its fields and later clears them again. bind hands
 * the work to an InnerUnbinder, whose constructor looks up each view by resource id in source
 * through the Finder and stores it in the matching field of the activity. unbind sets the same
 * fields back to null and drops the target. Each binder is meant to be unbound once: a second
 * unbind finds the target already null and throws.
 */
package com.norralia.leifeng2.framework.mine;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.X5WebView;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.ui.LeifengCartView;
import com.youth.banner.Banner;

public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder keeps the target, so the caller must hold it and call unbind to
    // release the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GoodDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Typed lookups cast the found view to the given class. A required id that is absent fails
      // the lookup, and the quoted field description names the culprit.
      target.imgBig = finder.findRequiredViewAsType(source, R.id.imgBig, "field 'imgBig'", Banner.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
      target.tvJiFen = finder.findRequiredViewAsType(source, R.id.tvJiFen, "field 'tvJiFen'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
      target.tvJiFen2 = finder.findRequiredViewAsType(source, R.id.tvJiFen2, "field 'tvJiFen2'", TextView.class);
      target.tvMoney2 = finder.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
      target.tvGrayMoney = finder.findRequiredViewAsType(source, R.id.tvGrayMoney, "field 'tvGrayMoney'", TextView.class);
      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      // The layout id is webView, but the field it fills is x5BrowserLayout, so a rename on either
      // side must keep this pair in step.
      target.x5BrowserLayout = finder.findRequiredViewAsType(source, R.id.webView, "field 'x5BrowserLayout'", X5WebView.class);
      target.cartView = finder.findRequiredViewAsType(source, R.id.cartView, "field 'cartView'", LeifengCartView.class);
      target.tvSelectStyle = finder.findRequiredViewAsType(source, R.id.tvSelectStyle, "field 'tvSelectStyle'", TextView.class);
      // llSelect and llContent are kept as plain View, so no cast is applied here.
      target.llSelect = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
      target.llContent = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
      target.statusView = finder.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", PowerStatusView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call is refused here rather than
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgBig = null;
      target.tvTitle = null;
      target.tvJiFen = null;
      target.tvMoney = null;
      target.tvJiFen2 = null;
      target.tvMoney2 = null;
      target.tvGrayMoney = null;
      target.tv1 = null;
      target.tv2 = null;
      target.x5BrowserLayout = null;
      target.cartView = null;
      target.tvSelectStyle = null;
      target.llSelect = null;
      target.llContent = null;
      target.statusView = null;

      // Clearing the target last makes any later unbind on this instance hit the check above.
      this.target = null;
    }
  }
}
