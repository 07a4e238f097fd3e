/*
 * Wires the activity's annotated view fields and its submit click handler to views found through a
 * Finder, and removes that wiring on request. bind returns an InnerUnbinder whose constructor does
 * every lookup at once; unbind then clears the fields and the listener, and a second unbind call
 * throws.
 */
package com.norralia.leifeng2.framework.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class EditSocialPracticeActivity2$$ViewBinder<T extends com.norralia.leifeng2.framework.practice.EditSocialPracticeActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.practice.EditSocialPracticeActivity2> implements Unbinder {
    protected T target;

    /**
     * Keeps the submit button so unbind can detach its click listener and drop the reference.
     */
    private View view2131296375;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
      target.llQuestions = finder.findRequiredViewAsType(source, R.id.llQuestions, "field 'llQuestions'", LinearLayout.class);
      target.llDynamic = finder.findRequiredViewAsType(source, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
      view2131296375 = finder.findRequiredView(source, R.id.btnSubmit, "method 'submit'");
      ((View) view2131296375).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is null only after unbind has already run, so a
      // repeat call fails here instead of touching the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageView = null;
      target.llQuestions = null;
      target.llDynamic = null;

      view2131296375.setOnClickListener(null);
      view2131296375 = null;

      this.target = null;
    }
  }
}
