/*
 * Holds the home screen's article list plus three single featured articles (admin, school, user),
 * all as ListBean. ListBean works as a multi-type list entry: getItemType picks a row type from
 * images_count and video. The shown setters (type, is_top, is_focus, images_count) are how a
 * loaded item can be changed, for example turning it into an advert row by setting images_count to
 * -1.
 */
package com.norralia.leifeng2.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ArticleListBean {
    /**
     * Returned as is, so it is null if absent and changes made through the getter change this
     * bean.
     */
    private List<ListBean> list;
    /**
     * The three featured articles are separate from list and may each be null.
     */
    private ListBean admin_article;
    private ListBean school_article;
    private ListBean user_article;

    public List<ListBean> getList() {
        return list;
    }

    public ListBean getAdmin_article() {
        return admin_article;
    }

    public ListBean getSchool_article() {
        return school_article;
    }

    public ListBean getUser_article() {
        return user_article;
    }

    /**
     * 首页文章列表项。images_count 为 -1 时是插入列表的广告（大图）
     */
    public static class ListBean implements MultiItemEntity {
        // 广告（images_count 为 -1 时使用）
        public String advClickUrl;
        /**
         * These advert fields are public with no accessors and are read only for advert rows
         * (negative images_count).
         */
        public String advImgUrl;
        public String advName;
        // 置顶文章左下角显示的文字
        public String leftBottomRadius;
        /**
         * Public, and separate from user.avatar.
         */
        public String avatar;
        private String article_id;
        private String cate_id;
        private String title;
        private String type;
        private String is_top;
        private String user_id;
        private String nickname;
        private String the_time;
        /**
         * Counts are ints and read as 0 when not set.
         */
        private int hits;
        private int post_num;
        private int zan;
        /**
         * Stored as an int flag. Its setter lets a follow state change on the loaded item in
         * place.
         */
        private int is_focus;
        private int is_self;
        private List<String> images;
        /**
         * Counts images for getItemType. It is never checked against images.size().
         */
        private int images_count;
        private String video;
        private String video_image;
        private UserBean user;
        // 学校、官方文章时不为空（只判断是否为空）
        private Object school;
        /**
         * Like school, only whether it is null matters.
         */
        private Object admin;

        public String getArticle_id() {
            return article_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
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

        public int getImages_count() {
            return images_count;
        }

        public void setImages_count(int images_count) {
            this.images_count = images_count;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_image() {
            return video_image;
        }

        public UserBean getUser() {
            return user;
        }

        public Object getSchool() {
            return school;
        }

        public Object getAdmin() {
            return admin;
        }

        @Override
        public int getItemType() {
            // The advert check comes first. An item with images_count -1 and a video still gives
            // 4.
            if (images_count < 0) {
                return 4;//大图（广告）
            }
            // A non-empty video wins over any image count. For example, a video with 3 images
            // gives 6, while an empty string falls through to the switch.
            if (video != null && video.length() > 0) {
                return 6;//视频
            }
            // The returned codes do not follow the image counts: one image gives 1, two give 3 and
            // none gives 5.
            switch (images_count) {
                case 0:
                    return 5;//无图
                case 1:
                    return 1;//一张图
                case 2:
                    return 3;//两张图
                // Covers every count of 3 and above. For example, 7 images give 2.
                default:
                    return 2;//三张图
            }
        }

        /**
         * Author details nested in an article. role and is_auth are int codes read as 0 when
         * absent.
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
