/*
 * Holds unread message counts by category, parsed from JSON. Each @SerializedName ties a field to
 * its JSON key whatever the Java field is called. Every count is a primitive int, so a key missing
 * from the JSON leaves that count at 0 under Gson rather than null. The accessors do not all match
 * their fields: the first four pairs follow the field names, while the last four use a new_ prefix
 * over fields spelled lastest_.
 */
package com.norralia.leifeng2.bean.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 消息未读数bean
 */
public class StatisticsBean implements Serializable {

    /**
     * 新增点赞数
     */
    @SerializedName("last_article_zan_count")
    private int last_article_zan_count;

    /**
     * 新增粉丝数
     */
    @SerializedName("last_fans_count")
    private int last_fans_count;

    /**
     * 文学评论数
     */
    @SerializedName("latest_belles_lettres_comment_count")
    private int latest_belles_lettres_comment_count;

    /**
     * 学园文章评论数
     */
    @SerializedName("latest_school_article_comment_count")
    private int latest_school_article_comment_count;

    /**
     * 公告
     */
    @SerializedName("latest_notice")
    private int lastest_notice;

    /**
     * 系统
     */
    @SerializedName("latest_system_count")
    private int lastest_system_count;

    /**
     * 评论
     */
    @SerializedName("latest_comment_count")
    private int lastest_comment_count;

    /**
     * 订单
     */
    @SerializedName("latest_order_count")
    private int lastest_order_count;

    public int getLast_article_zan_count() {
        return last_article_zan_count;
    }

    public void setLast_article_zan_count(int last_article_zan_count) {
        this.last_article_zan_count = last_article_zan_count;
    }

    public int getLast_fans_count() {
        return last_fans_count;
    }

    public void setLast_fans_count(int last_fans_count) {
        this.last_fans_count = last_fans_count;
    }

    public int getLatest_belles_lettres_comment_count() {
        return latest_belles_lettres_comment_count;
    }

    public void setLatest_belles_lettres_comment_count(int latest_belles_lettres_comment_count) {
        this.latest_belles_lettres_comment_count = latest_belles_lettres_comment_count;
    }

    public int getLatest_school_article_comment_count() {
        return latest_school_article_comment_count;
    }

    public void setLatest_school_article_comment_count(int latest_school_article_comment_count) {
        this.latest_school_article_comment_count = latest_school_article_comment_count;
    }

    /**
     * Reads the value stored under JSON key latest_notice. The accessor says new_notice and the
     * field says lastest_notice, so trace this value by its JSON key.
     */
    public int getNew_notice() {
        return lastest_notice;
    }

    public void setNew_notice(int new_notice) {
        this.lastest_notice = new_notice;
    }

    /**
     * Backed by lastest_system_count, which is filled from JSON key latest_system_count.
     */
    public int getNew_system_count() {
        return lastest_system_count;
    }

    public void setNew_system_count(int new_system_count) {
        this.lastest_system_count = new_system_count;
    }

    /**
     * Backed by lastest_comment_count, which is filled from JSON key latest_comment_count.
     */
    public int getNew_comment_count() {
        return lastest_comment_count;
    }

    public void setNew_comment_count(int new_comment_count) {
        this.lastest_comment_count = new_comment_count;
    }

    /**
     * Backed by lastest_order_count, which is filled from JSON key latest_order_count.
     */
    public int getNew_order_count() {
        return lastest_order_count;
    }

    public void setNew_order_count(int new_order_count) {
        this.lastest_order_count = new_order_count;
    }

}
