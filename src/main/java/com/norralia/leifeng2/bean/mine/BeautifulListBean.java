/*
 * Wraps a list of articles for a list with several layouts. Each ListBean implements
 * MultiItemEntity, and getItemType picks its layout from the nested MainImageBean: 1 for a big
 * image, 2 for a small one, 3 for three images, with 1 used when main_image is missing. A layout
 * is needed for every value that type can hold.
 */
package com.norralia.leifeng2.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BeautifulListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private String article_id;
        private String title;
        private String author;
        private String adviser;
        private String cover_image;
        private String created_at;
        /**
         * hits, post_num and zan are Strings here, while MyCollectionListBean keeps the same
         * counts as ints.
         */
        private String hits;
        private String post_num;
        private String zan;
        private MainImageBean main_image;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getAdviser() {
            return adviser;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getHits() {
            return hits;
        }

        public String getPost_num() {
            return post_num;
        }

        public String getZan() {
            return zan;
        }

        public MainImageBean getMain_image() {
            return main_image;
        }

        @Override
        public int getItemType() {
            // 1 大图，2 小图，3 三图
            return main_image == null ? 1 : main_image.type;
        }

        /**
         * 列表展示方式（1 大图，2 小图，3 三图）及三图时的图片
         */
        public static class MainImageBean {
            private int type;
            /**
             * Images for the three-image layout; nothing checks that it has three entries when
             * type is 3.
             */
            private List<String> images;

            public int getType() {
                return type;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
