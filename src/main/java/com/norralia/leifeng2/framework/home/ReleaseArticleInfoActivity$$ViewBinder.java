/*
 * Connects ReleaseArticleInfoActivity's views and click handlers through ButterKnife. bind creates
 * an InnerUnbinder, and its constructor looks up each required view in the source, fills six
 * fields of the target and attaches debounced click listeners that forward to the activity's edit,
 * share, like and postNum methods. The unbinder keeps the four clicked views so that unbind can
 * detach their listeners and clear the target's fields. Each binding may be unbound only once.
 */
package com.norralia.leifeng2.framework.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ReleaseArticleInfoActivity$$ViewBinder<T extends ReleaseArticleInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder, so every binding has to be undone through its own unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReleaseArticleInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept only so that unbind can remove the click listeners attached in the
     * constructor.
     */
    private View view2131297186;

    private View view2131296800;

    private View view2131296769;

    private View view2131296791;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // tvEdit is both a field and the trigger for edit, so it is looked up once and reused for
      // the cast, the stored reference and the listener.
      view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'edit'");
      target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
      view2131297186 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
      // call edit twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.edit(clicked);
        }
      });
      target.tvPostNum = finder.findRequiredViewAsType(source, R.id.tvPostNum, "field 'tvPostNum'", TextView.class);
      target.tvLike = finder.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
      target.tvShare = finder.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
      target.maskedView = finder.findRequiredView(source, R.id.maskedView, "field 'maskedView'");
      target.imgZan = finder.findRequiredViewAsType(source, R.id.imgZan, "field 'imgZan'", ImageView.class);
      // llShare, llLike and llPostNum are only click targets and not fields, so their references
      // exist only for removing listeners later.
      view = finder.findRequiredView(source, R.id.llShare, "method 'share'");
      view2131296800 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.share(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.llLike, "method 'like'");
      view2131296769 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.like(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.llPostNum, "method 'postNum'");
      view2131296791 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.postNum(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails fast because the first one cleared target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvEdit = null;
      target.tvPostNum = null;
      target.tvLike = null;
      target.tvShare = null;
      target.maskedView = null;
      target.imgZan = null;

      // Removing the listeners stops the anonymous classes, which capture target, from reaching
      // the activity after unbind.
      view2131297186.setOnClickListener(null);
      view2131297186 = null;
      view2131296800.setOnClickListener(null);
      view2131296800 = null;
      view2131296769.setOnClickListener(null);
      view2131296769 = null;
      view2131296791.setOnClickListener(null);
      view2131296791 = null;

      this.target = null;
    }
  }
}
