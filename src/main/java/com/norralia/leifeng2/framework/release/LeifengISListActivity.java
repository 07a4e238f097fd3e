/*
 * Extends the list image picker so that, on confirm, the chosen files are uploaded one at a time
 * and their remote URLs are returned to the caller. exit copies Constant.imageList into result. In
 * video mode it queues Constant.videoList for uploadVideoByOkHttpUtils2; otherwise compressPic
 * turns every image into a JPEG first and then starts uploadVideoByOkHttpUtils. Each upload method
 * calls itself from its callback with pos plus one, sharing compressImgs as the queue,
 * lastResultImgs for URLs and progressDialog for progress. Only a success on the last item sets
 * RESULT_OK and finishes.
 */
package com.norralia.leifeng2.framework.release;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.pic.imgselector.ui.ISListActivity;
import com.android.lib.util.CompressImgUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.release.OssResultBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * FileName: LeifengISListActivity
 * Profile: 支持视频上传
 */
public class LeifengISListActivity extends ISListActivity {

    // 多选时多张图片的压缩、加图片的处理、确定选择的处理
    private ArrayList<String> compressImgs = new ArrayList<>();
    /**
     * Remote URLs in upload order; failed items add nothing, so this can be shorter than
     * compressImgs.
     */
    private ArrayList<String> lastResultImgs = new ArrayList<>();
    /**
     * Holds the selected paths, and is filled only in video mode.
     */
    private ArrayList<String> videoList = new ArrayList<>();
    /**
     * Filled only in video mode, from Constant.localVideoList.
     */
    private ArrayList<String> localVideList = new ArrayList<>();

    /**
     * Both overloads put the config under the "config" extra and start this activity for a result
     * with the given request code; the Fragment overload delivers the result to that fragment.
     */
    public static void startForResult(Activity activity, ISListConfig config, int REQUEST_LIST) {
        Intent intent = new Intent(activity, LeifengISListActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, REQUEST_LIST);
    }

    public static void startForResult(Fragment activity, ISListConfig config, int REQUEST_LIST) {
        Intent intent = new Intent(activity.getActivity(), LeifengISListActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, REQUEST_LIST);
    }

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog is created after super.onCreate, with this activity as its context.
        super.onCreate(savedInstanceState);
        // 创建一个ProgressDialog
        progressDialog = new ProgressDialog(this);
        // 设置点击弹框外部不会dialog消失
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from staying attached after the activity is
        // destroyed.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * 确定选择的处理
     */
    @Override
    protected void exit() {
        // The confirmed selection is rebuilt from the shared Constant.imageList, not from whatever
        // result held before.
        result.clear();
        result.addAll(Constant.imageList);

        // Clearing the per-run lists stops a second confirm from appending to the paths and URLs
        // of the first run.
        compressImgs.clear();
        lastResultImgs.clear();

        videoList.clear();
        if (config.isVideo()) {
            // videoList gets the selected paths, while the upload queue compressImgs is taken from
            // Constant.videoList.
            videoList.addAll(result);
            compressImgs.addAll(Constant.videoList);
            localVideList.addAll(Constant.localVideoList);
            // 显示ProgressDialog
            progressDialog.show();
            DialogHelper.setDialogWidth(progressDialog);
            // Starts the chain at index 0; each callback then schedules the next index.
            uploadVideoByOkHttpUtils2(compressImgs.get(0), 0);
        } else {
            compressPic();
        }
    }

    private void compressPic() {
        // 显示ProgressDialog
        progressDialog.show();
        DialogHelper.setDialogWidth(progressDialog);
        progressDialog.setMessage("正在压缩图片");
        // The listener is called once for each image with its index, and each output path is added
        // in the order those callbacks arrive.
        CompressImgUtils.compressImgByJpeg(LeifengISListActivity.this, result, new CompressImgUtils.OnCompressListener() {

            @Override
            public void onSuccess(File file, int position) {
                // 压缩成功后调用，返回压缩后的图片文件
                if (file != null) {
                    compressImgs.add(file.getAbsolutePath());
                    // Upload starts only when the callback for the last index arrives and every
                    // image has produced a file, e.g. 3 images need position 2 and a size of 3; a
                    // null file leaves compressImgs short of result.size(), so this check never
                    // passes.
                    if (position == result.size() - 1 && compressImgs.size() == result.size()) {//最后一个
                        uploadVideoByOkHttpUtils(compressImgs.get(0), 0);
                    }
                } else {
                    ToastUtils.toast(LeifengISListActivity.this, "图片不可用...");
                    progressDialog.hide();
                }
            }
        });
    }

    /**
     * 逐个上传压缩后的图片
     */
    private void uploadVideoByOkHttpUtils(String videoPath, int pos) {
        try {
            // runOnUiThread lets the progress text be set whatever thread the callback chain is
            // running on.
            runOnUiThread(() -> {
                String message = "正在导入视频 %d/%d 个";
                if (!config.isVideo()) {
                    message = "正在导入图片 %d/%d 张";
                }
                // Example: pos 0 with 3 selected images shows "正在导入图片 1/3 张"; the total comes from
                // result.size(), not from compressImgs.
                progressDialog.setMessage(String.format(message, pos + 1, result.size()));
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The upload sits in finally, so it runs even if posting the message throws.
            LogUtils.d("videoPath=====>" + videoPath);
            RequestHelper.ossUpload(videoPath, "article", new BeanCallback<OssResultBean>() {
                @Override
                protected void _onSuccess(OssResultBean ossResultBean) {
                    lastResultImgs.add(ossResultBean.getUrl());
                    LogUtils.d("oss_url=====>" + ossResultBean);
                    // With 3 items, success at pos 0 and 1 starts the next upload, and success at
                    // pos 2 delivers the result.
                    if (pos < compressImgs.size() - 1) {
                        uploadVideoByOkHttpUtils(compressImgs.get(pos + 1), pos + 1);
                    } else {
                        progressDialog.hide();
                        progressDialog.cancel();
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("result", lastResultImgs);
                        // "result" holds the remote URLs and "result2" the local compressed paths,
                        // in queue order.
                        intent.putStringArrayListExtra("result2", compressImgs);
                        intent.putStringArrayListExtra("videos", videoList);
                        intent.putStringArrayListExtra("localVideos", localVideList);
                        setResult(RESULT_OK, intent);
                        // The shared selection is cleared only in single-select mode; in
                        // multi-select mode Constant.imageList stays filled for the next time the
                        // picker opens.
                        if (!config.multiSelect) {
                            Constant.imageList.clear();
                        }
                        finish();
                    }
                }

                @Override
                public void _onFail(int errorCode) {
                    super._onFail(errorCode);
                    // A failed item is skipped, not retried. If the last item fails, the dialog is
                    // only hidden and no result is set, even when earlier items succeeded.
                    if (pos < compressImgs.size() - 1) {
                        uploadVideoByOkHttpUtils(compressImgs.get(pos + 1), pos + 1);
                    } else {
                        progressDialog.hide();
                    }
                }

                @Override
                protected void _onError(Exception e) {
                    super._onError(e);
                    // An exception is handled the same way as a failure code: move to the next
                    // item, or just hide the dialog after the last one.
                    if (pos < compressImgs.size() - 1) {
                        uploadVideoByOkHttpUtils(compressImgs.get(pos + 1), pos + 1);
                    } else {
                        progressDialog.hide();
                    }
                }
            });
        }
    }

    /**
     * 逐个上传视频
     */
    private void uploadVideoByOkHttpUtils2(String videoPath, int pos) {
        // Runs the same chain as uploadVideoByOkHttpUtils, but each file goes through
        // ossUploadVideo, and the final Intent has no "localVideos" extra.
        try {
            runOnUiThread(() -> {
                String message = "正在导入视频 %d/%d 个";
                if (!config.isVideo()) {
                    message = "正在导入图片 %d/%d 张";
                }
                progressDialog.setMessage(String.format(message, pos + 1, result.size()));
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LogUtils.d("videoPath=====>" + videoPath);
            RequestHelper.ossUploadVideo(videoPath, "article", new BeanCallback<OssResultBean>() {
                @Override
                protected void _onSuccess(OssResultBean ossResultBean) {
                    lastResultImgs.add(ossResultBean.getUrl());
                    LogUtils.d("oss_url=====>" + ossResultBean);
                    if (pos < compressImgs.size() - 1) {
                        // Success continues the chain with the next queued path, just as in the
                        // image uploader.
                        uploadVideoByOkHttpUtils2(compressImgs.get(pos + 1), pos + 1);
                    } else {
                        progressDialog.hide();
                        progressDialog.cancel();
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("result", lastResultImgs);
                        intent.putStringArrayListExtra("result2", compressImgs);
                        intent.putStringArrayListExtra("videos", videoList);
                        setResult(RESULT_OK, intent);
                        if (!config.multiSelect) {
                            Constant.imageList.clear();
                        }
                        finish();
                    }
                }

                @Override
                public void _onFail(int errorCode) {
                    super._onFail(errorCode);
                    // Failures and errors skip the item, and at the end of the queue they leave
                    // the activity open with the dialog hidden.
                    if (pos < compressImgs.size() - 1) {
                        uploadVideoByOkHttpUtils2(compressImgs.get(pos + 1), pos + 1);
                    } else {
                        progressDialog.hide();
                    }
                }

                @Override
                protected void _onError(Exception e) {
                    super._onError(e);
                    if (pos < compressImgs.size() - 1) {
                        uploadVideoByOkHttpUtils2(compressImgs.get(pos + 1), pos + 1);
                    } else {
                        progressDialog.hide();
                    }
                }
            });
        }
    }
}
