/*
 * Binds the edit-photo activity's layout views to its fields and wires its clickable views to the
 * activity's handler methods. Calling bind creates an InnerUnbinder, and that constructor does all
 * the work: it looks up each required view by id, assigns it to the matching field on the target
 * and attaches click listeners to five of them. The unbinder keeps its own references to those
 * five views, so that unbind can clear the target's fields, detach the listeners and then refuse a
 * second call.
 */
package com.norralia.leifeng2.framework.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public class EditPhotoActivity$$ViewBinder<T extends EditPhotoActivity> implements ViewBinder<T> {
  /**
   * Binding happens as soon as the unbinder is built, so the target's view fields are set by the
   * time bind returns.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views together so that bind and unbind work on the same set
   * of views.
   */
  protected static class InnerUnbinder<T extends EditPhotoActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here as well as on the target because unbind nulls the target's
     * fields first and still needs these references to remove the listeners.
     */
    private View tvChangeView;

    private View imgRotateView;

    private View imgCropView;

    private View imgFilterView;

    private View tvDelView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is missing or the view has the wrong type; the quoted
      // string names the field in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
      target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
      target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
      target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
      target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
      target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
      target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
      target.llAddFilter = finder.findRequiredViewAsType(source, R.id.llAddFilter, "field 'llAddFilter'", LinearLayout.class);
      // Each clickable view is looked up once as a plain View and then cast to the field's type,
      // so the field and the listener share one instance.
      view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'changePhoto'");
      target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
      tvChangeView = view;
      // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which
      // forwards the click to the activity's handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changePhoto(p0);
        }
      });
      // Rotate, crop and filter all route to the same onClick, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.imgRotate, "field 'imgRotate' and method 'onClick'");
      target.imgRotate = finder.castView(view, R.id.imgRotate, "field 'imgRotate'");
      imgRotateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imgCrop, "field 'imgCrop' and method 'onClick'");
      target.imgCrop = finder.castView(view, R.id.imgCrop, "field 'imgCrop'");
      imgCropView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'onClick'");
      target.imgFilter = finder.castView(view, R.id.imgFilter, "field 'imgFilter'");
      imgFilterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'delPhoto'");
      target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
      tvDelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.delPhoto(p0);
        }
      });
      target.mainImage = finder.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageViewTouch.class);
      target.rotatePanel = finder.findRequiredViewAsType(source, R.id.rotate_panel, "field 'rotatePanel'", RotateImageView.class);
      target.cropPanel = finder.findRequiredViewAsType(source, R.id.crop_panel, "field 'cropPanel'", CropImageView.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind has already run, so a second call throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

      // The listeners are detached so these views stop holding callbacks that reference the
      // target.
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

      // Clearing the target marks this unbinder as used.
      this.target = null;
    }
  }
}
