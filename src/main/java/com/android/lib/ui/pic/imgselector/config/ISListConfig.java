/*
 * Carries the image list screen's options as one Serializable object made by the nested Builder.
 * build copies every Builder field into a new config, so changing the Builder later does not
 * affect a config already built. Most fields are public and can be changed; video is private and
 * read through isVideo. Defaults: multiSelect, rememberSelected and needCamera are true, needCrop
 * is false, maxNum is 9, the crop ratio is 1:1 with 500 by 500 output, and the list shows
 * pictures.
 */
package com.android.lib.ui.pic.imgselector.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Options of the image list screen, passed to it in the intent under "config".
 */
public class ISListConfig implements Serializable {
    public boolean multiSelect;
    /**
     * Keep Constant.imageList after the screen returns, so the next opening shows it checked.
     */
    public boolean rememberSelected;
    /**
     * Colour fields hold ARGB ints, such as those returned by Color.parseColor or the Color
     * constants.
     */
    public int btnBgColor;
    public int statusBarColor;
    /**
     * 0 means no icon: a text arrow is shown instead.
     */
    public int backResId;
    public String title;
    public int titleColor;
    public int titleBgColor;
    public boolean needCrop;
    public boolean needCamera;
    /**
     * Stored as given; neither the Builder nor build checks its range, so 0 or a negative value is
     * kept.
     */
    public int maxNum;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    /**
     * Has no public setter, so only the Builder sets it; ISCameraActivity reads it through isVideo
     * to choose between a video and a photo capture.
     */
    private boolean video;

    /**
     * Private, so build() is the only way to create a config, and every config starts from the
     * Builder defaults.
     */
    private ISListConfig(Builder builder) {
        this.multiSelect = builder.multiSelect;
        this.rememberSelected = builder.rememberSelected;
        this.btnBgColor = builder.btnBgColor;
        this.statusBarColor = builder.statusBarColor;
        this.backResId = builder.backResId;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleBgColor = builder.titleBgColor;
        this.needCrop = builder.needCrop;
        this.needCamera = builder.needCamera;
        this.maxNum = builder.maxNum;
        this.aspectX = builder.aspectX;
        this.aspectY = builder.aspectY;
        this.outputX = builder.outputX;
        this.outputY = builder.outputY;
        this.video = builder.video;
    }

    /**
     * True when the list shows videos instead of pictures.
     */
    public boolean isVideo() {
        return video;
    }

    /**
     * Each setter changes one default and returns this, so options can be chained before build.
     */
    public static class Builder {
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        /**
         * parseColor runs for each new Builder and throws IllegalArgumentException for text it
         * cannot parse.
         */
        private int btnBgColor = Color.parseColor("#E53935");
        private int statusBarColor = Color.parseColor("#E53935");
        private int backResId = 0;
        private String title = "图片";
        private int titleColor = Color.WHITE;
        private int titleBgColor = Color.parseColor("#E53935");
        private boolean needCrop = false;
        private boolean needCamera = true;
        private int maxNum = 9;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 500;
        private int outputY = 500;
        private boolean video = false;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /**
         * Cropping applies to single selection only.
         */
        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        /**
         * Crop ratio aspectX:aspectY, and the size in pixels of the cropped picture.
         */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            // Sets all four values together; for example cropSize(16, 9, 1280, 720) crops at a
            // 16:9 ratio and outputs 1280 by 720 pixels.
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public ISListConfig build() {
            // Every call makes a new config from the Builder's current values, so one Builder can
            // produce several configs.
            return new ISListConfig(this);
        }
    }
}
