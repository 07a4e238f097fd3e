/*
 * Describes one saved article with its author and counts; only is_foucs can change, so following
 * the author can be shown in place.
 */
package com.norralia.leifeng2.bean.mine;

public class MyCollectionListBean {
    public static class ListBean {
        private String article_id;
        private String type;
        private String title;
        private String main_image;
        private String user_id;
        private String nickname;
        private String avatar;
        private String created_at;
        /**
         * Counts are ints here and stay 0 when not filled, unlike the String counts in
         * BeautifulListBean that stay null.
         */
        private int hits;
        private int post_num;
        private int zan;
        /**
         * Spelled is_foucs, unlike is_focus in the fans beans, so code that handles both must use
         * the matching getter.
         */
        private int is_foucs;
        private int is_self;

        public String getArticle_id() {
            return article_id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMain_image() {
            return main_image;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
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

        public int getIs_foucs() {
            return is_foucs;
        }

        public void setIs_foucs(int is_foucs) {
            this.is_foucs = is_foucs;
        }

        public int getIs_self() {
            return is_self;
        }
    }
}
