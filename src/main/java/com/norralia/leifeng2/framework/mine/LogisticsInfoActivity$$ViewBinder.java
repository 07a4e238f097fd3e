/*
 * Binds the views of the logistics screen's layout to LogisticsInfoActivity's fields and routes
 * taps on the copy icon to its copy method. bind hands back an InnerUnbinder whose constructor
 * does every lookup against the given source in one pass. unbind undoes all of it by nulling each
 * field and detaching the click listener. It can run once per binding, because it also drops the
 * target reference.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.listview.PowerStatusView;
import com.norralia.leifeng2.R;

public class LogisticsInfoActivity$$ViewBinder<T extends LogisticsInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All views are looked up eagerly inside the constructor. The returned Unbinder is the only
    // handle for undoing the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. A null target marks the binding as already cleared.
   */
  protected static class InnerUnbinder<T extends LogisticsInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.imgCopy so that unbind can still remove the click listener after that
     * field has been nulled.
     */
    private View imgCopyView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequired call takes a description string that names the field in the error
      // ButterKnife reports when the id is missing from the layout.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
      target.imageView2 = finder.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
      target.tvKuaiDiName = finder.findRequiredViewAsType(source, R.id.tvKuaiDiName, "field 'tvKuaiDiName'", TextView.class);
      target.tvDingDanHao = finder.findRequiredViewAsType(source, R.id.tvDingDanHao, "field 'tvDingDanHao'", TextView.class);
      View view;
      // A single lookup serves both the imgCopy field and the copy click method, which is why its
      // description names both.
      view = finder.findRequiredView(source, R.id.imgCopy, "field 'imgCopy' and method 'copy'");
      target.imgCopy = (ImageView) finder.castView(view, R.id.imgCopy, "field 'imgCopy'");
      imgCopyView = view;
      // The debouncing listener forwards the tapped view to target.copy.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.copy(clicked);
        }
      });
      target.add = finder.findRequiredViewAsType(source, R.id.add, "field 'add'", LinearLayout.class);
      target.statusView = finder.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", PowerStatusView.class);
      target.content = finder.findRequiredView(source, R.id.content, "field 'content'");
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time fails here, because the last step below sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.imageView = null;
      target.tvName = null;
      target.imageView2 = null;
      target.tvKuaiDiName = null;
      target.tvDingDanHao = null;
      target.imgCopy = null;
      target.add = null;
      target.statusView = null;
      target.content = null;
      target.tvAddress = null;

      // Uses the stored view, since target.imgCopy was already nulled above.
      imgCopyView.setOnClickListener(null);
      imgCopyView = null;

      this.target = null;
    }
  }
}
