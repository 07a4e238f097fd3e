/*
 * Fills the preview activity's view fields from a layout source and later clears them. bind does
 * no lookups itself: it builds an InnerUnbinder, and that constructor finds each view by id and
 * assigns it to the target's field. unbind sets each of those fields back to null and then drops
 * the unbinder's own reference. The fields must therefore be bound before the activity reads them,
 * and unbind can run only once per bind.
 */
package com.norralia.nation.release;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps no state of its own, so each bind call returns a new, independent unbinder.
 */
public class PreviewArticleActivity$$ViewBinder<T extends PreviewArticleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, so the target's fields are already set
    // when this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PreviewArticleActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings have been cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one, so a missing id or a view of another type stops binding
      // instead of leaving a null field; the quoted text names the field in that error.
      target.llSettings = finder.findRequiredViewAsType(source, R.id.llSettings, "field 'llSettings'", LinearLayout.class);
      // This id comes from the library's R class, not the app's.
      target.magicIndicator = finder.findRequiredViewAsType(source, com.android.lib.R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.tvSearch = finder.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
      target.templateView = finder.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", LinearLayout.class);
      target.tvGongkai = finder.findRequiredViewAsType(source, R.id.tvGongkai, "field 'tvGongkai'", TextView.class);
      target.imgGongkai = finder.findRequiredViewAsType(source, R.id.imgGongkai, "field 'imgGongkai'", ImageView.class);
      target.imgZiShang = finder.findRequiredViewAsType(source, R.id.imgZiShang, "field 'imgZiShang'", ImageView.class);
      target.tvZiShang = finder.findRequiredViewAsType(source, R.id.tvZiShang, "field 'tvZiShang'", TextView.class);
      target.llZiShang = finder.findRequiredViewAsType(source, R.id.llZiShang, "field 'llZiShang'", LinearLayout.class);
      target.llGongKai = finder.findRequiredViewAsType(source, R.id.llGongKai, "field 'llGongKai'", LinearLayout.class);
      target.llNoGongKai = finder.findRequiredViewAsType(source, R.id.llNoGongKai, "field 'llNoGongKai'", LinearLayout.class);
      // No type is given here because the field is declared as a plain View.
      target.llBottom = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, since the first one nulled the reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.llSettings = null;
      target.magicIndicator = null;
      target.imgAdd = null;
      target.viewPager = null;
      target.tvSearch = null;
      target.templateView = null;
      target.tvGongkai = null;
      target.imgGongkai = null;
      target.imgZiShang = null;
      target.tvZiShang = null;
      target.llZiShang = null;
      target.llGongKai = null;
      target.llNoGongKai = null;
      target.llBottom = null;

      // The target reference is cleared last, after every field has been released.
      this.target = null;
    }
  }
}
