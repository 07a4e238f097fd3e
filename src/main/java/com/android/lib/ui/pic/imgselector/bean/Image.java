package com.android.lib.ui.pic.imgselector.bean;

/**
 * One picked item. For a video, path is its preview picture and videoPath the video file; for a
 * picture, videoPath is null.
 */
public class Image {
    public String path;
    public String videoPath;

    public Image(String path, String videoPath) {
        this.path = path;
        this.videoPath = videoPath;
    }
}
