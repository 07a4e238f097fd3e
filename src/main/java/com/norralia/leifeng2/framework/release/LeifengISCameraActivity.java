/*
 * Sends a just-captured picture back to the caller: its path under "result" and its video path
 * under "videos", each as a one-item list. complete builds that Intent, sets RESULT_OK and
 * finishes.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;

import com.android.lib.ui.pic.imgselector.bean.Image;
import com.android.lib.ui.pic.imgselector.ui.ISCameraActivity;

import java.util.ArrayList;

/**
 * 拍照完成后返回图片路径和视频路径
 */

public class LeifengISCameraActivity extends ISCameraActivity {

    @Override
    protected void complete(Image image) {
        Intent intent = new Intent();
        ArrayList<String> stringArrayListExtra = new ArrayList<>();
        ArrayList<String> stringArrayListExtra1 = new ArrayList<>();
        ArrayList<String> videoList = new ArrayList<>();
        // A null image still finishes with RESULT_OK, but the Intent then has no extras at all, so
        // callers must allow for both lists being absent.
        if (image != null) {
            stringArrayListExtra.add(image.path);
            videoList.add(image.videoPath);
            intent.putStringArrayListExtra("result", stringArrayListExtra);
            intent.putStringArrayListExtra("videos", videoList);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
