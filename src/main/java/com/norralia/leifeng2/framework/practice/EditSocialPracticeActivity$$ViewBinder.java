/*
 * Wires EditSocialPracticeActivity's bound fields and click handlers to views found through a
 * Finder, and undoes that wiring later. bind creates an InnerUnbinder. Its constructor looks up
 * eight required views by id, stores them in the target's fields, and attaches debouncing click
 * listeners on llAddress and btnSubmit that forward to chooseAddress and submit. The two clicked
 * views are kept in fields so that unbind can clear their listeners. unbind nulls every bound
 * field and then the target, so a second call throws.
 */
package com.norralia.leifeng2.framework.practice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class EditSocialPracticeActivity$$ViewBinder<T extends com.norralia.leifeng2.framework.practice.EditSocialPracticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call returns a new unbinder and all lookups run inside its constructor, so a missing
    // required view fails at bind time.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.practice.EditSocialPracticeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the llAddress view so that unbind can remove its click listener.
     */
    private View view2131296723;

    /**
     * Holds the btnSubmit view so that unbind can remove its click listener.
     */
    private View view2131296375;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.editName = finder.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
      target.editSchoolName = finder.findRequiredViewAsType(source, R.id.editSchoolName, "field 'editSchoolName'", EditText.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      target.editZhuYuan = finder.findRequiredViewAsType(source, R.id.editZhuYuan, "field 'editZhuYuan'", EditText.class);
      target.editZongji = finder.findRequiredViewAsType(source, R.id.editZongji, "field 'editZongji'", EditText.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
      target.llQuestions = finder.findRequiredViewAsType(source, R.id.llQuestions, "field 'llQuestions'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.llAddress, "method 'chooseAddress'");
      view2131296723 = view;
      // DebouncingOnClickListener drops a repeated click that arrives before it resets, so one
      // quick double tap runs chooseAddress once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.chooseAddress(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
      view2131296375 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.submit(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editName = null;
      target.editSchoolName = null;
      target.tvAddress = null;
      target.editZhuYuan = null;
      target.editZongji = null;
      target.recyclerView = null;
      target.imageView = null;
      target.llQuestions = null;

      // Listeners are cleared before the references are dropped, so the views stop calling into
      // the target.
      view2131296723.setOnClickListener(null);
      view2131296723 = null;
      view2131296375.setOnClickListener(null);
      view2131296375 = null;

      this.target = null;
    }
  }
}
