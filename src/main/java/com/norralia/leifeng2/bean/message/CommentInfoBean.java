package com.norralia.leifeng2.bean.message;

/**
 * Holds one comment's detail: its ids, text and time, the commenting user with a level label, the
 * article it belongs to, and a reply. Each nested part is a separate object reached through a
 * getter, so any of them stays null when it was not filled.
 */
public class CommentInfoBean {
    private String comments_id;
    /**
     * article_id appears both here and inside ArticleBean, and nothing here ties the two together.
     */
    private String article_id;
    private String content;
    private String created_at;
    private UserBean user;
    private ArticleBean article;
    private ReplyBean reply;

    public String getComments_id() {
        return comments_id;
    }

    public String getArticle_id() {
        return article_id;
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

    public ReplyBean getReply() {
        return reply;
    }

    public static class UserBean {
        private String nickname;
        private String avatar;
        /**
         * The level text sits one step deeper in level_info, so reading it needs a null check on
         * both the user and level_info.
         */
        private LevelInfoBean level_info;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public LevelInfoBean getLevel_info() {
            return level_info;
        }

        public static class LevelInfoBean {
            private String level_desc;

            public String getLevel_desc() {
                return level_desc;
            }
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

    public static class ReplyBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
