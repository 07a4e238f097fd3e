/*
 * Wires MyDynamicActivity's annotated view fields and its two click handlers to views found in a
 * layout source, and undoes that wiring on request. bind passes the Finder, target and source to
 * InnerUnbinder, whose constructor looks up every view and assigns it to the target before
 * installing any listener. The returned Unbinder's unbind may run only once; it clears the
 * target's fields and both listeners.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDynamicActivity$$ViewBinder<T extends MyDynamicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the two clickable views so that unbind can detach exactly the listeners
   * it installed.
   */
  protected static class InnerUnbinder<T extends MyDynamicActivity> implements Unbinder {
    protected T target;

    private View llGuanZhuView;

    private View llFenSiView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws an exception naming the quoted field or method if the id is
      // absent or has another type, so a layout missing any of these ids stops binding at that
      // view.
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
      target.imgLevel = finder.findRequiredViewAsType(source, R.id.imgLevel, "field 'imgLevel'", ImageView.class);
      target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
      target.tvQianMing = finder.findRequiredViewAsType(source, R.id.tvQianMing, "field 'tvQianMing'", TextView.class);
      target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
      target.maskedView = finder.findRequiredView(source, R.id.maskedView, "field 'maskedView'");
      target.tvFenSi = finder.findRequiredViewAsType(source, R.id.tvFenSi, "field 'tvFenSi'", TextView.class);
      target.tvGuanZhu = finder.findRequiredViewAsType(source, R.id.tvGuanZhu, "field 'tvGuanZhu'", TextView.class);
      target.imgBackground = finder.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.llGuanZhu, "method 'onClick'");
      llGuanZhuView = view;
      // The debouncing wrapper drops any click that arrives before the main thread runs the
      // re-enable it posted after the previous click, so a fast double tap reaches target.onClick
      // once.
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
      // A second call finds target already null and throws, which keeps unbind one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgHeader = null;
      target.tvNickName = null;
      target.imgLevel = null;
      target.tvLevel = null;
      target.tvQianMing = null;
      target.magicIndicator = null;
      target.maskedView = null;
      target.tvFenSi = null;
      target.tvGuanZhu = null;
      target.imgBackground = null;
      target.smartRefreshLayout = null;

      // Listeners are removed as well as fields nulled, because each anonymous listener captures
      // target and would otherwise keep the activity reachable from these views.
      llGuanZhuView.setOnClickListener(null);
      llGuanZhuView = null;
      llFenSiView.setOnClickListener(null);
      llFenSiView = null;

      this.target = null;
    }
  }
}
