package com.android.lib.ui.pic.imageupload.util;

import com.android.lib.BaseApplication;

import java.io.File;

/**
 * 图片上传的配置
 */
public class Config {
    /**
     * 压缩图片的缓存目录，在应用的缓存目录下
     */
    public static final String IMG_CACHE_PATH = BaseApplication.getContext().getCacheDir().getAbsolutePath() + File.separator + "imageupload";
}
