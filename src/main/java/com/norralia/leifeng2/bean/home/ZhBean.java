package com.norralia.leifeng2.bean.home;

import java.util.List;

/**
 * 综合搜索结果：用户与文章
 */
public class ZhBean {
    /**
     * The user list and the article list are independent, and either stays null if not filled, so
     * check both before showing them.
     */
    private List<UserliestBean> userliest;
    private List<ArticleListBean> articleList;

    public List<UserliestBean> getUserliest() {
        return userliest;
    }

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public static class UserliestBean {
        /**
         * user_id is an int here while the other beans keep ids as strings, so comparing ids
         * across them needs a conversion.
         */
        private int user_id;
        private String nick_name;
        private String avatar;
        private String company;
        private int role;
        private int is_auth;
        /**
         * isfocus is a string, unlike the int is_focus flags in the feed beans, so a follow toggle
         * stores a string value through setIsfocus.
         */
        private String isfocus;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompany() {
            return company;
        }

        public int getRole() {
            return role;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public String getIsfocus() {
            return isfocus;
        }

        public void setIsfocus(String isfocus) {
            this.isfocus = isfocus;
        }
    }

    public static class ArticleListBean {
        /**
         * The article id is named id here rather than article_id, so code that opens an article
         * reads getId.
         */
        private String id;
        private String title;
        private String cover_image;
        private int zan;
        private int post_num;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public int getZan() {
            return zan;
        }

        public int getPost_num() {
            return post_num;
        }
    }
}
