/*
 * Certificate claim screen for the record named by the id extra. Start-up requests an online
 * certificate and practice info for that id, and practice info is requested again on every resume;
 * the results only land in fields, which the two image click handlers read. One handler shows a
 * dialog with the certificate image and a download button that saves the image into the public
 * DCIM Camera folder on a background thread. The other routes by certificate status to a notice,
 * to logistics tracking, or to the certificate request screen.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.bean.mine.PracticeInfoBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ApplyCertificationActivity2 extends LeifengActivity {

    /**
     * Null until the certificate request succeeds; while null, ClickDianzi returns without showing
     * anything.
     */
    private StringBean stringBean;
    /**
     * Replaced by each practice-info response; while null, ClickZhizhi opens the request screen
     * with only the id.
     */
    private PracticeInfoBean practiceInfoBean;
    private String id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "证书申领");
        RequestHelper.getOnlineCertificate(id, new BeanCallback<StringBean>(this) {
            @Override
            protected void _onSuccess(StringBean stringBean) {
                ApplyCertificationActivity2.this.stringBean = stringBean;
            }
        });
        RequestHelper.getPracticeInfo(id, new BeanCallback<PracticeInfoBean>() {
            @Override
            protected void _onSuccess(PracticeInfoBean practiceInfoBean) {
                ApplyCertificationActivity2.this.practiceInfoBean = practiceInfoBean;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on each resume means practiceInfoBean follows the server state after the user
        // returns from any screen opened here, such as the request screen.
        RequestHelper.getPracticeInfo(id, new BeanCallback<PracticeInfoBean>() {
            @Override
            protected void _onSuccess(PracticeInfoBean practiceInfoBean) {
                ApplyCertificationActivity2.this.practiceInfoBean = practiceInfoBean;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_certificate;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Built on the first tap once a certificate is loaded, then reused by later taps.
     */
    private XXDialog dialog;

    @OnClick(R.id.imgDianzi)
    public void ClickDianzi(View view) {
        if (stringBean == null) {
            return;
        }
        if (dialog == null) {
            // Sized to the screen width less 50dp and set to cancel when touched outside.
            dialog = new XXDialog(mContext, R.layout.dialog_download_certificate) {
                @Override
                public void convert(DialogViewHolder holder) {
                    GlideUtils.load(mContext, stringBean.getImage(), (ImageView) holder.getView(R.id.imgView));
                    holder.setOnClick(R.id.imgDownload, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the stringBean field when the button is pressed, so the most
                            // recent certificate response is the one downloaded.
                            downloadImg(stringBean.getImage());
                        }
                    }).setOnClick(R.id.imgClose, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            }.setWidthAndHeight(mScreenWidth - DensityUtils.dpToPx(50), -2).setCanceledOnTouchOutside(true);
        }
        dialog.showDialog();

    }

    Bitmap bitmap;

    @OnClick(R.id.imgZhizhi)
    public void ClickZhizhi(View view) {
        if (practiceInfoBean != null) {
            // Status 2 shows a wait notice and stops; status 1 shows a shipped notice and opens
            // logistics tracking with logistics_sn; any other status opens the request screen with
            // id and the info's cid as pid.
            if (practiceInfoBean.getCer_status() == 2) {
                tip("您已付过运费，请等待发货");
                return;
            }
            if (practiceInfoBean.getCer_status() == 1) {
                tip("您的证书已发货");
                UIHelper.showLogisticsInfoActivity(mContext, practiceInfoBean.getLogistics_sn(), "1");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("pid", practiceInfoBean.getCid());
            UIHelper.showLinQuPracticeZhengShuActivity(mContext, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            UIHelper.showLinQuPracticeZhengShuActivity(mContext, bundle);
        }
    }

    /**
     * Glide loads the image with disk caching off; when it is ready, a new thread converts it to a
     * bitmap, writes the file, asks the media scanner to index it, then reports and recycles on
     * the UI thread.
     */
    private void downloadImg(String url) {
        try {
            // Double quotes are stripped first, so a URL wrapped in quote marks still loads as the
            // bare address.
            String imgUrl = url.replace("\"", "");
            // The name is taken now, before the asynchronous load, so a tap at 12345 ms writes
            // 12345.jpg however long the image takes.
            String fileName = System.currentTimeMillis() + ".jpg";
            Glide.with(this)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //不使用磁盘缓存
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(final GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // File and bitmap work runs off the thread that delivered
                            // onResourceReady, which for Glide is the main thread.
                            Thread thread = new Thread(() -> {
                                final Bitmap savedBitmap = UIUtils.drawable2Bitmap(glideDrawable);
                                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera");
                                if (!appDir.exists()) {
                                    // The mkdirs result is not checked; if the folder still cannot
                                    // be used, opening the stream throws, the catch logs it and
                                    // the save reports failure.
                                    appDir.mkdirs();
                                }
                                String message = appDir.getPath() + "/" + fileName;
                                File file = new File(message);
                                FileOutputStream outputStream = null;
                                boolean saved = false;
                                {
                                    try {
                                        outputStream = new FileOutputStream(file);
                                        // saved turns true only when compress returns true and the
                                        // flush, close and scan broadcast all finish without an
                                        // exception.
                                        if (savedBitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
                                            outputStream.flush();
                                            outputStream.close();

                                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            scannerIntent.setData(Uri.fromFile(file));
                                            sendBroadcast(scannerIntent);
                                            saved = true;
                                        }

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Covers the paths where compress returned false or an
                                        // exception skipped the close above.
                                        if (outputStream != null) {
                                            try {
                                                outputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }


                                // saved is reassigned above and so cannot be captured by the
                                // lambda; this final copy can.
                                final boolean success = saved;
                                runOnUiThread(() -> {
                                    if (success) {
                                        tip("保存成功" + message);
                                    } else {
                                        tip("保存失败");
                                    }
                                    // Recycling frees the bitmap's pixel memory once it has been
                                    // written.
                                    if (savedBitmap != null && !savedBitmap.isRecycled()) {
                                        savedBitmap.recycle();
                                    }
                                });
                            });
                            thread.start();
                        }
                    });
        } catch (Exception ex) {
            // Reached only for exceptions raised while the Glide request is built; errors on the
            // save thread are caught inside it.
            ex.printStackTrace();
        }

    }
}
