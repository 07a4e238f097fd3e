/*
 * Binds EditPhotoActivity's title bar, editing panels and image views into the activity's fields,
 * and wires five clickable views to its methods. tvChange calls changePhoto, tvDel calls delPhoto,
 * and the rotate, crop and filter icons share one onClick. For each clickable view, the
 * constructor also keeps it in a binder field and attaches a debouncing listener that calls into
 * the activity. unbind reverses both steps, so it must follow a completed constructor and can run
 * only once.
 */
package com.norralia.leifeng2.framework.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norralia.leifeng2.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  /**
   * The binder's own references to the clickable views. unbind nulls the activity's fields first,
   * so it needs these to reach the views and remove their listeners.
   */
  private View tvChangeView;
  private View imgRotateView;
  private View imgCropView;
  private View imgFilterView;
  private View tvDelView;

  @UiThread
  public EditPhotoActivity_ViewBinding(EditPhotoActivity target) {
    // Uses the decor view as the root; call this only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.titleLt = Utils.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
    target.titleBarLine = Utils.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.llAddFilter = Utils.findRequiredViewAsType(source, R.id.llAddFilter, "field 'llAddFilter'", LinearLayout.class);
    // This description also names the handler method, so a missing view reports both the field and
    // the click method that depend on it.
    View view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'changePhoto'");
    target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // DebouncingOnClickListener forwards to doClick but suppresses a repeat click that arrives
    // before the previous one is processed, so a double tap does not call changePhoto twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePhoto(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRotate, "field 'imgRotate' and method 'onClick'");
    target.imgRotate = Utils.castView(view, R.id.imgRotate, "field 'imgRotate'", ImageView.class);
    imgRotateView = view;
    // Rotate, crop and filter all call the same onClick, and the clicked view passed in is its
    // only argument for telling the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCrop, "field 'imgCrop' and method 'onClick'");
    target.imgCrop = Utils.castView(view, R.id.imgCrop, "field 'imgCrop'", ImageView.class);
    imgCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'onClick'");
    target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    imgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'delPhoto'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.delPhoto(clickedView);
      }
    });
    // These three views come from the image edit library. cropPanel is that library's
    // CropImageView, a different class from the imagepicker CropImageView bound in
    // ChangeCoverActivity's binder.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageViewTouch.class);
    target.rotatePanel = Utils.findRequiredViewAsType(source, R.id.rotate_panel, "field 'rotatePanel'", RotateImageView.class);
    target.cropPanel = Utils.findRequiredViewAsType(source, R.id.crop_panel, "field 'cropPanel'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightIv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.leftTv = null;
    target.titleLt = null;
    target.titleBarLine = null;
    target.top = null;
    target.llAddFilter = null;
    target.tvChange = null;
    target.imgRotate = null;
    target.imgCrop = null;
    target.imgFilter = null;
    target.tvDel = null;
    target.mainImage = null;
    target.rotatePanel = null;
    target.cropPanel = null;

    // Clearing each listener drops the anonymous object that holds the activity, so views that
    // outlive this binder no longer reference it through their click handlers.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    imgRotateView.setOnClickListener(null);
    imgRotateView = null;
    imgCropView.setOnClickListener(null);
    imgCropView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
