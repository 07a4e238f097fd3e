/*
 * Wires a click on the view with id imgSend to the activity's send method, passing the clicked
 * view, and removes that listener on unbind; no activity fields are set.
 */
package com.norralia.leifeng2.framework.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norralia.leifeng2.R;

public class SchoolMainPageActivity_ViewBinding implements Unbinder {
  private SchoolMainPageActivity target;

  /**
   * Kept so that unbind can detach the listener, which holds the activity.
   */
  private View imgSendView;

  @UiThread
  public SchoolMainPageActivity_ViewBinding(SchoolMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMainPageActivity_ViewBinding(final SchoolMainPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'send'");
    imgSendView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
