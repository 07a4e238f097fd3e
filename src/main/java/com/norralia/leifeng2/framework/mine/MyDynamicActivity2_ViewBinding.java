/*
 * Looks up MyDynamicActivity2's views by id, stores them in the activity's fields and attaches
 * debounced click listeners that forward to the activity's back and onClick methods. All binding
 * happens in the constructor, and unbind reverses it by nulling the same fields and detaching the
 * listeners. The three clickable views are bound only to methods and have no field on the
 * activity, so this class keeps its own references to them. Those references are unbind's only way
 * to reach the views.
 */
package com.norralia.leifeng2.framework.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds MyDynamicActivity2's view fields and three click handlers through ButterKnife. One instance
 * covers one bind and one unbind.
 */
public class MyDynamicActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so null marks an instance whose
   * bindings are already cleared.
   */
  private MyDynamicActivity2 target;

  /**
   * Holds the imgBack view, which the activity does not keep in a field, so unbind can remove the
   * listener set on it.
   */
  private View imgBackView;

  /**
   * Kept for the same reason as imgBackView. llGuanZhu and llFenSi both forward to target.onClick.
   */
  private View llGuanZhuView;

  private View llFenSiView;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  @UiThread
  public MyDynamicActivity2_ViewBinding(MyDynamicActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the given
   * class, and the quoted text names the field or method in that error. target is final because
   * the anonymous listeners below capture it.
   */
  @UiThread
  public MyDynamicActivity2_ViewBinding(final MyDynamicActivity2 target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.maskedView = Utils.findRequiredView(source, R.id.maskedView, "field 'maskedView'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The imgBackground field is filled from the view with id imgBackground2, so the id and the
    // field name differ here.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground2, "field 'imgBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btnAttention, "field 'btnAttention'", TextView.class);
    target.tvLinQuZhongZiZhengShu = Utils.findRequiredViewAsType(source, R.id.tvLinQuZhongZiZhengShu, "field 'tvLinQuZhongZiZhengShu'", TextView.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    target.tvYunYinShang = Utils.findRequiredViewAsType(source, R.id.tvYunYinShang, "field 'tvYunYinShang'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.llIntroduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tvLesson, "field 'tvLesson'", TextView.class);
    target.tvLessonStatus = Utils.findRequiredViewAsType(source, R.id.tvLessonStatus, "field 'tvLessonStatus'", TextView.class);
    target.llLesson = Utils.findRequiredViewAsType(source, R.id.llLesson, "field 'llLesson'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // imgBack is bound to a method only, so the found view goes into imgBackView rather than into
    // a field on the activity.
    View view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
    imgBackView = view;
    // DebouncingOnClickListener runs doClick for a click and drops further clicks that arrive
    // before it re-enables itself, so rapid taps do not reach back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // llGuanZhu and llFenSi share target.onClick. The clicked view p0 is passed through, so the
    // handler can tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.llGuanZhu, "method 'onClick'");
    llGuanZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFenSi, "method 'onClick'");
    llFenSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicActivity2 target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field filled in the constructor is nulled here, so the activity no longer
    // references the view hierarchy after unbinding.
    target.imgHeader = null;
    target.tvNickName = null;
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

    // Each anonymous listener holds the activity through the captured target, so the listeners are
    // detached before the references are dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llGuanZhuView.setOnClickListener(null);
    llGuanZhuView = null;
    llFenSiView.setOnClickListener(null);
    llFenSiView = null;
  }
}
