/*
 * Connects the preview activity's view fields to their layout views through ButterKnife, and later
 * releases them. bind passes the target, finder and source to a new InnerUnbinder. Its constructor
 * looks up each view by resource id and assigns it straight to the matching activity field. unbind
 * then sets every one of those fields back to null. Because each field is written directly, this
 * list must stay in step with the @BindView fields of the activity.
 */
package com.norralia.leifeng2.framework.release;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.X5BrowserLayout;
import com.norralia.leifeng2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter accepts PreviewInfoActivity or any subclass. bind does nothing beyond
 * building the unbinder, and that constructor performs every lookup at once.
 */
public class PreviewInfoActivity$$ViewBinder<T extends PreviewInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends PreviewInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequired call throws when its id is absent from source, naming the field from the
     * description string. One missing view in the layout therefore stops the whole binding instead
     * of leaving a single field null.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // titleBarLine and llBottom use findRequiredView without a type. They are held as plain
      // View, and any view class in the layout is accepted for them.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.browserlayout = finder.findRequiredViewAsType(source, R.id.browserlayout, "field 'browserlayout'", X5BrowserLayout.class);
      target.llMoBan = finder.findRequiredViewAsType(source, R.id.llMoBan, "field 'llMoBan'", LinearLayout.class);
      target.llMusic = finder.findRequiredViewAsType(source, R.id.llMusic, "field 'llMusic'", LinearLayout.class);
      target.llSettings = finder.findRequiredViewAsType(source, R.id.llSettings, "field 'llSettings'", LinearLayout.class);
      target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      target.tvSearch = finder.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
      target.templateView = finder.findRequiredViewAsType(source, R.id.templateView, "field 'templateView'", LinearLayout.class);
      target.tvGongkai = finder.findRequiredViewAsType(source, R.id.tvGongkai, "field 'tvGongkai'", TextView.class);
      target.imgGongkai = finder.findRequiredViewAsType(source, R.id.imgGongkai, "field 'imgGongkai'", ImageView.class);
      target.imgZiShang = finder.findRequiredViewAsType(source, R.id.imgZiShang, "field 'imgZiShang'", ImageView.class);
      target.tvZiShang = finder.findRequiredViewAsType(source, R.id.tvZiShang, "field 'tvZiShang'", TextView.class);
      target.llZiShang = finder.findRequiredViewAsType(source, R.id.llZiShang, "field 'llZiShang'", LinearLayout.class);
      target.llGongKai = finder.findRequiredViewAsType(source, R.id.llGongKai, "field 'llGongKai'", LinearLayout.class);
      target.llNoGongKai = finder.findRequiredViewAsType(source, R.id.llNoGongKai, "field 'llNoGongKai'", LinearLayout.class);
      target.llBottom = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
      target.imgPinlun = finder.findRequiredViewAsType(source, R.id.imgPinlun, "field 'imgPinlun'", ImageView.class);
      target.tvPinlun = finder.findRequiredViewAsType(source, R.id.tvPinlun, "field 'tvPinlun'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws, so each binding must be released exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.browserlayout = null;
      target.llMoBan = null;
      target.llMusic = null;
      target.llSettings = null;
      target.magicIndicator = null;
      target.imgAdd = null;
      target.viewPager = null;
      target.tvSearch = null;
      target.templateView = null;
      target.tvGongkai = null;
      target.imgGongkai = null;
      target.imgZiShang = null;
      target.tvZiShang = null;
      target.llZiShang = null;
      target.llGongKai = null;
      target.llNoGongKai = null;
      target.llBottom = null;
      target.imgPinlun = null;
      target.tvPinlun = null;

      // Dropping the activity reference lets the activity be collected even while this unbinder is
      // still held, and it arms the guard above for any repeat call.
      this.target = null;
    }
  }
}
