/*
 * Copies thirteen views from ChangeCoverActivity's layout into the activity's fields, and clears
 * them again on unbind. The constructor looks up each id under a source view and fails fast if a
 * view is missing or has the wrong class. unbind then nulls every field, and it can run only once
 * per binder.
 */
package com.norralia.leifeng2.framework.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lib.ui.pic.imgselector.widget.SquareRelativeLayout;
import com.lzy.imagepicker.view.CropImageView;
import com.norralia.leifeng2.R;

public class ChangeCoverActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it once and unbind nulls it; that
   * null is how a repeated unbind is detected.
   */
  private ChangeCoverActivity target;

  @UiThread
  public ChangeCoverActivity_ViewBinding(ChangeCoverActivity target) {
    // Uses the window's decor view as the root, so lookups span the whole activity layout. The
    // content view must already be set, or the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCoverActivity_ViewBinding(ChangeCoverActivity target, View source) {
    this.target = target;

    // view1 and view2 are kept as plain View with no cast. Every other lookup here also checks the
    // class and throws an IllegalStateException naming the quoted field on a mismatch.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cv_crop_image, "field 'mCropImageView'", CropImageView.class);
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", SquareRelativeLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.imgGou1 = Utils.findRequiredViewAsType(source, R.id.imgGou1, "field 'imgGou1'", ImageView.class);
    target.sq1 = Utils.findRequiredViewAsType(source, R.id.sq1, "field 'sq1'", SquareRelativeLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.imgGou2 = Utils.findRequiredViewAsType(source, R.id.imgGou2, "field 'imgGou2'", ImageView.class);
    target.sq2 = Utils.findRequiredViewAsType(source, R.id.sq2, "field 'sq2'", SquareRelativeLayout.class);
    target.llCoverType = Utils.findRequiredViewAsType(source, R.id.llCoverType, "field 'llCoverType'", LinearLayout.class);
    target.radioBig = Utils.findRequiredViewAsType(source, R.id.radioBig, "field 'radioBig'", RadioButton.class);
    target.radioSmall = Utils.findRequiredViewAsType(source, R.id.radioSmall, "field 'radioSmall'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCoverActivity target = this.target;
    // A second unbind ends up here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
