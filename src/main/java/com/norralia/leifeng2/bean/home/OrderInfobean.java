/*
 * Holds an order detail response. It carries the order number, creation time, total and real
 * prices, a preferential flag, status text, the ordered goods, and the delivery address in
 * collect. All money and flag values are strings, so they need parsing before any sum or
 * comparison.
 */
package com.norralia.leifeng2.bean.home;

import java.util.List;

public class OrderInfobean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * pay_status is public with no getter, so code reads and sets it directly, unlike every
         * other field of the order.
         */
        public String pay_status;
        private String order_sn;
        private String created;
        private String total_price;
        private String real_price;
        /**
         * is_preferential is a string, so a check on it is a string comparison, not a boolean
         * test.
         */
        private String is_preferential;
        private String status_desc;
        private List<GoodsBean> goods;
        private CollectBean collect;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreated() {
            return created;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getIs_preferential() {
            return is_preferential;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public CollectBean getCollect() {
            return collect;
        }

        /**
         * One ordered item. num, integral and goods_price are separate strings, so a line total
         * needs both num and the price parsed first.
         */
        public static class GoodsBean {
            private String goods_name;
            private String img;
            private String num;
            private String integral;
            private String goods_price;

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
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
        }

        /**
         * Delivery address split into parts; a single address line has to be joined from province,
         * city, district and address by the reader.
         */
        public static class CollectBean {
            private String consignee;
            private String consignee_tel;
            private String province;
            private String city;
            private String district;
            private String address;

            public String getConsignee() {
                return consignee;
            }

            public String getConsignee_tel() {
                return consignee_tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
