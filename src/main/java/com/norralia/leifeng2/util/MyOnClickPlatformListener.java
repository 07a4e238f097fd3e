/*
 * Handles taps in a share dialog by sending the image paths in mList to a chosen social platform.
 * Each platform handler first asks UMShareAPI whether the needed client app is installed, and if
 * not it shows a toast and stops. Otherwise it calls share. share sends a single image through a
 * Umeng ShareAction with the supplied UMShareListener as callback. For any other count it launches
 * the target app's multi-image share activity with an explicit intent, so that result comes back
 * to the activity's onActivityResult instead of the listener.
 */
package com.norralia.leifeng2.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.lib.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.util.helper.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyOnClickPlatformListener implements DialogHelper.OnClickPlatformListener {
    private Activity mContext;
    private UMShareAPI mShareAPI;
    private UMShareListener mUMShareListener;
    /**
     * Holds the last platform chosen; share receives it as a parameter, so the field only carries
     * the value from the install check to the call inside one handler.
     */
    private SHARE_MEDIA platform;
    private List<String> mList;

    public MyOnClickPlatformListener(Activity mContext, UMShareAPI mShareAPI, UMShareListener mUMShareListener, List<String> mList) {
        this.mContext = mContext;
        this.mShareAPI = mShareAPI;
        this.mUMShareListener = mUMShareListener;
        // The list is kept by reference, so its contents at tap time decide what is shared, not
        // its contents at construction.
        this.mList=mList;
    }

    @Override
    public void onClickQQ() {
        platform = SHARE_MEDIA.QQ;
        if (!mShareAPI.isInstall(mContext, platform)) {
            ToastUtils.toast(mContext, mContext.getResources().getString(R.string.no_install_qq));
            return;
        }
        share(platform);
    }

    @Override
    public void onClickZone() {
        // The zone share is gated on the QQ client being installed; the platform switches to QZONE
        // only after that check passes.
        platform = SHARE_MEDIA.QQ;
        if (!mShareAPI.isInstall(mContext, platform)) {
            ToastUtils.toast(mContext, mContext.getResources().getString(R.string.no_install_qq));
            return;
        }
        platform = SHARE_MEDIA.QZONE;
        share(platform);
    }

    @Override
    public void onClickWeiXin() {
        platform = SHARE_MEDIA.WEIXIN;
        if (!mShareAPI.isInstall(mContext, platform)) {
            ToastUtils.toast(mContext, mContext.getResources().getString(R.string.no_install_wx));
            return;
        }
        share(platform);
    }

    @Override
    public void onClickFriend() {
        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        if (!mShareAPI.isInstall(mContext, platform)) {
            ToastUtils.toast(mContext, mContext.getResources().getString(R.string.no_install_wx));
            return;
        }
        share(platform);
    }

    @Override
    public void onClickWeiBo() {

    }

    @Override
    public void onClickCopy() {

    }

    @Override
    public void onClickCollect() {

    }

    @Override
    public void onClickJuBao() {

    }

    private void share(SHARE_MEDIA platform) {
        // Exactly one path takes the Umeng route; any other size, including an empty list, goes
        // through a direct intent.
        if (mList.size() == 1) {
            ShareAction shareAction = new ShareAction(mContext).setPlatform(platform);
            for (String s : mList) {
                UMImage image;
                // A path containing "http" anywhere is treated as a remote URL; every other path
                // is read as a local file.
                if (s.contains("http")) {
                    image = new UMImage(mContext, s);//网络图片
                } else {
                    image = new UMImage(mContext, new File(s));//本地文件
                }
                image.compressFormat = Bitmap.CompressFormat.PNG;
                shareAction.withMedia(image);
            }
            shareAction.setCallback(mUMShareListener).share();
        } else {
            // WEIXIN and WEIXIN_CIRCLE target two different activities of the same client; any
            // other platform, which from the handlers above means QQ or QZONE, opens the QQ
            // client's JumpActivity.
            if (platform == SHARE_MEDIA.WEIXIN) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                Intent intent = new Intent();
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                ArrayList<Uri> imageUris = new ArrayList<>();
                for (String s : mList) {
                    // In this branch every entry is turned into a file URI; remote URLs get no
                    // separate handling as they do in the single-image branch.
                    imageUris.add(Uri.fromFile(new File(s)));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                // The request code 2000 identifies this result when the share activity returns to
                // mContext.
                mContext.startActivityForResult(intent, 2000);
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                Intent intent = new Intent();
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                ArrayList<Uri> imageUris = new ArrayList<>();
                for (String s : mList) {
                    imageUris.add(Uri.fromFile(new File(s)));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                mContext.startActivityForResult(intent, 2000);
            } else {
                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                Intent intent = new Intent();
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                ArrayList<Uri> imageUris = new ArrayList<>();
                for (String s : mList) {
                    imageUris.add(Uri.fromFile(new File(s)));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                mContext.startActivityForResult(intent, 2000);
            }
        }
    }

}
