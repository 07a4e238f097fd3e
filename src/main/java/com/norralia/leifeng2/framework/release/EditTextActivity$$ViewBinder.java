/*
 * Binds views and click handlers for EditTextActivity through Butterknife. bind returns an
 * InnerUnbinder whose constructor finds each view in source and stores it in the matching field of
 * target. Views tied to a method get a click listener that calls that method on target. The
 * unbinder keeps those clickable views so unbind can detach their listeners, clear every bound
 * field and then drop target. Every lookup is required, so the layout must already contain all
 * these ids when bind runs.
 */
package com.norralia.leifeng2.framework.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

import jp.wasabeef.richeditor.RichEditor;

public class EditTextActivity$$ViewBinder<T extends EditTextActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds target until unbind, plus one field for each view that got a click listener.
   */
  protected static class InnerUnbinder<T extends EditTextActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener; the name
     * comes from the view's resource id.
     */
    private View view2131296706;

    private View view2131297001;

    private View view2131296358;

    private View view2131296488;

    private View view2131297057;

    private View view2131296301;

    private View view2131297143;

    private View view2131297043;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
      // another type; the quoted text names the field in that message.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // left_iv is bound both as the field leftIv and as the click target for undo, so a single
      // lookup serves both and castView converts it to the field's type.
      view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'undo'");
      target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
      view2131296706 = view;
      // DebouncingOnClickListener ignores a second click that arrives before its pending re-enable
      // step has run on the main thread, so a fast double tap calls undo once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.undo(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'redo'");
      target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
      view2131297001 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.redo(p0);
        }
      });
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine is a plain View field, so no cast to a subtype is needed.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.mEditor = finder.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
      target.editTitle = finder.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", EditText.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
      // Views bound only to a method (bold, duiqi, sort, action_text, tupian, shiping) get no
      // field in target; the reference is kept only here.
      view = finder.findRequiredView(source, R.id.bold, "method 'bold'");
      view2131296358 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bold(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.duiqi, "method 'duiqi'");
      view2131296488 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.duiqi(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.sort, "method 'sort'");
      view2131297057 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sort(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.action_text, "method 'text'");
      view2131296301 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.text(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tupian, "method 'tupian'");
      view2131297143 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tupian(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.shiping, "method 'shiping'");
      view2131297043 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shiping(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields means the activity holds no views after unbinding.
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

      // Each listener is detached before its reference is dropped, so the views no longer hold
      // listeners that capture target.
      view2131296706.setOnClickListener(null);
      view2131296706 = null;
      view2131297001.setOnClickListener(null);
      view2131297001 = null;
      view2131296358.setOnClickListener(null);
      view2131296358 = null;
      view2131296488.setOnClickListener(null);
      view2131296488 = null;
      view2131297057.setOnClickListener(null);
      view2131297057 = null;
      view2131296301.setOnClickListener(null);
      view2131296301 = null;
      view2131297143.setOnClickListener(null);
      view2131297143 = null;
      view2131297043.setOnClickListener(null);
      view2131297043 = null;

      // Cleared last, so any later unbind call hits the check above.
      this.target = null;
    }
  }
}
