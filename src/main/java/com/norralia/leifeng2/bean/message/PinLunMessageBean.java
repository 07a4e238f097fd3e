/*
 * Models one comment notification as flat fields plus two nested parts: UserBean for the person
 * who commented and ArticleBean for the article it was on. The getters hand back the nested
 * objects as they are, so callers check each for null before reading user or article fields.
 */
package com.norralia.leifeng2.bean.message;

public class PinLunMessageBean {
    private String type;
    private String content;
    private String created_at;
    private UserBean user;
    /**
     * May be null when not filled; getArticle returns it with no default.
     */
    private ArticleBean article;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserBean getUser() {
        return user;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public static class UserBean {
        private String user_id;
        private String nick_name;
        private String avatar;
        /**
         * An int flag while user_id is a String, so each needs its own kind of comparison.
         */
        private int is_self;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_self() {
            return is_self;
        }
    }

    public static class ArticleBean {
        private String article_id;
        private String title;
        private String pic;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
