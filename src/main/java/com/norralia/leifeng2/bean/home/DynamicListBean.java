/*
 * Holds a dynamic list response: article rows plus one userinfo block with profile text and follow
 * counts. Every value is read through getters only, so these types just carry the filled response
 * to the caller.
 */
package com.norralia.leifeng2.bean.home;

import java.util.List;

public class DynamicListBean {
    private List<ListBean> list;
    private UserinfoBean userinfo;

    public List<ListBean> getList() {
        return list;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class ListBean {
        private String article_id;
        private String cate_id;
        private String title;
        private int hits;
        private int post_num;
        private int zan;
        /**
         * images holds the image addresses and images_count is a separate field, so nothing here
         * keeps images_count equal to images.size().
         */
        private List<String> images;
        private int images_count;

        public String getArticle_id() {
            return article_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getTitle() {
            return title;
        }

        public int getHits() {
            return hits;
        }

        public int getPost_num() {
            return post_num;
        }

        public int getZan() {
            return zan;
        }

        public List<String> getImages() {
            return images;
        }

        public int getImages_count() {
            return images_count;
        }
    }

    /**
     * Profile block for the list owner. is_focus is an int flag with no setter here, so a follow
     * change cannot be written back into this object.
     */
    public static class UserinfoBean {
        private String nickname;
        private String avatar;
        private String autograph;
        private int followNum;
        private int fansNum;
        private int is_focus;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAutograph() {
            return autograph;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getIs_focus() {
            return is_focus;
        }
    }
}
