/*
 * Binds the views of the practice detail screen into the activity and wires up its two buttons.
 * The constructor looks up each view by id. For btnStatus and btnCertificate it also keeps the
 * view in a field and sets a click listener that forwards to clickStatus or applyCertificate.
 * unbind reverses this: it nulls the activity fields, removes the two listeners through the kept
 * views and drops the target, so it may run only once after bind.
 */
package com.norralia.leifeng2.framework.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.X5BrowserLayout;
import com.norralia.leifeng2.R;
import com.cysalin.library.wmview.WMEditText;

public class SocialPracticeInfoActivity$$ViewBinder<T extends SocialPracticeInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SocialPracticeInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the listener after the activity's own field has been
     * nulled.
     */
    private View view2131296374;

    private View view2131296371;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.btnStatus, "field 'btnStatus' and method 'clickStatus'");
      // castView checks that the found view is a TextView and names the field in its error if it
      // is not.
      target.btnStatus = (TextView) finder.castView(view, R.id.btnStatus, "field 'btnStatus'");
      view2131296374 = view;
      // The debouncing listener ignores a further click that arrives before the previous one has
      // been processed, so a quick double tap calls clickStatus once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickStatus(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btnCertificate, "field 'btnCertificate' and method 'applyCertificate'");
      target.btnCertificate = (TextView) finder.castView(view, R.id.btnCertificate, "field 'btnCertificate'");
      view2131296371 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.applyCertificate(v);
        }
      });
      target.wmEditText = finder.findRequiredViewAsType(source, R.id.WMEditText, "field 'wmEditText'", WMEditText.class);
      target.x5WebView = finder.findRequiredViewAsType(source, R.id.x5webview, "field 'x5WebView'", X5BrowserLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageView = null;
      target.tvTitle = null;
      target.tvContent = null;
      target.btnStatus = null;
      target.btnCertificate = null;
      target.wmEditText = null;
      target.x5WebView = null;

      // Clearing the listener removes the button's reference to the activity held through the
      // captured target.
      view2131296374.setOnClickListener(null);
      view2131296374 = null;
      view2131296371.setOnClickListener(null);
      view2131296371 = null;

      this.target = null;
    }
  }
}
