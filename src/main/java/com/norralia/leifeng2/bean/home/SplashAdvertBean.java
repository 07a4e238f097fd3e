package com.norralia.leifeng2.bean.home;

/**
 * Holds one advert entry with a name, main image, url and cate_id, all strings read through
 * getters only.
 */
public class SplashAdvertBean {
    private String name;
    private String main_image;
    private String url;
    private String cate_id;

    public String getName() {
        return name;
    }

    public String getMain_image() {
        return main_image;
    }

    public String getUrl() {
        return url;
    }

    public String getCate_id() {
        return cate_id;
    }
}
