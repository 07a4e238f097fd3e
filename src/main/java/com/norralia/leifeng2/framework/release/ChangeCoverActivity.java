/*
 * Lets the user pick, crop and upload a cover image, then returns the uploaded URL to the caller.
 * The starting cover comes from the extras; a remote one is fetched to a local file on a worker
 * thread, and a local one is decoded, downsampled and rotated into the CropImageView. Picks from
 * the image selector arrive in onActivityResult and fill two thumbnail slots the user can switch
 * between. Tapping the right title text saves the crop, which calls onBitmapSaveSuccess, and that
 * uploads the file and finishes with the URL and a size choice.
 */
package com.norralia.leifeng2.framework.release;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.pic.imgselector.ISNav;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.pic.imgselector.widget.SquareRelativeLayout;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.util.BitmapUtil;
import com.lzy.imagepicker.view.CropImageView;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.OssResultBean;
import com.norralia.nation.net.RequestHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChangeCoverActivity extends LeifengActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.cv_crop_image)
    CropImageView mCropImageView;
    @BindView(R.id.uploadView)
    SquareRelativeLayout uploadView;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.imgGou1)
    ImageView imgGou1;
    @BindView(R.id.sq1)
    SquareRelativeLayout sq1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.imgGou2)
    ImageView imgGou2;
    @BindView(R.id.sq2)
    SquareRelativeLayout sq2;
    private ImagePicker imagePicker;                         //图片选择器
    private int mOutputX;                                    //裁剪后的图片宽度
    private int mOutputY;                                    //裁剪后的图片高度
    private boolean mIsSaveRectangle;                 //是否按矩形区域保存
    /**
     * Last bitmap decoded by setImageBitmap; onDestroy recycles it.
     */
    private Bitmap mBitmap;
    /**
     * Links the selector launch in onClick to its result in onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 1000;

    /**
     * coverImg is the path loaded into the crop view and the one the finish button requires;
     * coverImg1 and coverImg2 back thumbnail slots sq1 and sq2, and tapping a slot copies its path
     * into coverImg.
     */
    private String coverImg, coverImg1, coverImg2;
    /**
     * True while slot 1 is empty. The next pick then fills slot 1 instead of slot 2.
     */
    private boolean isOnlyHasOne = true;
    @BindView(R.id.llCoverType)
    LinearLayout llCoverType;
    @BindView(R.id.radioBig)
    RadioButton radioBig;
    @BindView(R.id.radioSmall)
    RadioButton radioSmall;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The incoming cover fills both the current path and slot 1, so an existing cover starts
        // out as the first thumbnail.
        coverImg1 = coverImg = extras.getString("string");
        type = extras.getInt("type");
    }

    /**
     * A value of 1 hides the llCoverType radio row; any other value shows it.
     */
    private int type = 1;

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite, "更换封面", "完成");
        // Saving is asynchronous: the crop view writes the file and reports through
        // onBitmapSaveSuccess or onBitmapSaveError, both of which dismiss the dialog shown here.
        // The listener reads imagePicker and the output size, which initCropImageView sets below,
        // before any tap can happen.
        right_tv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(coverImg)) {
                tip("请选择封面图片");
                return;
            }
            progressDialog.show();
            mCropImageView.saveBitmapToFile(imagePicker.getCropCacheFolder(mContext), mOutputX, mOutputY, mIsSaveRectangle); //保存裁剪的图片
        });
        findViewById(R.id.title_bar_line).setVisibility(View.GONE);
        view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Slot 1 is visible only when a starting cover exists; slot 2 stays hidden until a second
        // pick fills it.
        sq1.setVisibility(TextUtils.isEmpty(coverImg) ? View.INVISIBLE : View.VISIBLE);
        sq2.setVisibility(View.INVISIBLE);
        sq1.setOnClickListener(this);
        sq2.setOnClickListener(this);
        uploadView.setOnClickListener(this);
        isOnlyHasOne = TextUtils.isEmpty(coverImg);
        initCropImageView();
        // String.valueOf turns a null path into the text "null", so the prefix check cannot throw.
        // An http or https address is downloaded to a local file first, because setImageBitmap
        // decodes from a file path.
        if (String.valueOf(coverImg).startsWith("http")) {
            downloadPic();
        }
        // When there is no cover, or a remote one is still downloading, the crop view shows the
        // placeholder drawable.
        if (TextUtils.isEmpty(coverImg) || String.valueOf(coverImg).startsWith("http")) {
            mCropImageView.setImageDrawable(getResources().getDrawable(R.drawable.input_title_bg));
        }
        // The thumbnail loader gets the path as is, so slot 1 can show a remote cover before the
        // download finishes.
        if(!TextUtils.isEmpty(coverImg))
            Imageloader.load(mContext,coverImg,img1);

        if (type == 1) {
            llCoverType.setVisibility(View.GONE);
        } else {
            llCoverType.setVisibility(View.VISIBLE);
        }
    }

    private void downloadPic() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("正在加载图片");
            progressDialog.show();
        }
        // A new single-thread executor runs one download per call; shutdown right after submit
        // still lets that task finish and then lets the thread exit.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            try {
                // The requested height keeps the output aspect of (width - 30dp) by 180dp. For
                // example, with mScreenWidth 1080 and dpToPx giving 540 for 180 and 90 for 30, the
                // height is (int)(1080 * 540 / 990) = 589.
                FutureTarget<File> futureTarget = Glide.with(mContext).load(coverImg).downloadOnly(mScreenWidth, (int) (mScreenWidth * (1f * DensityUtils.dpToPx(180) / (mScreenWidth - DensityUtils.dpToPx(30)))));
                // get blocks this worker thread until Glide finishes, which is why the download
                // runs off the main thread.
                File cacheFile = futureTarget.get();
                // The cached file path replaces the URL in both the current path and slot 1. The
                // view work is then posted to the main thread, because views must not be touched
                // from this thread.
                coverImg1 = coverImg = cacheFile.getAbsolutePath();
                App.getMainHandler().post(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setImageBitmap();
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
                onDownloadFailed();
            } catch (ExecutionException e) {
                e.printStackTrace();
                onDownloadFailed();
            }
        });
        executor.shutdown();
    }

    /**
     * Posted to the main thread, it clears the cover and slot 1, hides slot 1 and sets
     * isOnlyHasOne so the next pick goes into slot 1 again. The placeholder set in
     * initViewsAndEvents stays in the crop view.
     */
    private void onDownloadFailed() {
        App.getMainHandler().post(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            coverImg1 = coverImg = null;
            isOnlyHasOne = true;
            sq1.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * 初始化方形裁剪控件
     * 设置ImagePicker参数
     */
    private void initCropImageView() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        // The crop frame spans the full screen width by 210dp, while the saved file is 30dp
        // narrower and 180dp tall.
        int width = ScreenUtils.getScreenWidth(mContext);
        int height = DensityUtils.dpToPx(210);
        imagePicker.setFocusWidth(width);              //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);            //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(width - DensityUtils.dpToPx(30));                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(DensityUtils.dpToPx(180));                     //保存文件的高度。单位像素
        imagePicker.setCrop(true);                   //是否需要裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);          //是否按矩形区域保存
        imagePicker.setShowCamera(true);//显示照相图标

        mCropImageView.setOnBitmapSaveCompleteListener(this);                        //设置裁剪监听器
        // The output size and rectangle flag are copied into fields because the finish button
        // passes them to saveBitmapToFile.
        mOutputX = imagePicker.getOutPutX();
        mOutputY = imagePicker.getOutPutY();
        mIsSaveRectangle = imagePicker.isSaveRectangle();

        mCropImageView.setFocusStyle(imagePicker.getStyle());                        //设置裁剪框的形状
        mCropImageView.setFocusWidth(imagePicker.getFocusWidth());                   //设置裁剪框宽度
        mCropImageView.setFocusHeight(imagePicker.getFocusHeight());                 //设置裁剪框高度
        // Loads the starting cover into the crop view when its path is not empty.
        setImageBitmap();
    }

    /**
     * Decodes coverImg in two passes, with calculateInSampleSize choosing the divisor against the
     * display size between them. The bitmap is then rotated by the angle
     * BitmapUtil.getBitmapDegree reads for the file before it goes into the crop view.
     */
    private void setImageBitmap() {
        // An empty or null path leaves the crop view unchanged.
        if (TextUtils.isEmpty(coverImg)) return;
        //获取需要裁剪的图片
        BitmapFactory.Options op = new BitmapFactory.Options();
        // inJustDecodeBounds如果设置为true,仅仅返回图片实际的宽和高,宽和高是赋值给opts.outWidth,opts.outHeight;
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(coverImg, op);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        op.inSampleSize = calculateInSampleSize(op, dm.widthPixels, dm.heightPixels);
        op.inJustDecodeBounds = false;
        // 重新读入图片，创建Bitmap,注意这次要把options.inJustDecodeBounds 设为 false;
        mBitmap = BitmapFactory.decodeFile(coverImg, op);
        mCropImageView.setImageBitmap(mCropImageView.rotate(mBitmap, BitmapUtil.getBitmapDegree(coverImg)));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_cover;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadView:
                // Allows a single pick with the camera and no cropping in the selector, since
                // cropping happens in this screen's own crop view.
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)
                        .rememberSelected(true)
                        .btnBgColor(ContextCompat.getColor(this, R.color.main_color))
                        .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                        .backResId(R.drawable.back_pic)
                        .title("更换封面")
                        .titleColor(Color.WHITE)
                        .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                        .needCrop(false)
                        .needCamera(true)
                        .maxNum(1)
                        .build();
                // Clearing the shared selection list makes the remembered selection start empty
                // each time the selector opens.
                Constant.imageList.clear();
                // The chosen path comes back in onActivityResult under REQUEST_LIST_CODE.
                ISNav.toListActivity(this, config, REQUEST_LIST_CODE);
                break;
            case R.id.sq1:
                imgGou1.setVisibility(View.VISIBLE);
                imgGou2.setVisibility(View.INVISIBLE);
                // Moves the tick to the tapped slot and reloads the crop view from that slot's
                // path; a slot only becomes visible once its path is set.
                coverImg = coverImg1;
                setImageBitmap();
                break;
            case R.id.sq2:
                imgGou1.setVisibility(View.INVISIBLE);
                imgGou2.setVisibility(View.VISIBLE);
                coverImg = coverImg2;
                setImageBitmap();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked. The first entry of the "result"
        // list is taken because the selector was limited to one pick.
        if (requestCode == REQUEST_LIST_CODE && data != null) {
            List<String> stringArrayListExtra = data.getStringArrayListExtra("result");
            coverImg = stringArrayListExtra.get(0);
            // The pick is shown in the crop view before the slot decision below.
            setImageBitmap();
            // While slot 1 is empty the pick fills slot 1. Every later pick replaces slot 2.
            if (isOnlyHasOne) {
                Imageloader.load(mContext, coverImg, img1);
                sq1.setVisibility(View.VISIBLE);
                imgGou1.setVisibility(View.VISIBLE);
                imgGou2.setVisibility(View.GONE);
                coverImg1 = stringArrayListExtra.get(0);
                isOnlyHasOne = false;
            } else {
                Imageloader.load(mContext, coverImg, img2);
                sq2.setVisibility(View.VISIBLE);
                imgGou2.setVisibility(View.VISIBLE);
                imgGou1.setVisibility(View.GONE);
                coverImg2 = stringArrayListExtra.get(0);
            }
        }
    }

    /**
     * 根据图片大小和目标宽高计算采样率
     *
     */
    public int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        int scale = 1;
        // Returns the integer divisor along the image's longer side, or 1 when the image already
        // fits. For a 4000x3000 image on a 1080x1920 display, width is the longer side, so scale
        // is 4000 / 1080 = 3. For a 1200x1300 image the division 1300 / 1920 gives 0, which the
        // decoder treats like 1.
        if (bitmapHeight > reqHeight || bitmapWidth > reqWidth) {

            if (bitmapWidth > bitmapHeight)
                scale = bitmapWidth / reqWidth;
            else
                scale = bitmapHeight / reqHeight;
        }
        return scale;
    }

    //**********************************OSS文件上传*************************************************//
    @Override
    public void onBitmapSaveSuccess(File file) {
        // Uploads the cropped file with the category "article", and every callback dismisses the
        // dialog from the finish button. On success the URL goes back under "coverImg", and
        // "image_type" is "1" when radioBig is checked and "2" otherwise. On failure the base
        // callback handling runs and the activity stays open, so the user can try again.
        RequestHelper.ossUpload(file.getAbsolutePath(), "article", new BeanCallback<OssResultBean>() {
            @Override
            protected void _onSuccess(OssResultBean resultBean) {
                progressDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("coverImg", resultBean.getUrl());
                intent.putExtra("image_type",radioBig.isChecked()?"1":"2");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            protected void _onFail(String message) {
                progressDialog.dismiss();
                super._onFail(message);
            }

            @Override
            protected void _onError(Exception exception) {
                progressDialog.dismiss();
                super._onError(exception);
            }
        });
    }

    @Override
    public void onBitmapSaveError(File file) {
        // Only the dialog is dismissed; the screen stays open with the current crop.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener keeps a save that completes late from calling into the destroyed
        // activity.
        if (mCropImageView != null) mCropImageView.setOnBitmapSaveCompleteListener(null);
        // Frees the last decoded bitmap; the null and isRecycled checks prevent recycling it
        // twice.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDestroy();
    }
}
