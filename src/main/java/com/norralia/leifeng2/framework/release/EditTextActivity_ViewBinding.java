/*
 * Connects EditTextActivity to its layout: the title bar, a RichEditor, a title EditText and a tip
 * text become activity fields. Eight views get debouncing click listeners that call activity
 * methods. left_iv and right_iv are both stored and clickable, while the six toolbar buttons are
 * only clickable and are never exposed as fields. unbind clears the twelve fields and then the
 * eight listeners, once per binder.
 */
package com.norralia.leifeng2.framework.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norralia.leifeng2.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Binds EditTextActivity views, the undo and redo title icons and six toolbar click handlers. The
 * eight View fields exist only so unbind can remove those listeners.
 */
public class EditTextActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; that null is how a repeated unbind is detected.
   */
  private EditTextActivity target;

  private View leftIvView;
  private View rightIvView;
  private View boldView;
  private View duiqiView;
  private View sortView;
  private View textView;
  private View tupianView;
  private View shipingView;

  @UiThread
  public EditTextActivity_ViewBinding(EditTextActivity target) {
    // Same as the constructor below, with the window's decor view as the root, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The left title icon is both stored as leftIv and bound to undo, and the description names
    // both so a missing id reports each dependency.
    View view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'undo'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before doClick runs, so one quick
    // double tap yields a single undo call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.undo(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'redo'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.redo(clickedView);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // From here on, the six toolbar views are looked up only to attach listeners. Their
    // descriptions name only the method, and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.bold, "method 'bold'");
    boldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bold(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.duiqi, "method 'duiqi'");
    duiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.duiqi(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "method 'sort'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sort(clickedView);
      }
    });
    // textView holds the action_text view as a plain View; it is not a TextView, and it exists
    // only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.action_text, "method 'text'");
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.text(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tupian, "method 'tupian'");
    tupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tupian(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiping, "method 'shiping'");
    shipingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shiping(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.titleLt = null;
    target.titleBarLine = null;
    target.top = null;
    target.mEditor = null;
    target.llBottom = null;
    target.editTitle = null;
    target.tvTip = null;

    // Each setOnClickListener(null) drops the closure that holds the activity. These calls
    // dereference the binder fields without a check, so they rely on the constructor having
    // completed.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    boldView.setOnClickListener(null);
    boldView = null;
    duiqiView.setOnClickListener(null);
    duiqiView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    textView.setOnClickListener(null);
    textView = null;
    tupianView.setOnClickListener(null);
    tupianView = null;
    shipingView.setOnClickListener(null);
    shipingView = null;
  }
}
