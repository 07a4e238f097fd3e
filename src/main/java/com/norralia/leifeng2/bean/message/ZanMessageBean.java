/*
 * Describes one like notification, joining who liked (user_id, nickname, avatar) with what was
 * liked (article_id, title, main_image). Every field is read-only here, so a row cannot be changed
 * in place.
 */
package com.norralia.leifeng2.bean.message;

public class ZanMessageBean {
    public static class ListBean {
        private String type;
        private String article_id;
        private String title;
        /**
         * A single string here, while BeautifulListBean nests main_image as an object with a type
         * and a list of images.
         */
        private String main_image;
        private String user_id;
        private String nickname;
        private String avatar;
        private String created_at;
        private int is_self;

        public String getType() {
            return type;
        }

        public String getArticle_id() {
            return article_id;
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

        public int getIs_self() {
            return is_self;
        }
    }
}
