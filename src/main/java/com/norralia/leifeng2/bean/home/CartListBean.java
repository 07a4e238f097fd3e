/*
 * Holds a cart list response as a list of cart rows. Each row carries its ids, title, image,
 * price, integral and quantity as strings, plus a local checked flag. Only num and isChecked can
 * change once a row is filled.
 */
package com.norralia.leifeng2.bean.home;

import java.util.List;

public class CartListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart row. Price, integral and num stay strings, so any sum or comparison needs parsing
     * them first.
     */
    public static class ListBean {
        // 购物车中是否勾选（本地状态）
        public boolean isChecked;
        private String cart_id;
        private String goods_id;
        private String attr_id;
        private String title;
        private String img;
        private String goods_price;
        private String integral;
        private String num;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getIntegral() {
            return integral;
        }

        public String getNum() {
            return num;
        }

        /**
         * This is the only setter on the row, so a quantity change is written back into the same
         * object the list holds.
         */
        public void setNum(String num) {
            this.num = num;
        }
    }
}
