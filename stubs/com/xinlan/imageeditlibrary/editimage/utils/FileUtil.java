// Stand-in for the image-edit library (not served in the API called): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    /**
     * 通知媒体库扫描这个文件，使它出现在相册里。
     */
    public static void ablumUpdate(Context context, String dstPath) {
        if (TextUtils.isEmpty(dstPath) || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(dstPath)));
        context.sendBroadcast(intent);
    }
}
