/*
 * Holds two image strings, one for iOS and one for Android, each with a getter and setter.
 */
package com.norralia.leifeng2.bean.home;

public class CommomBrowBean {

    public String getIos_image() {
        return ios_image;
    }

    public void setIos_image(String ios_image) {
        this.ios_image = ios_image;
    }

    public String getAndroid_image() {
        return android_image;
    }

    public void setAndroid_image(String android_image) {
        this.android_image = android_image;
    }

    private String ios_image;
    private String android_image;
}
