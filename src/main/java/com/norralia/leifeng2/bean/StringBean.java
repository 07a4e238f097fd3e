/*
 * Carries one string result (url, image or uuid) and two step flags. Only getters exist, so unset
 * fields read as null or false.
 */
package com.norralia.leifeng2.bean;

/**
 * 单个字符串结果（上传地址、图片、uuid）及认证步骤状态
 */
public class StringBean {
    private String url;
    private String image;
    private String uuid;
    private boolean firstStep;
    private boolean secondStep;

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFirstStep() {
        return firstStep;
    }

    public boolean isSecondStep() {
        return secondStep;
    }
}
