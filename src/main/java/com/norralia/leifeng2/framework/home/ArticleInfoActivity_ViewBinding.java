/*
 * Connects ArticleInfoActivity's view fields and click handlers to its layout: the constructor
 * finds each view by id under source, stores it in the activity, and wires tvEdit, llShare, llLike
 * and llPostNum to edit, share, like and postNum through debounced listeners. Those four views are
 * also kept here so unbind can detach their listeners after nulling the activity's fields. unbind
 * may run only once per binding.
 */
package com.norralia.leifeng2.framework.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norralia.leifeng2.R;

public class ArticleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private ArticleInfoActivity target;

  private View tvEditView;

  private View llShareView;

  private View llLikeView;

  private View llPostNumView;

  @UiThread
  public ArticleInfoActivity_ViewBinding(ArticleInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleInfoActivity_ViewBinding(final ArticleInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvEdit field and the edit click handler; a missing id fails here.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'edit'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit(p0);
      }
    });
    target.tvPostNum = Utils.findRequiredViewAsType(source, R.id.tvPostNum, "field 'tvPostNum'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.imgZan, "field 'imgZan'", ImageView.class);
    // llShare is bound for its click only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.llShare, "method 'share'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLike, "method 'like'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPostNum, "method 'postNum'");
    llPostNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postNum(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleInfoActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvPostNum = null;
    target.tvLike = null;
    target.tvShare = null;
    target.maskView = null;
    target.imgZan = null;

    // Listeners are removed so the views no longer reference the activity through the handlers.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llPostNumView.setOnClickListener(null);
    llPostNumView = null;
  }
}
