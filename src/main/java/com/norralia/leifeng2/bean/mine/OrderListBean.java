/*
 * Models a page of orders, each holding its amounts and the goods in it. Order amounts are
 * Strings, so sums or comparisons need parsing first. order_id sits on each GoodsBean rather than
 * on the order, so an order's id is reached through its goods list.
 */
package com.norralia.leifeng2.bean.mine;

import java.util.List;

public class OrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String status_desc;
        private String total_integral;
        private String total_price;
        private String real_price;
        /**
         * A String flag, while CheckPreferentialBean.status is an int.
         */
        private String is_preferential;
        private List<GoodsBean> goods;

        public String getStatus_desc() {
            return status_desc;
        }

        public String getTotal_integral() {
            return total_integral;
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

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String order_id;
            private String goods_name;
            private String img;
            /**
             * Quantity as text; nothing here checks that it is a number.
             */
            private String num;

            public String getOrder_id() {
                return order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg() {
                return img;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
