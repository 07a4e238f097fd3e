/*
 * Holds a discover feed response as a list of article rows, with each row's author data in a
 * nested user object. Each row implements MultiItemEntity, so a multi-type list adapter picks the
 * row's layout from getItemType. That value depends only on how many images the row has. Only
 * cate_id and is_focus have setters, so they are the only private values that can change after a
 * row is filled.
 */
package com.norralia.leifeng2.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DiscoverListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        /**
         * articleCate, avatar and main_image are public and have no getters, so code reads or
         * writes them directly.
         */
        public String articleCate;
        public String avatar;
        public String main_image;
        private String article_id;
        private String cate_id;
        private String title;
        private String user_id;
        private String nickname;
        private String the_time;
        private String distance;
        private int hits;
        private int post_num;
        private int zan;
        private int is_focus;
        private int is_self;
        private List<String> images;
        /**
         * user stays null unless it was filled, so check it before reading author fields.
         */
        private UserBean user;

        public String getArticle_id() {
            return article_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThe_time() {
            return the_time;
        }

        public String getDistance() {
            return distance;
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

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getIs_self() {
            return is_self;
        }

        public List<String> getImages() {
            return images;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Maps the image count to a view type capped at 3. Null or empty images give 0, two images
         * give 2, and five images give 3, so every row with more than three images shares the
         * three-image layout.
         */
        @Override
        public int getItemType() {
            // 0 无图，1 一张图，2 两张图，3 三张图
            int count = images == null ? 0 : images.size();
            return count > 3 ? 3 : count;
        }

        /**
         * Author fields for a row, read through getters only; role and is_auth are plain ints.
         */
        public static class UserBean {
            private String nickname;
            private String avatar;
            private int role;
            private String company;
            private int is_auth;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getRole() {
                return role;
            }

            public String getCompany() {
                return company;
            }

            public int getIs_auth() {
                return is_auth;
            }
        }
    }
}
