/*
 * Attaches the views of ChangeCoverActivity's layout to its annotated fields and later detaches
 * them. bind creates an InnerUnbinder, whose constructor looks up each view id in the source
 * through the Butter Knife Finder and assigns it to the matching field on the target. unbind nulls
 * those same fields and drops the target. bind must run before any code reads the fields, and
 * unbind may run only once.
 */
package com.norralia.leifeng2.framework.release;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.pic.imgselector.widget.SquareRelativeLayout;
import com.lzy.imagepicker.view.CropImageView;
import com.norralia.leifeng2.R;

public class ChangeCoverActivity$$ViewBinder<T extends ChangeCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChangeCoverActivity> implements Unbinder {
    /**
     * Holds the target between binding and unbinding; a null value marks that unbind already ran.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and the typed variant also casts to the given class, so layout
      // ids and field types must stay in step with the activity. The quoted text names the field
      // in the error the finder reports when an id is missing.
      target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
      target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
      target.mCropImageView = finder.findRequiredViewAsType(source, R.id.cv_crop_image, "field 'mCropImageView'", CropImageView.class);
      target.uploadView = finder.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", SquareRelativeLayout.class);
      target.img1 = finder.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
      target.imgGou1 = finder.findRequiredViewAsType(source, R.id.imgGou1, "field 'imgGou1'", ImageView.class);
      target.sq1 = finder.findRequiredViewAsType(source, R.id.sq1, "field 'sq1'", SquareRelativeLayout.class);
      target.img2 = finder.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
      target.imgGou2 = finder.findRequiredViewAsType(source, R.id.imgGou2, "field 'imgGou2'", ImageView.class);
      target.sq2 = finder.findRequiredViewAsType(source, R.id.sq2, "field 'sq2'", SquareRelativeLayout.class);
      target.llCoverType = finder.findRequiredViewAsType(source, R.id.llCoverType, "field 'llCoverType'", LinearLayout.class);
      target.radioBig = finder.findRequiredViewAsType(source, R.id.radioBig, "field 'radioBig'", RadioButton.class);
      target.radioSmall = finder.findRequiredViewAsType(source, R.id.radioSmall, "field 'radioSmall'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target null and throws here instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.view1 = null;
      target.view2 = null;
      target.mCropImageView = null;
      target.uploadView = null;
      target.img1 = null;
      target.imgGou1 = null;
      target.sq1 = null;
      target.img2 = null;
      target.imgGou2 = null;
      target.sq2 = null;
      target.llCoverType = null;
      target.radioBig = null;
      target.radioSmall = null;

      // Clearing the reference lets the activity be collected and arms the check above.
      this.target = null;
    }
  }
}
