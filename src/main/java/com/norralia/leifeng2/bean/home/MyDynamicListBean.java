/*
 * Holds a dynamic list response: article rows plus a userinfo block with profile, role, auth and
 * follow counts. Rows implement MultiItemEntity, so a multi-type adapter picks each layout from
 * getItemType. Unlike the discover feed, the type numbers are not the image count: two images map
 * to 3, and three or more map to 2. Nothing here has a setter, so all values come from the filled
 * response.
 */
package com.norralia.leifeng2.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyDynamicListBean {
    private List<ListBean> list;
    private UserinfoBean userinfo;

    public List<ListBean> getList() {
        return list;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class ListBean implements MultiItemEntity {
        private String article_id;
        private String cate_id;
        /**
         * form_type is kept as a string and is not used by getItemType, which looks only at
         * images.
         */
        private String form_type;
        private String title;
        private String main_image;
        private List<String> images;
        private String created_at;
        private int hits;
        private int post_num;
        private int zan;

        public String getArticle_id() {
            return article_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getForm_type() {
            return form_type;
        }

        public String getTitle() {
            return title;
        }

        public String getMain_image() {
            return main_image;
        }

        public List<String> getImages() {
            return images;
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

        /**
         * Worked cases: null or empty images give 0, one image gives 1, two images give 3, and
         * three or more give 2. So every count above two shares the type-2 layout, and the
         * adapter's layout for each number must follow this mapping.
         */
        @Override
        public int getItemType() {
            // 0 纯文本，1 一张图，2 三张图，3 两张图
            int count = images == null ? 0 : images.size();
            if (count == 0) {
                return 0;
            }
            if (count == 1) {
                return 1;
            }
            return count == 2 ? 3 : 2;
        }
    }

    /**
     * Two pairs of counters exist, fansNum/followNum and fans_count/foucs_count. They are separate
     * fields and nothing here keeps them in step, so check which pair the response fills.
     */
    public static class UserinfoBean {
        private String name;
        private String nickname;
        private String avatar;
        private String cover;
        private String autograph;
        private String company;
        private String expiration_time;
        private int role;
        private int is_auth;
        private int is_follow;
        private int fansNum;
        private int followNum;
        private int fans_count;
        private int foucs_count;

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getCompany() {
            return company;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public int getRole() {
            return role;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getFans_count() {
            return fans_count;
        }

        public int getFoucs_count() {
            return foucs_count;
        }
    }
}
