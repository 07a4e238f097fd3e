/*
 * Assigns the fragment's view fields from a layout source and later clears them again. bind hands
 * the target, finder and source to InnerUnbinder, whose constructor does every lookup at once and
 * keeps the target. unbind sets the same fields back to null and drops the target. The fields are
 * assigned directly, so they must be reachable from this package. Each bind allows exactly one
 * unbind.
 */
package com.norralia.leifeng2.framework.home.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

/**
 * The type parameter accepts any subclass of the fragment, so the same binder can fill the fields
 * such a subclass inherits.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Construction does all the binding work; the returned Unbinder is the only handle that can
    // later release the bound views.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target between bind and unbind; a null target means the bindings are already
   * released.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup goes through the given Finder with the same source object. The quoted field
     * text only names the field in the error raised when a required view is missing.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail fast: a missing id stops binding partway, leaving earlier fields set
      // and later ones untouched. The AsType variants also cast to the given class, so a view of
      // another type in the layout fails here too.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      // Plain findRequiredView returns an untyped View, matching the fields declared as View.
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
      target.imgMember = finder.findRequiredViewAsType(source, R.id.imgMember, "field 'imgMember'", ImageView.class);
      target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
      target.tvLesson = finder.findRequiredViewAsType(source, R.id.tvLesson, "field 'tvLesson'", TextView.class);
      target.tvLessonStatus = finder.findRequiredViewAsType(source, R.id.tvLessonStatus, "field 'tvLessonStatus'", TextView.class);
      target.llHeader = finder.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
      target.llDongTai = finder.findRequiredViewAsType(source, R.id.llDongTai, "field 'llDongTai'", LinearLayout.class);
      target.llRongYuJiFenShangCheng = finder.findRequiredViewAsType(source, R.id.llRongYuJiFenShangCheng, "field 'llRongYuJiFenShangCheng'", LinearLayout.class);
      target.llMyCollection = finder.findRequiredViewAsType(source, R.id.llMyCollection, "field 'llMyCollection'", LinearLayout.class);
      target.llMyDeal = finder.findRequiredViewAsType(source, R.id.llMyDeal, "field 'llMyDeal'", LinearLayout.class);
      target.llMyAddress = finder.findRequiredViewAsType(source, R.id.llMyAddress, "field 'llMyAddress'", LinearLayout.class);
      target.llMessageNotice = finder.findRequiredViewAsType(source, R.id.llMessageNotice, "field 'llMessageNotice'", LinearLayout.class);
      target.llFeedback = finder.findRequiredViewAsType(source, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
      target.llSettings = finder.findRequiredViewAsType(source, R.id.llSettings, "field 'llSettings'", LinearLayout.class);
      target.tvAnim = finder.findRequiredViewAsType(source, R.id.tvAnim, "field 'tvAnim'", TextView.class);
      target.frameArticle = finder.findRequiredView(source, R.id.frameArticle, "field 'frameArticle'");
      target.frameSchool = finder.findRequiredView(source, R.id.frameSchool, "field 'frameSchool'");
      target.tvAttention = finder.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
      target.tvFans = finder.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
      target.tvCertification = finder.findRequiredViewAsType(source, R.id.tvCertification, "field 'tvCertification'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
      target.llTime = finder.findRequiredView(source, R.id.llTime, "field 'llTime'");
      target.tvIntroduce = finder.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
      target.llIntroduce = finder.findRequiredView(source, R.id.llIntroduce, "field 'llIntroduce'");
      target.imgVip = finder.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
    }

    /**
     * Releases every view reference taken in the constructor, so the fragment does not keep views
     * after its layout is gone.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws instead of passing silently, because the target field was cleared by
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list mirrors the constructor; a field added there needs a matching line here or it
      // keeps its view after unbind.
      target.tvTitle = null;
      target.rightIv = null;
      target.leftIv = null;
      target.rightTv = null;
      target.leftTv = null;
      target.titleLt = null;
      target.titleBarLine = null;
      target.top = null;
      target.imgHeader = null;
      target.tvNickName = null;
      target.imgMember = null;
      target.llTop = null;
      target.tvLesson = null;
      target.tvLessonStatus = null;
      target.llHeader = null;
      target.llDongTai = null;
      target.llRongYuJiFenShangCheng = null;
      target.llMyCollection = null;
      target.llMyDeal = null;
      target.llMyAddress = null;
      target.llMessageNotice = null;
      target.llFeedback = null;
      target.llSettings = null;
      target.tvAnim = null;
      target.frameArticle = null;
      target.frameSchool = null;
      target.tvAttention = null;
      target.tvFans = null;
      target.tvCertification = null;
      target.tvTime = null;
      target.llTime = null;
      target.tvIntroduce = null;
      target.llIntroduce = null;
      target.imgVip = null;

      // Cleared last, so the guard above rejects any later unbind.
      this.target = null;
    }
  }
}
