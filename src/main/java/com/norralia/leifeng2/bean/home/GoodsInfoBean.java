/*
 * Holds a goods detail response. Its info object carries the product's title, images, link and the
 * list of spec options. InfoBean and AttrBean are Serializable, so the info can be passed whole
 * through Java serialization. The public fields are filled once a spec is chosen, while the
 * private ones come only from the response.
 */
package com.norralia.leifeng2.bean.home;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        // 选择规格后由页面填入
        public String attr_id;
        /**
         * num is an int while AttrBean.num is a String, so copying a chosen option's num into it
         * needs a parse.
         */
        public int num;
        public String goods_id;
        public String integral;
        public String goods_price;
        private String id;
        private String title;
        private String img;
        private String url;
        private List<String> pic;
        /**
         * attr stays null unless filled, so check it before iterating the spec options.
         */
        private List<AttrBean> attr;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        /**
         * One spec option. Its prices and integral are strings, and goods_price2 is a second price
         * read through its own getter.
         */
        public static class AttrBean implements Serializable {
            private String attr_id;
            private String goods_id;
            private String attr;
            private String num;
            private String integral;
            private String goods_price;
            private String goods_price2;

            public String getAttr_id() {
                return attr_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getAttr() {
                return attr;
            }

            public String getNum() {
                return num;
            }

            public String getIntegral() {
                return integral;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_price2() {
                return goods_price2;
            }
        }
    }
}
