/*
 * Holds four totals for one user's articles. The values are kept as Strings exactly as received,
 * so a caller must parse them before doing any arithmetic.
 */
package com.norralia.leifeng2.bean.mine;

public class MyBellesStaticsBean {

    private String total_article;
    private String total_zan;
    private String total_post_num;
    private String total_hits;

    public String getTotal_article() {
        return total_article;
    }

    public void setTotal_article(String total_article) {
        this.total_article = total_article;
    }

    public String getTotal_zan() {
        return total_zan;
    }

    public void setTotal_zan(String total_zan) {
        this.total_zan = total_zan;
    }

    public String getTotal_post_num() {
        return total_post_num;
    }

    public void setTotal_post_num(String total_post_num) {
        this.total_post_num = total_post_num;
    }

    public String getTotal_hits() {
        return total_hits;
    }

    public void setTotal_hits(String total_hits) {
        this.total_hits = total_hits;
    }
}
