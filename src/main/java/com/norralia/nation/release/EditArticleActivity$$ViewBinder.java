/*
 * Fills the five view fields of an EditArticleActivity from the given source through Finder
 * lookups by resource id, and clears them again later. bind creates an InnerUnbinder whose
 * constructor does the lookups, and that same object is returned as the Unbinder; its unbind sets
 * each field and its own target reference to null.
 */
package com.norralia.nation.release;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class EditArticleActivity$$ViewBinder<T extends EditArticleActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditArticleActivity> implements Unbinder {

    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.toppView = finder.findRequiredView(source, R.id.toppView, "field 'toppView'");
      target.tvCountTip = finder.findRequiredViewAsType(source, R.id.tvCountTip, "field 'tvCountTip'", TextView.class);
      target.editTitle = finder.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", EditText.class);
      target.tvHint = finder.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
      // scrollView is looked up with an id from com.android.lib.R rather than the app's R, and as
      // a required view that id must be present in the source.
      target.scrollView = finder.findRequiredViewAsType(source, com.android.lib.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target doubles as the cleared flag, so a second unbind finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toppView = null;
      target.tvCountTip = null;
      target.editTitle = null;
      target.tvHint = null;
      target.scrollView = null;

      this.target = null;
    }
  }
}
