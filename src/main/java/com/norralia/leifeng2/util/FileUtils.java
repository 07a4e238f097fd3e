/*
 * Builds a new timestamp-named jpg path for edited images and creates its directory if needed.
 */
package com.norralia.leifeng2.util;

import android.os.Environment;

import com.norralia.leifeng2.App;

import java.io.File;

/**
 * 文件路径
 */
public class FileUtils {

    /**
     * 编辑后图片的保存文件：应用图片目录下以时间命名的新文件（目录不存在时创建）
     */
    public static File genEditFile() {
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so an "edit"
        // folder under internal storage is used instead.
        if (dir == null) {
            dir = new File(App.getInstance().getFilesDir(), "edit");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the path is created here. The file itself is not written.
        return new File(dir, "edit_" + System.currentTimeMillis() + ".jpg");
    }
}
