package com.norralia.leifeng2.bean.home;

/**
 * Holds one school's detail: slogan, introduction text, cover image and view count, read through
 * getters only. The int view count reads 0 if never filled.
 */
public class SchoolInfoBean {
    private String slogan;
    private String introduce;
    private String cover_image;
    private int view_count;

    public String getSlogan() {
        return slogan;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getView_count() {
        return view_count;
    }
}
