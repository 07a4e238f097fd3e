/*
 * Holds one top-level comment with its like state and an embedded page of replies. ReplyBean
 * groups the reply rows with PagesBean, whose total_count gives the number over all pages, which
 * can exceed the rows held in list when only one page is loaded. Every top-level field has a
 * setter, so a comment can be built or patched locally as well as read.
 */
package com.norralia.leifeng2.bean.message;

import java.util.List;

/**
 * 评论（含其回复列表）
 */
public class ReplyListBean {
    private String comments_id;
    private String user_id;
    private String nickname;
    private String avatar;
    private String content;
    private String created_at;
    /**
     * Like count as text; it has a setter but no getter, so nothing outside reads it back through
     * this class.
     */
    private String zan_num;
    /**
     * setIs_zan changes only this flag; zan_num is separate and needs its own setZan_num call if
     * the count should follow.
     */
    private int is_zan;
    /**
     * Null when not filled; getReply returns it as is, so check it before reading list or pages.
     */
    private ReplyBean reply;

    public String getComments_id() {
        return comments_id;
    }

    public void setComments_id(String comments_id) {
        this.comments_id = comments_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public void setReply(ReplyBean reply) {
        this.reply = reply;
    }

    public static class ReplyBean {
        /**
         * Rows of the current page only; getList and setList pass the list object itself, not a
         * copy.
         */
        private List<ListBean> list;
        /**
         * Paging data; its total_count counts all replies, not just the rows in list.
         */
        private PagesBean pages;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public PagesBean getPages() {
            return pages;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }

        /**
         * 一条回复。from 为回复人（本人时为“我”），to 为被回复人（回复评论本身时为空）
         */
        public static class ListBean {
            private String comments_id;
            private String user_id;
            private String nickname;
            private String avatar;
            private String from;
            private String to;
            private String content;
            private String created_at;
            /**
             * The only reply field with a setter, so a like on a reply can be shown in place while
             * the rest of the row stays read-only.
             */
            private int is_zan;

            public String getComments_id() {
                return comments_id;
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

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }
        }

        public static class PagesBean {
            /**
             * Held as a String, so numeric use needs parsing with a fallback for null or
             * non-numeric text.
             */
            private String total_count;

            public String getTotal_count() {
                return total_count;
            }

            public void setTotal_count(String total_count) {
                this.total_count = total_count;
            }
        }
    }
}
