/*
 * Wraps the info of an article for preview, every field a String, including flags such as status,
 * allow_comment and allow_zan. Only html has a setter, so code can replace the html while every
 * other field stays as filled. getInfo returns info with no null check.
 */
package com.norralia.leifeng2.bean.release;

public class PreviewArticleInfoBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String title;
        private String cate_id;
        private String content;
        private String html;
        /**
         * cover_image and coverImage have separate getters; nothing here keeps them equal, so
         * callers choose which one to read.
         */
        private String cover_image;
        private String coverImage;
        private String template_id;
        private String align;
        /**
         * music, music_title and music_time belong together but are independent Strings, and any
         * of them may be null when not filled.
         */
        private String music;
        private String music_title;
        private String music_time;
        private String status;
        /**
         * Permission flags held as Strings, so compare them as text, not as booleans.
         */
        private String allow_comment;
        private String allow_zan;
        private String author;
        private String adviser;

        public String getTitle() {
            return title;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getContent() {
            return content;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getTemplate_id() {
            return template_id;
        }

        public String getAlign() {
            return align;
        }

        public String getMusic() {
            return music;
        }

        public String getMusic_title() {
            return music_title;
        }

        public String getMusic_time() {
            return music_time;
        }

        public String getStatus() {
            return status;
        }

        public String getAllow_comment() {
            return allow_comment;
        }

        public String getAllow_zan() {
            return allow_zan;
        }

        public String getAuthor() {
            return author;
        }

        public String getAdviser() {
            return adviser;
        }
    }
}
