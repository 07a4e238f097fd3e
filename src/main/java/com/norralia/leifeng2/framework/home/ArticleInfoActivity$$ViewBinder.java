/*
 * Wires the activity's views and click handlers when ButterKnife binds it, and undoes that wiring
 * on unbind. bind returns an InnerUnbinder whose constructor looks up each required view in the
 * source, fills six view fields on the target and attaches debounced click listeners that forward
 * to edit, share, like and postNum. It keeps the four clicked views so unbind can detach their
 * listeners, and unbind may run only once.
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

public class ArticleInfoActivity$$ViewBinder<T extends ArticleInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ArticleInfoActivity> implements Unbinder {

    /**
     * Null after unbind; unbind uses this as its "already cleared" marker.
     */
    protected T target;

    private View editView;
    private View shareView;
    private View likeView;
    private View postNumView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing from the inflated layout; the description
      // string only feeds that error message. The same view is both stored in a field and made
      // clickable.
      view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'edit'");
      target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
      editView = view;
      // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
      // posted reset, so rapid taps fire the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.edit(p0);
        }
      });
      target.tvPostNum = finder.findRequiredViewAsType(source, R.id.tvPostNum, "field 'tvPostNum'", TextView.class);
      target.tvLike = finder.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
      target.tvShare = finder.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
      target.maskView = finder.findRequiredView(source, R.id.maskView, "field 'maskView'");
      target.imgZan = finder.findRequiredViewAsType(source, R.id.imgZan, "field 'imgZan'", ImageView.class);
      // llShare, llLike and llPostNum only get click handlers and no target field; the view is
      // kept here so unbind can detach its listener.
      view = finder.findRequiredView(source, R.id.llShare, "method 'share'");
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.share(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.llLike, "method 'like'");
      likeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.like(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.llPostNum, "method 'postNum'");
      postNumView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.postNum(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvEdit = null;
      target.tvPostNum = null;
      target.tvLike = null;
      target.tvShare = null;
      target.maskView = null;
      target.imgZan = null;

      // Detaching each listener drops the anonymous classes' reference to the target along with
      // the view.
      editView.setOnClickListener(null);
      editView = null;
      shareView.setOnClickListener(null);
      shareView = null;
      likeView.setOnClickListener(null);
      likeView = null;
      postNumView.setOnClickListener(null);
      postNumView = null;

      this.target = null;
    }
  }
}
