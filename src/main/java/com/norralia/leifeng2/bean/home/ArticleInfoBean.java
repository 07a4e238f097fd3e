/*
 * Serializable article record holding title, images, links, ids, counters and permission flags.
 * Several int and boolean fields are returned as strings: counts as decimal text and booleans as
 * "1" or "0". Only is_zan has a string setter, which parses back to an int. user_id and the
 * counters returned as strings can be read but not set here.
 */
package com.norralia.leifeng2.bean.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleInfoBean implements Serializable {
    /**
     * The serialized name is the same as the field name, so it only states the key explicitly.
     */
    @SerializedName("title")
    private String title;
    private String main_image;
    private String share_url;
    @SerializedName("is_collect")
    private int is_collect=1;
    private int is_comment;
    private int is_zan;
    private String url;
    private String article_id;
    private boolean allow_zan;
    private int post_num;
    private boolean allow_comment;
    private int zan;
    private int hits;
    private int share_num;
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    /**
     * Returns the int as text, e.g. 0 becomes "0".
     */
    public String getIs_zan() {
        return is_zan+"";
    }

    public void setIs_zan(String is_zan) {
        // A null or non-numeric string throws NumberFormatException, while "1" is stored as 1.
        this.is_zan = Integer.parseInt(is_zan);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getAllow_zan() {
        // The boolean is returned as "1" for true and "0" for false.
        return allow_zan?"1":"0";
    }

    public String getPost_num() {
        return post_num+"";
    }

    public String getAllow_comment() {
        return allow_comment?"1":"0";
    }

    public String getZan() {
        return zan+"";
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getShare_num() {
        return share_num+"";
    }
}
