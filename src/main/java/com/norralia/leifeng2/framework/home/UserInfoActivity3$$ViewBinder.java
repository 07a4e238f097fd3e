/*
 * Binds the profile screen's views to the fields of UserInfoActivity3, wires its two click
 * handlers, and later undoes both. bind creates an InnerUnbinder, and its constructor does every
 * lookup from source through the Butterknife Finder. The returned Unbinder keeps the target and
 * the two clickable views so that unbind can null each field and detach the listeners. The
 * target's fields are only valid between bind and the single allowed unbind call.
 */
package com.norralia.leifeng2.framework.home;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserInfoActivity3$$ViewBinder<T extends UserInfoActivity3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup work happens in the constructor, so a missing or mistyped view fails here, before
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs to reverse the binding: the target and each view that received a click
   * listener.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity3> implements Unbinder {
    protected T target;

    /**
     * The btnAttention view, kept so unbind can remove its listener.
     */
    private View view2131296369;

    /**
     * The imgBack view, kept for the same reason; it has no field on the target, so this is the
     * only reference to it that the binder holds.
     */
    private View view2131296606;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if the id is absent from the inflated layout, and the AsType
      // variant also checks the view's class; the quoted text is used only to name the field in
      // that error.
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
      target.maskedView = finder.findRequiredView(source, R.id.maskedView, "field 'maskedView'");
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // The imgBackground field is bound to the imgBackground2 id, not to an id matching its own
      // name.
      target.imgBackground = finder.findRequiredViewAsType(source, R.id.imgBackground2, "field 'imgBackground'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.imgVip = finder.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
      target.tvAttention = finder.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
      target.tvFans = finder.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
      // btnAttention is looked up once and used for both the field and the click listener;
      // castView checks that it is a TextView.
      view = finder.findRequiredView(source, R.id.btnAttention, "field 'btnAttention' and method 'onClick'");
      target.btnAttention = (TextView) finder.castView(view, R.id.btnAttention, "field 'btnAttention'");
      view2131296369 = view;
      // The debouncing listener ignores further clicks on any debounced view until the main thread
      // has run the re-enable it posts after the first click, then forwards to onClick with the
      // clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvLinQuZhongZiZhengShu = finder.findRequiredViewAsType(source, R.id.tvLinQuZhongZiZhengShu, "field 'tvLinQuZhongZiZhengShu'", TextView.class);
      target.imgCopy = finder.findRequiredViewAsType(source, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
      target.tvYunYinShang = finder.findRequiredViewAsType(source, R.id.tvYunYinShang, "field 'tvYunYinShang'", TextView.class);
      target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
      target.llTime = finder.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
      target.tvIntroduce = finder.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
      target.llIntroduce = finder.findRequiredViewAsType(source, R.id.llIntroduce, "field 'llIntroduce'", LinearLayout.class);
      target.tvLesson = finder.findRequiredViewAsType(source, R.id.tvLesson, "field 'tvLesson'", TextView.class);
      target.tvLessonStatus = finder.findRequiredViewAsType(source, R.id.tvLessonStatus, "field 'tvLessonStatus'", TextView.class);
      target.llLesson = finder.findRequiredViewAsType(source, R.id.llLesson, "field 'llLesson'", LinearLayout.class);
      target.llHeader = finder.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
      target.collapsing = finder.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
      // imgBack is bound only to the back method, so it gets a listener but no field on the
      // target.
      view = finder.findRequiredView(source, R.id.imgBack, "method 'back'");
      view2131296606 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.back(v);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is copied to a local because this.target is cleared last; a null here means
      // unbind already ran, so a second call throws instead of repeating.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is nulled so the activity keeps no views after
      // unbinding.
      target.imgHeader = null;
      target.magicIndicator = null;
      target.maskedView = null;
      target.smartRefreshLayout = null;
      target.imgBackground = null;
      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.imgVip = null;
      target.tvAttention = null;
      target.tvFans = null;
      target.btnAttention = null;
      target.tvLinQuZhongZiZhengShu = null;
      target.imgCopy = null;
      target.tvYunYinShang = null;
      target.llTop = null;
      target.tvTime = null;
      target.llTime = null;
      target.tvIntroduce = null;
      target.llIntroduce = null;
      target.tvLesson = null;
      target.tvLessonStatus = null;
      target.llLesson = null;
      target.llHeader = null;
      target.collapsing = null;
      target.viewPager = null;
      target.progressBar = null;
      target.tvNickName = null;

      // Listeners are removed before the references are dropped; otherwise the views would still
      // hold anonymous listeners that reference the target.
      view2131296369.setOnClickListener(null);
      view2131296369 = null;
      view2131296606.setOnClickListener(null);
      view2131296606 = null;

      // Clearing this last is what makes a repeat call hit the guard above.
      this.target = null;
    }
  }
}
