/*
 * Edits a single photo by rotating, cropping or filtering it, then saves, compresses and uploads
 * it and returns the local and uploaded paths to the caller. A path from the intent is either
 * downloaded with Glide or loaded directly into mainBitmap, a downsampled bitmap that every edit
 * reads and that changeMainBitmap replaces. Rotate and crop take effect at once through
 * AsyncTasks. A filter is only previewed in currentBitmap and is committed when the filter panel
 * closes. mOpTimes counts committed changes: at zero the done button just finishes, and otherwise
 * doSaveImage leads to onSaveTaskDone and then doResult. Delete and change-photo also end in
 * doResult or in a reload.
 */
package com.norralia.leifeng2.framework.release;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.pic.imgselector.ui.ISListActivity;
import com.android.lib.util.CompressImgUtils;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.LogUtils;
import com.bumptech.glide.Glide;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.OssResultBean;
import com.norralia.leifeng2.util.FileUtils;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.nation.net.RequestHelper;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils;
import com.xinlan.imageeditlibrary.editimage.utils.FileUtil;
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase.DisplayType;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Function：编辑图片
 */
public class EditPhotoActivity extends LeifengActivity {

    // 标题栏
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;

    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.imgRotate)
    ImageView imgRotate;
    @BindView(R.id.imgCrop)
    ImageView imgCrop;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.tvDel)
    TextView tvDel;

    // 显示图片的画面
    @BindView(R.id.main_image)
    ImageViewTouch mainImage;
    @BindView(R.id.rotate_panel)
    RotateImageView rotatePanel;  // 旋转操作面板
    @BindView(R.id.crop_panel)
    CropImageView cropPanel;  //裁剪 操作面板


    @BindView(R.id.llAddFilter)
    LinearLayout llAddFilter;  // 滤镜缩略图列表
    // 主界面图像的宽和高
    private int imageWidth, imageHeight;
    /**
     * Set only when a delete is confirmed; it makes doResult send a null EXTRA_OUTPUT and
     * IS_DELETE true.
     */
    private boolean is_delete = false;
    /**
     * Kept so that starting a new load cancels the previous one, and only the latest image reaches
     * changeMainBitmap.
     */
    private LoadImageTask mLoadImageTask;
    public String filePath;//源图片路径
    public String saveFilePath;//编辑后图片的保存路径


    @Override
    protected void initViewsAndEvents() {
        initTitleWithLeftAndMiddleAndRightText("编辑", "图片编辑", "完成");
        EditPhotoActivity editPhotoActivity = this;
        // The done button refuses while the crop or filter panel is open because their changes are
        // not yet committed; with no operations it finishes without setting a result, and
        // otherwise it saves.
        rightTv.setOnClickListener(view -> {
            if (editPhotoActivity.cropPanel.getVisibility() == View.VISIBLE || editPhotoActivity.llAddFilter.getVisibility() == View.VISIBLE
            ) {
                ToastUtil.showToast(editPhotoActivity.mContext, "请完成您的编辑");
            } else if (editPhotoActivity.mOpTimes == 0) {
                editPhotoActivity.finish(); // 返回当前的源图片
            } else {
                editPhotoActivity.doSaveImage();// 进行保存操作
            }
        });
        leftTv.setOnClickListener(view -> editPhotoActivity.finish());
        // The sampling target is a quarter of the screen, so a 1080x1920 display asks
        // getSampledBitmap for about 270x480.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        imageWidth = dm.widthPixels / 4;// 默认是使用1/4屏幕大小的图片
        imageHeight = dm.heightPixels / 4;
        getData();
    }

    protected boolean isBeenSaved = false; // 是否被保存过
    /**
     * Counts committed edits and picked replacement images; rotate, crop, filter commit and
     * onActivityResult raise it, and the shown code never lowers it.
     */
    protected int mOpTimes = 0; //进行多少次的操作

    //做出保存操作
    protected void doSaveImage() {
        // With no operations there is nothing to write. Any running save is cancelled first so
        // that only the newest mainBitmap is saved.
        if (mOpTimes <= 0)
            return;

        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }

        mSaveImageTask = new SaveImageTask();
        mSaveImageTask.execute(mainBitmap);
    }

    // 保存图片的异步任务
    private SaveImageTask mSaveImageTask;
    /**
     * The committed image: every edit starts from it and changeMainBitmap is the only place that
     * replaces it.
     */
    private Bitmap mainBitmap; // 主要的显示Bitmap

    public Bitmap getMainBit() {
        return mainBitmap;
    }

    /**
     * The latest filter result shown in mainImage; it is recycled when a newer result arrives
     * (unless it has become mainBitmap) and in onDestroy.
     */
    private Bitmap fliterBit;
    private String[] fliters;

    //展示缩略图
    private void setUpFilters() {
        // One thumbnail is built per entry in R.array.filters, and its index is the key passed to
        // PhotoProcessing.filterPhoto.
        fliters = getResources().getStringArray(R.array.filters);
        llAddFilter.removeAllViews();
        for (int i = 0; i < fliters.length; i++) {
            // Each thumbnail gets its own ProcessingImage task, which filters a copy of mainBitmap
            // into that thumbnail's ImageView.
            View filterItem = View.inflate(mContext, R.layout.item_list_filter, null);
            ImageView imgView = (ImageView) filterItem.findViewById(R.id.imgView);
            new ProcessingImage(imgView).execute(i);
            final int position = i;
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 立即应用filter
                    if (position == 0) {
                        // Index 0 restores the unfiltered image. Because currentBitmap then equals
                        // mainBitmap, closing the panel calls changeMainBitmap with the same
                        // bitmap, which does nothing and counts no operation.
                        loadBitmap(getMainBit(), mainImage);
                        // 这个步骤是保存滤镜
                        currentBitmap = getMainBit();
                        return;
                    }
                    // Other indexes filter into mainImage; ProcessingImage recognises the
                    // main_image id and stores the result as a pending preview in fliterBit and
                    // currentBitmap.
                    new ProcessingImage(mainImage).execute(position);
                }
            });
            llAddFilter.addView(filterItem);
        }
    }

    /**
     * The pending filter preview; changeMainBitmap sets it back to null once any new main bitmap
     * is committed.
     */
    private Bitmap currentBitmap;

    private void getData() {
        // The caller must supply extras; FILE_PATH is the image to edit, either a local path or an
        // http(s) URL.
        Bundle bundle = getIntent().getExtras();
        filePath = bundle.getString(FILE_PATH);
        saveFilePath = getIntent().getStringExtra(EXTRA_OUTPUT);
        // The save target comes from FileUtils.genEditFile().
        saveFilePath = FileUtils.genEditFile().getAbsolutePath();
        // String.valueOf turns a null path into the text "null", so this test cannot throw; such a
        // path goes to loadImage.
        if (String.valueOf(filePath).startsWith("http")) {
            downloadPic();
        } else
            loadImage(filePath);
    }

    private void downloadPic() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("正在加载图片");
            progressDialog.show();
        }
        EditPhotoActivity editPhotoActivity = this;
        // A one-off single-thread executor runs the blocking download; shutdown lets the submitted
        // task finish and then stops the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            try {
                // Glide's get() blocks this worker until the file is cached. The requested height
                // is screenWidth * dp(180) / (screenWidth - dp(30)); with dp values of 540 and 90
                // and a width of 1080 that is about 589.
                editPhotoActivity.filePath = Glide.with(editPhotoActivity.mContext).load(editPhotoActivity.filePath).downloadOnly(editPhotoActivity.mScreenWidth, (int) (1f * DensityUtils.dpToPx(180) / (editPhotoActivity.mScreenWidth - DensityUtils.dpToPx(30)) * editPhotoActivity.mScreenWidth)).get().getAbsolutePath();
                // The load is posted back to the UI thread because AsyncTask.execute must be
                // called there.
                editPhotoActivity.runOnUiThread(() -> editPhotoActivity.loadImage(editPhotoActivity.filePath));
            } catch (InterruptedException e) {
                e.printStackTrace();
                editPhotoActivity.runOnUiThread(editPhotoActivity::onDownloadFailed);
            } catch (ExecutionException e) {
                e.printStackTrace();
                editPhotoActivity.runOnUiThread(editPhotoActivity::onDownloadFailed);
            }
        });
        executor.shutdown();

    }

    /**
     * After a failed download the activity stays open with no image loaded.
     */
    private void onDownloadFailed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtil.showToast(mContext, "图片加载失败");
    }


    /**
     * @param imgSrc 图片地址的对象
     */
    public void loadImage(String imgSrc) {
        // Cancelling the previous task keeps an older, slower load from overwriting a newer image.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }

        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(imgSrc);
    }


    @OnClick({R.id.imgRotate, R.id.imgCrop, R.id.imgFilter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgRotate:  // 点击旋转按钮
                llAddFilter.setVisibility(View.GONE);
                doRotate();
                break;
            case R.id.imgCrop: // 点击裁剪按钮
                llAddFilter.setVisibility(View.GONE);
                doCrop();
                break;
            case R.id.imgFilter: // 点击滤镜按钮，展开或收起滤镜列表
                doFilter();
                // Closing the filter panel commits the pending preview as an operation; opening it
                // only shows the thumbnails.
                if (llAddFilter.getVisibility() == View.VISIBLE) {
                    llAddFilter.setVisibility(View.GONE);
                    if (currentBitmap != null) {
                        changeMainBitmap(currentBitmap, true);
                    }
                } else {
                    llAddFilter.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Hides the crop and rotate panels and shows the committed image fitted and unzoomable, so a
     * preview always starts from mainBitmap.
     */
    private void doFilter() {
        cropPanel.setVisibility(View.INVISIBLE);
        rotatePanel.setVisibility(View.INVISIBLE);
        loadBitmap(getMainBit(), mainImage);
        mainImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        mainImage.setScaleEnabled(false);
    }

    // 处理裁剪事件，裁剪面板已显示时应用裁剪
    private void doCrop() {
        // Crop takes two taps: the first shows the panel, and the second applies the selected
        // rectangle.
        if (cropPanel.getVisibility() == View.VISIBLE) {
            applyCropImage();
        } else {
            cropPanel.setVisibility(View.VISIBLE);

            loadBitmap(getMainBit(), mainImage);
            mainImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
            mainImage.setScaleEnabled(false);
            // Posting defers the read until mainImage has processed the new bitmap, so the crop
            // frame starts at the image's on-screen bounds.
            mainImage.post(new Runnable() {
                @Override
                public void run() {
                    RectF showBounds = mainImage.getBitmapRect();
                    cropPanel.setCropRect(showBounds);
                }
            });
        }
    }

    /**
     * 执行旋转操作
     */
    private void doRotate() {
        // The rotate panel is given the bitmap and its on-screen rectangle while mainImage is
        // hidden; the task then renders the panel's angle into a new bitmap.
        loadBitmap(getMainBit(), mainImage);
        mainImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        mainImage.setVisibility(View.GONE);

        rotatePanel.addBit(getMainBit(), mainImage.getBitmapRect());
        rotatePanel.setVisibility(View.VISIBLE);

        // 每次旋转90度并立即应用
        rotatePanel.rotateImage(90);
        // The rotation is applied straight away; SaveRotateImageTask reads the angle back from
        // rotatePanel and restores the normal view when it finishes.
        applyRotateImage();
    }


    /**
     * Null is ignored, and so is the bitmap that is already main. Only a real change with
     * setModify true counts as an operation; loading an image passes false.
     */
    public void changeMainBitmap(Bitmap newBit, boolean setModify) {
        if (newBit == null)
            return;
        if (mainBitmap == null || mainBitmap != newBit) {
            if (setModify)
                increaseOpTimes();

            mainBitmap = newBit;
            currentBitmap = null;
            loadBitmap(mainBitmap, mainImage);
            mainImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        // The filter bitmap is recycled and the running load and save tasks are cancelled so that
        // no later callback touches this activity.
        if (fliterBit != null && !fliterBit.isRecycled()) {
            fliterBit.recycle();
        }
        super.onDestroy();

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }

        if (mSaveImageTask != null) {
            mSaveImageTask.cancel(true);
        }
    }


    /**
     * Intent keys: FILE_PATH is read on entry, and all of them are written to the result by
     * doResult.
     */
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_NETIMG = "extra_netimg";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_IS_EDIT = "image_is_edit";
    public static final String CHANGE_PATH = "change_path";
    public static final String IS_DELETE = "is_delete";


    /**
     * After a successful save the file is JPEG-compressed and uploaded. The result is sent only
     * when the upload succeeds; a failure just hides the dialog and leaves the activity open.
     */
    protected void onSaveTaskDone() {
        if (mOpTimes == 0) {
            doResult("");
        } else {
            ArrayList<String> compress = new ArrayList<>();
            compress.add(saveFilePath);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            CompressImgUtils.compressImgByJpeg(this, compress, new CompressImgUtils._OnCompressListener() {
                @Override
                public void onSuccess(File compressSuccessFile, int index) {
                    // The upload sends saveFilePath with the "article" argument, and the returned
                    // URL becomes EXTRA_NETIMG.
                    RequestHelper.ossUpload(saveFilePath, "article", new BeanCallback<OssResultBean>() {
                        @Override
                        protected void _onSuccess(OssResultBean bean) {
                            progressDialog.hide();
                            LogUtils.d(bean.getUrl() + "=============");
                            doResult(bean.getUrl());
                        }

                        @Override
                        public void _onFail(int code) {
                            super._onFail(code);
                            progressDialog.hide();
                        }

                        @Override
                        protected void _onError(Exception e) {
                            super._onError(e);
                            progressDialog.hide();
                        }
                    });
                }

            });
        }
    }

    /**
     * This is the single exit that sets RESULT_OK and is used by save, upload and delete.
     * EXTRA_OUTPUT is null after a delete, and IMAGE_IS_EDIT is true whenever any operation was
     * counted.
     */
    private void doResult(String editPathString) {
        Intent intent = new Intent();
        intent.putExtra(FILE_PATH, filePath);
        intent.putExtra(EXTRA_NETIMG, editPathString);
        intent.putExtra(EXTRA_OUTPUT, is_delete ? null : saveFilePath);
        intent.putExtra(IMAGE_IS_EDIT, mOpTimes > 0);
        intent.putExtra(CHANGE_PATH, currentChangePath);
        intent.putExtra(IS_DELETE, is_delete);

        // FileUtil.ablumUpdate is passed the save path before the result is set and the activity
        // finishes.
        FileUtil.ablumUpdate(mContext, saveFilePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Rotation and crop each start a fresh task on the current mainBitmap and commit its result in
     * onPostExecute.
     */
    public void applyRotateImage() {
        new SaveRotateImageTask().execute(getMainBit());
    }

    public void applyCropImage() {
        new CropImageTask().execute(getMainBit());
    }

    /**
     * Commits the latest filter result directly as one operation.
     */
    public void applyFilterImage() {
        changeMainBitmap(fliterBit, true);
    }


    private void loadBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 重置ImageView的状态
     */
    private void resetMainImageView() {
        // Returns the view to its idle state: the main image is visible and the rotate, crop and
        // filter panels are gone.
        mainImage.setVisibility(View.VISIBLE);
        rotatePanel.setVisibility(View.GONE);
        cropPanel.setVisibility(View.GONE);
        llAddFilter.setVisibility(View.GONE);
    }

    // 增加操作的数字
    public void increaseOpTimes() {
        // Each counted operation also marks the image as unsaved.
        mOpTimes++;
        isBeenSaved = false;
    }

    public void resetOpTimes() {
        // Only the saved flag changes; mOpTimes keeps its value, so onSaveTaskDone still takes the
        // upload branch.
        isBeenSaved = true;
    }


    // 这一部分主要是为显示区域的图像提供异步处理机制
    private final class ProcessingImage extends AsyncTask<Integer, Void, Bitmap> {
        /**
         * A working copy of mainBitmap that is filtered so the committed image itself is never
         * changed.
         */
        private Bitmap srcBitmap;
        // 显示处理结果的ImageView
        private final ImageView imageView;

        public ProcessingImage(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // The single parameter is the filter index from setUpFilters.
            Integer operateKey = params[0];

            if (srcBitmap != null && !srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }

            // The copy is ARGB_8888 and mutable, so PhotoProcessing works on pixels separate from
            // mainBitmap.
            srcBitmap = getMainBit().copy(Bitmap.Config.ARGB_8888, true);
            srcBitmap = Bitmap.createBitmap(srcBitmap);
            return PhotoProcessing.filterPhoto(srcBitmap, operateKey);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progressDialog.dismiss();
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
            progressDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (result == null)
                return;
            // The previous preview is freed, except when it has been committed as mainBitmap,
            // which is still in use.
            if (fliterBit != null && fliterBit != mainBitmap && !fliterBit.isRecycled()) {
                fliterBit.recycle();
            }
            // The target view's id decides the role of the result: for main_image it becomes the
            // pending preview, and for any other view it is a thumbnail.
            if (imageView.getId() == R.id.main_image) { //显示到中心区域

                fliterBit = result;
                currentBitmap = fliterBit;
                loadBitmap(fliterBit, mainImage);
                mainImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
                mainImage.setScaleEnabled(true);
            } else {  // 否则显示到选择区域
                loadBitmap(result, imageView);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.handing));
            progressDialog.show();
        }

    }

    /**
     * 裁剪图片的异步工具
     *
     */
    private final class CropImageTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progressDialog.dismiss();
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.saving_image));
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            Bitmap resultBit = null;

            // The crop frame is in view coordinates, so it has to be mapped back into bitmap
            // pixels.
            RectF cropRect = cropPanel.getCropRect();
            // 计算从显示区域的图像矩阵到原始的图像矩阵
            Matrix imageViewMatrix = mainImage.getImageViewMatrix();
            // The inverse of the view matrix maps the frame into bitmap pixels. For example, if
            // the view scales by 0.5 and shifts by (10, 20), a frame of (60, 70, 160, 170) maps to
            // (100, 100, 300, 300), a 200x200 crop.
            float[] mtxValues = new float[9];
            imageViewMatrix.getValues(mtxValues);

            Matrix3 m3 = new Matrix3(mtxValues);
            // 计算矩阵的逆矩阵
            m3 = m3.inverseMatrix();

            Matrix m = new Matrix();
            m.setValues(m3.getValues());

            // 获得Bitmap 显示区域到原始界面的变化矩阵
            m.mapRect(cropRect);
            // 对图像进行裁剪
            resultBit = Bitmap.createBitmap(params[0], (int) cropRect.left, (int) cropRect.top,
                    (int) cropRect.width(), (int) cropRect.height());
            // The crop becomes the new mainBitmap in onPostExecute.
            return resultBit;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (result == null)
                return;

            // The crop counts as one operation, and the panels return to normal with zooming
            // enabled again.
            changeMainBitmap(result, true);
            cropPanel.setCropRect(mainImage.getBitmapRect());

            resetMainImageView();
            // 设置图片可以缩放
            mainImage.setScaleEnabled(true);
            cropPanel.setRatioCropRect(mainImage.getBitmapRect(), -1);
        }

    }

    // 执行图片的旋转
    private final class SaveRotateImageTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onCancelled(Bitmap result) {
            super.onCancelled(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            Bitmap resultBit = null;
            // The canvas takes the size of the rotated bounds. For a 400x300 bitmap and a 300x400
            // rect, halfW is 200 and halfH is 150, so left = 150 - 200 = -50 and top = 200 - 150 =
            // 50, which centres the bitmap on the canvas.
            RectF rotateRect = rotatePanel.getImageNewRect();

            Bitmap orgBitmap = params[0];
            resultBit = Bitmap.createBitmap((int) rotateRect.width(), (int) rotateRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBit);

            int halfW = orgBitmap.getWidth() >> 1;
            int halfH = orgBitmap.getHeight() >> 1;
            float left = rotateRect.width() / 2 - halfW;
            float top = rotateRect.height() / 2 - halfH;

            RectF rect = new RectF(left, top, orgBitmap.getWidth() + left, orgBitmap.getHeight() + top);

            canvas.save();
            // Rotating about the canvas centre keeps the centred bitmap inside the new bounds.
            canvas.rotate(rotatePanel.getRotateAngle(), rotateRect.width() / 2, rotateRect.height() / 2);
            canvas.drawBitmap(orgBitmap, new Rect(0, 0, orgBitmap.getWidth(), orgBitmap.getHeight()), rect, null);
            canvas.restore();

            return resultBit;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result == null)
                return;
            // Rotation counts as one operation, and the normal view is restored.
            changeMainBitmap(result, true);
            resetMainImageView();
        }

    }

    // 异步实现图片保存
    private final class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {
        @Override
        protected void onCancelled() {
            super.onCancelled();
            progressDialog.dismiss();
        }

        @Override
        protected void onCancelled(Boolean result) {
            super.onCancelled(result);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.saving_image));
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Bitmap... params) {
            // An empty path fails the save, which shows the error toast.
            if (TextUtils.isEmpty(saveFilePath))
                return false;
            return BitmapUtils.saveBitmap(params[0], saveFilePath);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // A successful save moves on to compression and upload; a failed one only shows a
            // toast and leaves the activity open.
            if (result) {
                resetOpTimes();
                onSaveTaskDone();
            } else {
                Toast.makeText(mContext, R.string.save_error, Toast.LENGTH_SHORT).show();
            }
        }

    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setMessage("正在加载图片");
                progressDialog.show();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap result = null;
            try {
                // The image is decoded at roughly the quarter-screen size from initViewsAndEvents;
                // any failure yields null, which changeMainBitmap ignores.
                result = BitmapUtils.getSampledBitmap(params[0], imageWidth, imageHeight);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Loading is not an edit, so it passes false. The thumbnails are rebuilt afterwards
            // because they are filtered copies of the new mainBitmap.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.hide();
            }
            changeMainBitmap(result, false);
            setUpFilters();
        }
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain every id that the view binder looks up.
        return R.layout.activity_edit_photo;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The path last picked in the image selector; doResult returns it as CHANGE_PATH.
     */
    private String currentChangePath;

    @OnClick(R.id.tvChange)
    public void changePhoto(View view) {
        // 自 定 义 图 片 加 载 器
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(true)
                // “确定”按钮背景色
                .btnBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                // 使用沉浸式状态栏
                .statusBarColor(ContextCompat.getColor(mContext, R.color.main_color))
                // 返回图标ResId
                .backResId(R.drawable.back_pic)
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // The selector's shared static list is cleared before the picker opens with request code
        // 2000, which onActivityResult checks.
        Constant.imageList.clear();
        // 跳转到图片选择器
        ISListActivity.startForResult((Activity) mContext, config, 2000);
    }

    /**
     * 删除图片
     */
    @OnClick(R.id.tvDel)
    public void delPhoto(View view) {
        // Delete skips saving and returns through the normal result path. It uploads nothing and
        // returns an empty network path.
        DialogHelper.showDialog(mContext, "提示", "确认删除这个照片么？", new DialogHelper.OnClickListener() {
            @Override
            public void onPositive() {

                // Deleting skips saving entirely and returns through doResult with an empty
                // network path.
                is_delete = true;
                doResult("");
            }

            @Override
            public void onNegative() {

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2000 matches the request code used in changePhoto; other results are ignored.
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK && data != null) {
                // 返回已选择的图片数据
                ArrayList<String> result = data.getStringArrayListExtra("result");
                // LoadImageTask counts no operation, so each picked path raises mOpTimes here and
                // the done button will save. With maxNum 1 there is a single path, and the last
                // one wins.
                for (String s : result) {
                    Log.e("Jun", s + "\n");
                    currentChangePath = s;
                    mOpTimes++;
                    //  切换图片
                    loadImage(s);
                }
            }
        }
    }
}
