/*
 * Holds a video feed response. Each row has ids, a title, time text, a cover image, follow and
 * self flags, and a small author block. Only is_focus has a setter, so a follow toggle can be
 * written back into the row.
 */
package com.norralia.leifeng2.bean.home;

import java.util.List;

public class VideoListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String article_id;
        private String cate_id;
        private String title;
        private String the_time;
        private String user_id;
        private String video_image;
        private int is_focus;
        /**
         * is_self is an int flag with no setter, so it keeps the value it was filled with.
         */
        private int is_self;
        private UserBean user;

        public String getArticle_id() {
            return article_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThe_time() {
            return the_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVideo_image() {
            return video_image;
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

        public UserBean getUser() {
            return user;
        }

        /**
         * Author data here holds only role, company and is_auth; nickname and avatar are not part
         * of this type.
         */
        public static class UserBean {
            private int role;
            private String company;
            private int is_auth;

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
