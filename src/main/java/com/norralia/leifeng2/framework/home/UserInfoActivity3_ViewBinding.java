/*
 * Binds UserInfoActivity3's profile screen: the constructor looks up thirty-two views by id under
 * source, among them header and background images, the title bar, counters, a paging indicator,
 * refresh layout, collapsing toolbar, pager and progress bar, and stores each in a typed activity
 * field. Only btnAttention gets a click handler, which forwards to the activity's onClick through
 * a debounced listener and is kept here for unbind. unbind nulls every field and that listener,
 * and throws if called again.
 */
package com.norralia.leifeng2.framework.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserInfoActivity3_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there relies on it.
   */
  private UserInfoActivity3 target;

  /**
   * Held only so unbind can remove the click listener from the attention button.
   */
  private View btnAttentionView;

  @UiThread
  public UserInfoActivity3_ViewBinding(UserInfoActivity3 target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity3_ViewBinding(final UserInfoActivity3 target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is absent or, for typed fields, if the view is not of the
    // expected class, so layout ids and field types must stay in step.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    // MagicIndicator and SmartRefreshLayout come from third-party libraries, so the views with
    // these ids must be of those classes.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.maskedView = Utils.findRequiredView(source, R.id.maskedView, "field 'maskedView'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    // Title-bar ids use underscores (tv_title, right_iv, title_lt) while fields use camel case, so
    // the name in the message string differs from the id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    // titleBarLine and maskedView are plain Views, so no type is checked for them.
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    // One lookup feeds both the btnAttention field and its onClick handler.
    view = Utils.findRequiredView(source, R.id.btnAttention, "field 'btnAttention' and method 'onClick'");
    target.btnAttention = Utils.castView(view, R.id.btnAttention, "field 'btnAttention'", TextView.class);
    btnAttentionView = view;
    // Debounced, so a second tap arriving before the listener re-enables is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLinQuZhongZiZhengShu = Utils.findRequiredViewAsType(source, R.id.tvLinQuZhongZiZhengShu, "field 'tvLinQuZhongZiZhengShu'", TextView.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    target.tvYunYinShang = Utils.findRequiredViewAsType(source, R.id.tvYunYinShang, "field 'tvYunYinShang'", TextView.class);
    // Field llTop maps to id ll_top, unlike the camel-case ids around it.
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
    // viewPager is bound here, but neither its adapter nor its link to the indicator is set in
    // this class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity3 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty-two view fields so the activity stops referencing the views.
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

    // The attention button's listener is removed last, after the fields are cleared.
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
  }
}
