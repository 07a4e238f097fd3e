/*
 * Binds MyDynamicActivity2's fourteen view fields and three click targets from a layout source,
 * and detaches them later. bind creates an InnerUnbinder whose constructor performs every lookup
 * at once; the back icon routes to target.back, and both count rows route to target.onClick.
 * unbind reverses both steps and may run only once.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.R;

public class MyDynamicActivity2$$ViewBinder<T extends MyDynamicActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the three clicked views so that unbind can strip the listeners it set, alongside the
   * target whose fields it fills.
   */
  protected static class InnerUnbinder<T extends MyDynamicActivity2> implements Unbinder {
    protected T target;

    private View imgBackView;

    private View llGuanZhuView;

    private View llFenSiView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws with the quoted description if its id is absent or has another
      // type, so binding stops at the first missing view.
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.maskedView = finder.findRequiredView(source, R.id.maskedView, "field 'maskedView'");
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // The field imgBackground is filled from the id imgBackground2, not from an id that matches
      // the field name.
      target.imgBackground = finder.findRequiredViewAsType(source, R.id.imgBackground2, "field 'imgBackground'", ImageView.class);
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.imgVip = finder.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
      target.tvAttention = finder.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
      target.tvFans = finder.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
      target.btnAttention = finder.findRequiredViewAsType(source, R.id.btnAttention, "field 'btnAttention'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
      target.llTime = finder.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
      target.tvIntroduce = finder.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
      target.llIntroduce = finder.findRequiredViewAsType(source, R.id.llIntroduce, "field 'llIntroduce'", LinearLayout.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
      view = finder.findRequiredView(source, R.id.imgBack, "method 'back'");
      imgBackView = view;
      // Debouncing drops any click that arrives before the re-enable posted after the previous
      // click has run, so a fast double tap on back calls finish once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
      // Both count rows share one handler, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.llGuanZhu, "method 'onClick'");
      llGuanZhuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.llFenSi, "method 'onClick'");
      llFenSiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, since target is null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgHeader = null;
      target.maskedView = null;
      target.smartRefreshLayout = null;
      target.imgBackground = null;
      target.top = null;
      target.imgVip = null;
      target.tvAttention = null;
      target.tvFans = null;
      target.btnAttention = null;
      target.tvTime = null;
      target.llTime = null;
      target.tvIntroduce = null;
      target.llIntroduce = null;
      target.tvNickName = null;

      // Clearing the listeners releases the target captured by each anonymous listener, so the
      // views no longer keep the activity alive; nulling target last sets the one-shot guard
      // above.
      imgBackView.setOnClickListener(null);
      imgBackView = null;
      llGuanZhuView.setOnClickListener(null);
      llGuanZhuView = null;
      llFenSiView.setOnClickListener(null);
      llFenSiView = null;

      this.target = null;
    }
  }
}
