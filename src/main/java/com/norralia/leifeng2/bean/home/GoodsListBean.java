/*
 * Holds a goods list response in which each row has an id, title, description, image, price and
 * integral as strings. Rows are Serializable, so one can be passed on whole. Most fields have
 * setters, so a row can also be built or edited in code.
 */
package com.norralia.leifeng2.bean.home;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String goods_id;
        private String title;
        private String desc;
        private String img;
        private String goods_price;
        private String integral;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * desc is the only field without a setter, so a row built in code keeps desc null.
         */
        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
